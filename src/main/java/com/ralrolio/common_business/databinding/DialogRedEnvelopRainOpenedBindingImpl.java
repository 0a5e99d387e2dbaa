/*
 * Concrete binding for the sign-up dialog. The static table gives six ids the slots 1 to 6. The
 * public constructor fills a seven-slot array through mapBindings, and the private one casts each
 * slot to the widget type the base expects. It then tags the root with this binding and calls
 * invalidateAll. Having no variables or expressions, the class keeps only a dirty flag under its
 * own lock, raised by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ralrolio.common_business.R;

/** Binds layout dialog_red_envelop_rain_opened: every view by id (slot 0 the root); one dirty flag for all. */
public class DialogRedEnvelopRainOpenedBindingImpl extends DialogRedEnvelopRainOpenedBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.we_chat_tv, 1);
        sViewsWithIds.put(R.id.opened_btn, 2);
        sViewsWithIds.put(R.id.avatar_iv, 3);
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.withdraw_iv, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }

    public DialogRedEnvelopRainOpenedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is six mapped ids plus slot 0 for the root. An id not found in the tree
        // leaves its slot null, and that null reaches the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogRedEnvelopRainOpenedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was registered, since the count passed up is 0, so no change can arrive to
        // react to.
        return false;
    }

    private boolean mDirty = true;
}
