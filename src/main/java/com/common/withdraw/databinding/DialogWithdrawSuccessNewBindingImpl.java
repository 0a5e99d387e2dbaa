/*
 * Binds the success dialog. The constructor maps nine view slots, passes eight to the parent,
 * clears the lookup tags and calls invalidateAll to schedule the first binding pass.
 * executeBindings takes and clears the dirty flags under the lock. On bit 0x1 it sizes the two
 * images and pads the button through ViewLayoutHelper, then builds the title, task, hint and
 * button texts from literals and string resources and calls ViewBindingHelper.setVisible with true
 * on each.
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
import unnamed.ViewLayoutHelper;

public class DialogWithdrawSuccessNewBindingImpl extends DialogWithdrawSuccessNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.close_iv, 7);
    sViewsWithIds.put(R.id.money_tv, 8);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DialogWithdrawSuccessNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private DialogWithdrawSuccessNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (com.hjq.shape.view.ShapeTextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[2]
        );
    // Only views found by binding tag have their tags cleared; closeIv and moneyTv were found by
    // id and keep theirs.
    this.bgIv.setTag(null);
    this.coinIv.setTag(null);
    this.taskTv.setTag(null);
    this.hintTv.setTag(null);
    this.continueBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleTv.setTag(null);
    setRootTag(root);
    // Called only after every field has been assigned, so the scheduled pass never sees an unset
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        // The snapshot is taken inside the lock and the views are touched outside it, so no view
        // setter runs while this object's monitor is held.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        ViewLayoutHelper.setDimensions(this.bgIv, 282, 0, 0);
        ViewLayoutHelper.setDimensions(this.coinIv, 230, 184, 0);
        // The task text joins literals with the tixian and renwu resources and a newline, so it
        // renders on two lines.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTv, ("收到一个新的"+this.taskTv.getResources().getString(R.string.tixian)+this.taskTv.getResources().getString(R.string.renwu)+"\n再答5题即可"+this.taskTv.getResources().getString(R.string.tixian)));
        ViewBindingHelper.setVisible(this.taskTv, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintTv, ("请至微信零"+this.hintTv.getResources().getString(R.string.qian)+"查看，稍后"+this.hintTv.getResources().getString(R.string.daozhang)));
        ViewBindingHelper.setVisible(this.hintTv, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueBtn, ("继续"+this.continueBtn.getResources().getString(R.string.zuanqian)));
        ViewBindingHelper.setVisible(this.continueBtn, true);
        ViewLayoutHelper.setPaddings(this.continueBtn, 32, 0, 0, 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, (this.titleTv.getResources().getString(R.string.tixian)+"申请成功"));
        ViewBindingHelper.setVisible(this.titleTv, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
