/*
 * Binds the settings dialog's views to two variables, a nullable music flag and a click handler,
 * and applies both together in one pass whenever either changes. Each setter stores its value,
 * sets the single dirty bit, notifies observers and schedules a rebind. executeBindings then
 * clears the bit and rewrites the icon and all three click listeners.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.SetupDialog;

/** musicOn picks the switch's icon; taps go to the click handler. */
public class DialogSetupBindingImpl extends DialogSetupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, so the
        // count of 5 passed below covers slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeIv, 1);
        sViewsWithIds.put(R.id.musicLay, 2);
        sViewsWithIds.put(R.id.musicIv, 3);
        sViewsWithIds.put(R.id.rulesTv, 4);
    }
    /**
     * Starts with all bits set so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the one bit in use.
     */
    private long mDirtyFlags = -1;

    public DialogSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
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
        if (BR.clickHandler == variableId) {
            setClickHandler((SetupDialog.SetupClickHandler) variable);
        } else if (BR.musicOn == variableId) {
            setMusicOn((Boolean) variable);
        } else {
            // An unknown id returns false so the caller can tell the variable does not belong to
            // this layout.
            return false;
        }
        return true;
    }

    @Override
    public void setClickHandler(@Nullable SetupDialog.SetupClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setMusicOn(@Nullable Boolean musicOn) {
        this.musicOn = musicOn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.musicOn);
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
        // safeUnbox turns a null musicOn into false, so an unset flag shows the closed-voice icon.
        musicIv.setImageResource(safeUnbox(this.musicOn) ? R.mipmap.icon_open_vioce : R.mipmap.icon_close_vioce);
        // The handler is read once into a final local so the lambdas call the handler present at
        // bind time; a null handler removes all three listeners instead of leaving earlier ones
        // attached.
        final SetupDialog.SetupClickHandler handler = this.clickHandler;
        musicLay.setOnClickListener(handler == null ? null : v -> handler.onMusicClick());
        rulesTv.setOnClickListener(handler == null ? null : v -> handler.onRulesClick());
        closeIv.setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
    }
}
