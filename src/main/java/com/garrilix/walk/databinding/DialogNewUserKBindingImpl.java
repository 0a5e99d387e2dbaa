/*
 * Builds the DialogNewUserKBinding for dialog_new_user_k. mapBindings collects the root and the
 * thirteen id'd views into slots. The private constructor casts slots 1 to 13 for the parent and
 * keeps slot 0, the root ConstraintLayout, itself. One long of dirty flags records whether a pass
 * is owed: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each
 * under the instance's lock.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/**
 * Binds dialog_new_user_k. The layout has no expressions: every view is found by id, and a pass
 * has nothing to set.
 */
public class DialogNewUserKBindingImpl extends DialogNewUserKBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, found by its layout tag; slots 1 to 13 are found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 1);
    sViewsWithIds.put(R.id.barrier_middle, 2);
    sViewsWithIds.put(R.id.cl_coin, 3);
    sViewsWithIds.put(R.id.iv_bag, 4);
    sViewsWithIds.put(R.id.tv_coin_num, 5);
    sViewsWithIds.put(R.id.btn_next, 6);
    sViewsWithIds.put(R.id.fl_video_ad, 7);
    sViewsWithIds.put(R.id.btn_withdraw, 8);
    sViewsWithIds.put(R.id.iv_share, 9);
    sViewsWithIds.put(R.id.iv_title, 10);
    sViewsWithIds.put(R.id.tv_title, 11);
    sViewsWithIds.put(R.id.btn_share, 12);
    sViewsWithIds.put(R.id.tv_video_title, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding counts as dirty even before the constructor's
   * invalidateAll narrows the flags to bit 0.
   */
  private long mDirtyFlags = -1L;

  public DialogNewUserKBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // 14 slots: the root at 0 plus the thirteen ids in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogNewUserKBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[12]
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[13]
            );
        // Slot 0 is found by the layout's root tag, not by an id, so it is read here instead of
        // being passed to the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout's marker tag; setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag, because with no variables there is nothing finer to track.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no expression writes to the views.
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
