/*
 * Maps six views to slots 1 to 6 and stores the exp and money values through two setters; both
 * setters raise the same dirty bit and ask for a rebind. executeBindings writes both texts.
 * setVariable routes by BR id to these setters, so layout-level calls and direct calls behave
 * alike.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

/** Shows "+exp" under the exp picture and "+money元" under the red one. */
public class DialogRewardAccountBindingImpl extends DialogRewardAccountBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gp_exp, 1);
        sViewsWithIds.put(R.id.gp_red, 2);
        sViewsWithIds.put(R.id.iv_exp, 3);
        sViewsWithIds.put(R.id.iv_red, 4);
        sViewsWithIds.put(R.id.tv_exp, 5);
        sViewsWithIds.put(R.id.tv_red, 6);
    }
    /**
     * Starts with every bit set so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1;

    public DialogRewardAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DialogRewardAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.expValue == variableId) {
            // The cast throws ClassCastException if the value is not an Integer; null passes and
            // later shows as +0.
            setExpValue((Integer) variable);
        } else if (BR.redValue == variableId) {
            setRedValue((String) variable);
        } else {
            // Unknown ids are refused so the caller can tell the variable does not belong to this
            // layout.
            return false;
        }
        return true;
    }

    @Override
    public void setExpValue(@Nullable Integer expValue) {
        this.mExpValue = expValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expValue);
        super.requestRebind();
    }

    @Override
    public void setRedValue(@Nullable String redValue) {
        this.mRedValue = redValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.redValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the fields are read, so a setter that runs meanwhile leaves the flag
            // set for a later pass.
            mDirtyFlags = 0;
        }
        // safeUnbox turns null into 0: 25 shows as +25, and null shows as +0.
        tvExp.setText("+" + ViewDataBinding.safeUnbox(mExpValue));
        // Null money falls back to 0; with "1.50" the text is +1.50 followed by the yuan string
        // resource.
        tvRed.setText("+" + (mRedValue == null ? "0" : mRedValue) + tvRed.getResources().getString(R.string.yuan));
    }
}
