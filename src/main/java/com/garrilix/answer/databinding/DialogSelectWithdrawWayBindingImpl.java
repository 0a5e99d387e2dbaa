/*
 * Binds the withdraw-way dialog. Setters store clickHandler or selectedWay, set the one dirty bit
 * and request a rebind. executeBindings then recolors the two option labels from selectedWay and
 * reattaches the four click listeners from the current handler. Every pass re-applies all of this,
 * whichever variable changed.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * selectedWay 0 marks WeChat, 1 Alipay, -1 neither; taps go to the click handler.
 */
public class DialogSelectWithdrawWayBindingImpl extends DialogSelectWithdrawWayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 must match the indices cast in the private constructor.
        sViewsWithIds.put(R.id.tv_wx, 1);
        sViewsWithIds.put(R.id.tv_ali, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
    }
    /**
     * Every bit is set at the start, so a rebind is pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;

    public DialogSelectWithdrawWayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogSelectWithdrawWayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false. A value of the wrong type fails its cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler) variable);
        } else if (BR.selectedWay == variableId) {
            setSelectedWay((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setSelectedWay(@Nullable Integer selectedWay) {
        // There is no equality check, so choosing the same way again still rebinds.
        this.selectedWay = selectedWay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedWay);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // safeUnbox maps null to 0, so with no selection set, WeChat is colored as chosen. For
        // example, 1 gives Alipay the selected color, and any other value, such as 2, leaves both
        // with the other color.
        int selected = safeUnbox(this.selectedWay);
        tvWx.setTextColor(selected == 0 ? 0xFFF0393A : 0xFF666666);
        tvAli.setTextColor(selected == 1 ? 0xFFF0393A : 0xFF666666);
        // A snapshot in a final local. A null handler removes all four listeners, including
        // confirm and close.
        final com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler handler = this.clickHandler;
        tvWx.setOnClickListener(handler == null ? null : v -> handler.onWxClick());
        tvAli.setOnClickListener(handler == null ? null : v -> handler.onAliClick());
        tvConfirm.setOnClickListener(handler == null ? null : v -> handler.onConfirmClick());
        ivClose.setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
    }
}
