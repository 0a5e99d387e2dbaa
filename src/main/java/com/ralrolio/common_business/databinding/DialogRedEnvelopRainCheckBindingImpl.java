/*
 * Concrete binding for the rain-check dialog. A static table assigns the ids of the title, date,
 * name, confirm text and close image to slots 1 through 5. The constructor has mapBindings fill a
 * six-slot array from the inflated tree and casts each slot to its widget type for the base. It
 * then stores this binding on the root and raises the dirty flag. The layout declares no
 * variables, so setVariable rejects every id and the later binding pass only lowers that flag.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ralrolio.common_business.R;

/** Binds layout dialog_red_envelop_rain_check: every view by id (slot 0 the root); one dirty flag for all. */
public class DialogRedEnvelopRainCheckBindingImpl extends DialogRedEnvelopRainCheckBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.date_tv, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
        sViewsWithIds.put(R.id.ensure_tv, 4);
        sViewsWithIds.put(R.id.close_iv, 5);
    }

    public DialogRedEnvelopRainCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogRedEnvelopRainCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        // Storing this binding on the root lets DataBindingUtil.getBinding on that view return
        // this instance.
        setRootTag(root);
        // The binding starts dirty, so the first executePendingBindings call performs a pass
        // rather than returning early.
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
        return false;
    }

    private boolean mDirty = true;
}
