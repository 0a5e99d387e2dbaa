/*
 * Fills the dialog_red_ad_withdraw_result binding. It maps the inflated views into an array, hands
 * them to the base class, and then sets fixed content once. Construction marks the single dirty
 * bit and requests a rebind. executeBindings later reads and clears the flags under the object
 * lock and, when bit 0x1 is set, sizes closeAnim, sets viewNowBtn's text to a literal prefix plus
 * the lingqu string, and styles that text. There are no variables or observed fields, so after the
 * first pass only another invalidateAll sets the bit again.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;

import unnamed.ViewBindingHelper;
import unnamed.ViewLayoutHelper;

public class DialogRedAdWithdrawResultBindingImpl extends DialogRedAdWithdrawResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id get fixed array slots: close_iv goes to 3 and desc_anim to 4. Slots 1
        // and 2 are filled from views carrying binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 3);
        sViewsWithIds.put(R.id.desc_anim, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogRedAdWithdrawResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5, covering slots 0 through 4, which is the highest index in
        // sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRedAdWithdrawResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (ImageView) bindings[3]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clearing the binding tags that mapBindings read frees the views' tags. setRootTag then
        // stores this binding on the root, so a later lookup by root view finds it.
        this.closeAnim.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewNowBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, because 0x1 is the only bit
                // executeBindings tests.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock. An invalidateAll that races
        // with this pass either lands in the snapshot or leaves a fresh bit for the next pass, so
        // no request is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction dirtyFlags is 0x1, so the first pass enters this block. A second pass
        // with no invalidateAll in between reads 0 and leaves the views alone.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewLayoutHelper.setDimensions(this.closeAnim, 0, 430, 0);
            TextViewBindingAdapter.setText(this.viewNowBtn, "3s自动" + this.viewNowBtn.getResources().getString(R.string.lingqu));
            ViewBindingHelper.applyTextStyle(this.viewNowBtn, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
