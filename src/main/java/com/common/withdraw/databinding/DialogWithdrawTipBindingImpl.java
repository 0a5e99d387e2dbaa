/*
 * Binds the tip dialog. The constructor maps seven view slots, passes six to the parent, clears
 * the tags on the views found by tag and calls invalidateAll so a binding pass is scheduled. That
 * pass copies and clears the dirty flags under the lock. When bit 0x1 is set, it writes the tip
 * and limit texts, each a literal joined with string resources, and calls
 * ViewBindingHelper.setVisible with true on both.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

import unnamed.ViewBindingHelper;

public class DialogWithdrawTipBindingImpl extends DialogWithdrawTipBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.close_iv, 3);
    sViewsWithIds.put(R.id.content_bg, 4);
    sViewsWithIds.put(R.id.ensure_tv, 5);
    sViewsWithIds.put(R.id.tt_ad_container, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogWithdrawTipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogWithdrawTipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.hjq.shape.view.ShapeTextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        );
    this.tipTv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // ensureBtn keeps its tag because it was found by id rather than by binding tag.
    this.limitTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only bit 0x1 is enough, since executeBindings tests no other bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // The tip text interleaves three literals with the hongbao and tixian resources, in that
        // order.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipTv, ("赚更多"+this.tipTv.getResources().getString(R.string.hongbao)+"再来"+this.tipTv.getResources().getString(R.string.tixian)+"吧～"));
        ViewBindingHelper.setVisible(this.tipTv, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitTv, ("可"+this.limitTv.getResources().getString(R.string.dakuan)+"次数不足"));
        ViewBindingHelper.setVisible(this.limitTv, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
