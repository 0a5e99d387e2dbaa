/*
 * Binds the withdraw-success dialog's views to its two variables. It maps the inflated views into
 * an array, records which inputs changed in a bit mask, and on each rebind applies only the work
 * those bits call for. Bit 0x1 marks the callback, 0x2 the amount and 0x4 a full rebind. Changing
 * the amount swaps the drawable beside the withdraw-type text. Changing the callback leaves the
 * screen unchanged, because both click listeners read the current callback when a click arrives.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.ClickHandler;
import unnamed.ViewBindingHelper;

public class DialogNewTwoWithdrawSuccessBindingImpl extends DialogNewTwoWithdrawSuccessBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that only need an id get fixed slots 4 to 10 in the bindings array; slot 0 is the
    // root, and slots 1 to 3 are the tagged views that carry expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_title, 4);
    sViewsWithIds.put(R.id.scl_main, 5);
    sViewsWithIds.put(R.id.v_line_one, 6);
    sViewsWithIds.put(R.id.iv_withdraw_certificate, 7);
    sViewsWithIds.put(R.id.tv_money, 8);
    sViewsWithIds.put(R.id.tv_withdraw_tip, 9);
    sViewsWithIds.put(R.id.fl_ad_container, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Starts with every bit set; the constructor then replaces it with 0x4 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogNewTwoWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
      // Asks mapBindings for 11 slots, indices 0 to 10, which the private constructor then casts
      // to their view types.
      this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
  }
  private DialogNewTwoWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Clears the tags used to locate the bound views during mapping, then ties this binding to
        // the root so it can be found from that view.
        this.ivClose.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnWithdraw.setTag(null);
        this.tvWithdrawType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone satisfies both the 0x4 test and the
                // 0x6 test in executeBindings.
                mDirtyFlags = 4L;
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied.
        if (BR.dialog == variableId) {
            setDialog((com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessCallback) variable);
        }
        else if (BR.amount == variableId) {
            setAmount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessCallback Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No view update depends on this bit alone, so the next pass does nothing for it; the
            // new callback takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setAmount(@Nullable java.lang.Integer Amount) {
        this.mAmount = Amount;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next pass reloads the withdraw-type icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.amount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a setter that runs during this
            // pass leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer amount = mAmount;
        int amountValue_1 = 0;
        android.graphics.drawable.Drawable tvWithdrawTypeAndroidJavaLangObjectTvWithdrawTypeAndroidDrawableIconWithdrawWechatTvWithdrawTypeAndroidDrawableIcAlipayCorner = null;
        boolean amountInt1 = false;

        // Example: setAmount(1) sets 0x2, 0x2 & 0x6 is nonzero, amountInt1 is true and
        // icon_withdraw_wechat is loaded; setAmount(2) or a null amount leaves the comparison
        // false and loads ic_alipay_corner.
        if ((dirtyFlags & 0x6L) != 0) {
        

            if (amount != null) {
                // read amount.intValue()
                amountValue_1 = amount.intValue();
            }


            // read amount.intValue() == 1
            amountInt1 = (amountValue_1) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                if(amountInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read amount.intValue() == 1 ? @drawable/icon_withdraw_wechat : @drawable/ic_alipay_corner
            tvWithdrawTypeAndroidJavaLangObjectTvWithdrawTypeAndroidDrawableIconWithdrawWechatTvWithdrawTypeAndroidDrawableIcAlipayCorner = ((amountInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvWithdrawType.getContext(), R.drawable.icon_withdraw_wechat)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvWithdrawType.getContext(), R.drawable.ic_alipay_corner)));
        }
        // Only a full invalidate wires the listeners and enables the button, so this runs after
        // construction and after each invalidateAll, never because of a setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClose.setOnClickListener(mCallback2);
            ViewBindingHelper.setViewEnabled(this.btnWithdraw, true);
            this.btnWithdraw.setOnClickListener(mCallback1);
        }
        // Applies the drawable chosen above as the start drawable, under the same dirty test that
        // computed it.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvWithdrawType, tvWithdrawTypeAndroidJavaLangObjectTvWithdrawTypeAndroidDrawableIconWithdrawWechatTvWithdrawTypeAndroidDrawableIcAlipayCorner);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // dialog
                com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessCallback dialog = mDialog;
                // dialog != null
                boolean dialogJavaLangObjectNull = false;



                // The callback is copied into a local first, so it cannot change between the null
                // check and the call; a click before any callback is set does nothing.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onConfirm();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dialog != null
                boolean dialogJavaLangObjectNull = false;
                // dialog
                com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog.WithdrawSuccessCallback dialog = mDialog;



                // Same null guard as the withdraw case, but ending in onClose.
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    dialog.onClose();
                }
                break;
            }
        }
    }
}
