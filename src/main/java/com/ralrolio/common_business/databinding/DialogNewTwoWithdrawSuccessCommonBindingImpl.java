/*
 * Connects the withdraw-success dialog's close text and remind view to a click controller, and its
 * certificate view to an image resource. The constructor maps the layout into seven slots and
 * hands the views found by id to the base class. It then calls invalidateAll, which marks a full
 * bind and requests a rebind. Each setter stores its value, sets its dirty bit and requests a
 * rebind. executeBindings later takes the bits and clears them under the lock, then applies the
 * listeners and the image as those bits say.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.BR;
import com.ralrolio.common_business.R;
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog;

/** The close text (slot 1) calls click.close(), the remind button (slot 2) click.confirm(); imageRes is the certificate's image. */
public class DialogNewTwoWithdrawSuccessCommonBindingImpl extends DialogNewTwoWithdrawSuccessCommonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id get slots 3 to 6. The root (0), the close text (1) and the remind view
        // (2) are located through their layout tags instead.
        sViewsWithIds.put(R.id.iv_withdraw_certificate, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    @NonNull
    private final View closeText;

    private long mDirtyFlags = -1L;

    public DialogNewTwoWithdrawSuccessCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count: the root plus six views, matching the indexes read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogNewTwoWithdrawSuccessCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Clears the tags used to locate these views once they are mapped.
        this.closeText = (View) bindings[1];
        this.closeText.setTag(null);
        this.tvRemind.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Starting with a full bind means the first pending bind sets the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the bit for setting listeners. It is assigned rather than OR-ed in. Because
            // executeBindings tests 0x6 for the image, this bit alone also re-applies imageRes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll until the next executeBindings resets the flags
            // to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This is the entry point for callers that know only the variable id. An unknown id
        // returns false, which tells the caller the variable is not in this layout.
        if (BR.click == variableId) {
            setClick((NewTwoWithdrawSuccessDialog.Controller) variable);
        } else if (BR.imageRes == variableId) {
            // A value that is not an Integer fails this cast with a ClassCastException.
            setImageRes((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable NewTwoWithdrawSuccessDialog.Controller click) {
        this.mClick = click;
        synchronized (this) {
            // Bit 0x1 records the click change. executeBindings never tests it, because the
            // listeners read mClick at tap time.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that click changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setImageRes(@Nullable Integer imageRes) {
        this.mImageRes = imageRes;
        synchronized (this) {
            // Bit 0x2 marks a changed certificate image, which executeBindings picks up through
            // its 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageRes);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock. A setter running in the meantime then
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click is read when a view is tapped, so the listeners are set once.
        if ((dirtyFlags & 0x4L) != 0) {
            closeText.setOnClickListener(v -> {
                // A tap while no controller is set does nothing.
                if (mClick != null) mClick.close();
            });
            tvRemind.setOnClickListener(v -> {
                if (mClick != null) mClick.confirm();
            });
        }
        // safeUnbox turns a null imageRes into 0.
        int imageRes = safeUnbox(mImageRes);
        // Example: setImageRes(5) sets 0x2, and 0x2 & 0x6 is nonzero, so resource 5 is set. A null
        // or 0 value leaves the current image in place, even after invalidateAll.
        if ((dirtyFlags & 0x6L) != 0 && imageRes != 0) {
            ivWithdrawCertificate.setImageResource(imageRes);
        }
    }
}
