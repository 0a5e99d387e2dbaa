/*
 * Locates the selection dialog's views once and fills in their fixed texts. The constructor maps
 * fourteen view slots, hands twelve of them to the parent, clears the tags used for lookup and
 * calls invalidateAll, which sets the dirty bit and schedules executeBindings. executeBindings
 * snapshots and clears the dirty flags under the object lock. If bit 0x1 was set, it writes each
 * label as a literal joined with a string resource and calls ViewBindingHelper.setVisible with
 * true for it. Only this class writes mDirtyFlags, and outside the constructor only invalidateAll
 * sets a bit again.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

import unnamed.ViewBindingHelper;

public class DialogWithdrawSelectPayTypeBindingImpl extends DialogWithdrawSelectPayTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.close_iv, 7);
    sViewsWithIds.put(R.id.wx_select_layout, 8);
    sViewsWithIds.put(R.id.wx_iv, 9);
    sViewsWithIds.put(R.id.wx_select_iv, 10);
    sViewsWithIds.put(R.id.zfb_select_layout, 11);
    sViewsWithIds.put(R.id.zfb_iv, 12);
    sViewsWithIds.put(R.id.zfb_select_iv, 13);
  }
  // views
  @NonNull
  private final ShapeConstraintLayout mboundView0;
  /**
   * The text in slot 5 has no public field in the parent, so it is kept here for executeBindings
   * to set.
   */
  @NonNull
  private final TextView mboundView5;

  public DialogWithdrawSelectPayTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DialogWithdrawSelectPayTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (com.hjq.shape.view.ShapeTextView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        );
    this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
    // Clearing the tag after lookup drops the marker mapBindings used to find the view, which
    // leaves the tag free for app code.
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.wxTv.setTag(null);
    this.zfbTv.setTag(null);
    this.selectTipTv.setTag(null);
    this.confirmBtn.setTag(null);
    this.minTv.setTag(null);
    setRootTag(root);
    // Called last because it schedules executeBindings, which reads the fields assigned above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones value the field starts with; executeBindings tests only bit 0x1,
        // so this one bit covers every text.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts, so this stays true from invalidateAll until executeBindings
        // has taken the flags.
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
        // Copying and zeroing under the lock means a concurrent invalidateAll either lands before
        // the copy or leaves its bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // Each text is a fixed literal plus a resource string read through the view's own
        // Resources, so the resource part follows the current configuration.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, ("任意"+this.mboundView5.getResources().getString(R.string.jine)));
        ViewBindingHelper.setVisible(this.mboundView5, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wxTv, ("微信"+this.wxTv.getResources().getString(R.string.tixian)));
        ViewBindingHelper.setVisible(this.wxTv, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zfbTv, ("支付宝"+this.zfbTv.getResources().getString(R.string.tixian)));
        ViewBindingHelper.setVisible(this.zfbTv, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectTipTv, ("请选择"+this.selectTipTv.getResources().getString(R.string.tixian)+"方式"));
        ViewBindingHelper.setVisible(this.selectTipTv, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmBtn, ("立即"+this.confirmBtn.getResources().getString(R.string.tixian)));
        ViewBindingHelper.setVisible(this.confirmBtn, true);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minTv, ("最低0.3"+this.minTv.getResources().getString(R.string.yuan)));
        ViewBindingHelper.setVisible(this.minTv, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
