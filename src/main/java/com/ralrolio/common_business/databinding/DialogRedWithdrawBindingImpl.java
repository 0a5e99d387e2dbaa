/*
 * Writes two fixed texts into the dialog_red_withdraw layout. The constructor takes the ten-slot
 * array from mapBindings, passes nine views to the base class, keeps the root, and calls
 * invalidateAll to set the single dirty bit and request a rebind. executeBindings takes and clears
 * that bit under a lock and, if it was set, fills rewardText and alertText from literals and
 * string resources and shows them.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralrolio.common_business.R;

import unnamed.ViewBindingHelper;

public class DialogRedWithdrawBindingImpl extends DialogRedWithdrawBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // close_iv takes slot 3, so slots 1 and 2 (rewardText and alertText) are the only views
        // found by binding tags, besides the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 3);
        sViewsWithIds.put(R.id.shape_bg, 4);
        sViewsWithIds.put(R.id.top_text_tv, 5);
        sViewsWithIds.put(R.id.unit_tv, 6);
        sViewsWithIds.put(R.id.desc_tv, 7);
        sViewsWithIds.put(R.id.ensure_tv, 8);
        sViewsWithIds.put(R.id.tt_ad_container, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending before the first pass. Only bit 0x1 is
     * checked.
     */
    private long dirtyFlags = -1L;

    public DialogRedWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, with tt_ad_container at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock stops an invalidateAll that arrives during the pass
        // from being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The literal ends in the digits 100, and the two resource strings follow it with no
            // separator.
            TextViewBindingAdapter.setText(this.rewardText, "恭喜获得100" + this.rewardText.getResources().getString(R.string.yuan) + this.rewardText.getResources().getString(R.string.xianjin));
            ViewBindingHelper.setVisible(this.rewardText, true);
            TextViewBindingAdapter.setText(this.alertText, "即将" + this.alertText.getResources().getString(R.string.dakuan));
            ViewBindingHelper.setVisible(this.alertText, true);
        }
    }
    // Invalidate
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x1, the single bit that executeBindings reads.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    private DialogRedWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] (desc_tv) goes second and bindings[2] goes seventh, matching the descTv and
        // alertText positions of the base constructor. A wrong index throws ClassCastException or
        // hands over the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 always holds the layout root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rewardText.setTag(null);
        this.alertText.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first rebind finds them all set.
        invalidateAll();
    }

}
