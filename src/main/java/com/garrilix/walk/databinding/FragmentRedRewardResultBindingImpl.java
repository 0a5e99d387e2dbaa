/*
 * Concrete binding for the red-reward result layout. The constructor maps nine slots (the root
 * plus eight ids) once, hands five views to the base class and keeps tv_close, tv_master and
 * iv_master in private fields. Both setters store their value and call invalidateAll, which sets
 * the single mDirty flag and requests a rebind. executeBindings then clears the flag and reapplies
 * the listener, the title and the avatar together. No observable fields are tracked, so in this
 * class only the setters and invalidateAll start a pass.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

/** Binds layout fragment_red_reward_result: every view by id (slot 0 the root); one dirty flag for all. */
public class FragmentRedRewardResultBindingImpl extends FragmentRedRewardResultBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the array mapBindings returns: 1 to 5 must match the base
        // constructor's argument order, and 6 to 8 the private fields.
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
        sViewsWithIds.put(R.id.tv_current_balance, 4);
        sViewsWithIds.put(R.id.tv_result_money, 5);
        sViewsWithIds.put(R.id.tv_close, 6);
        sViewsWithIds.put(R.id.tv_master, 7);
        sViewsWithIds.put(R.id.iv_master, 8);
    }

    public FragmentRedRewardResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 for the root, 1 to 8 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentRedRewardResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // These three views are used only by executeBindings, so they stay private.
        tvClose = (android.widget.TextView) bindings[6];
        tvMaster = (android.widget.TextView) bindings[7];
        ivMaster = (android.widget.ImageView) bindings[8];
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first pass, so the close listener and the title are applied even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag covers both variables, so setting either one rebinds all three views.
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

    /**
     * Unknown ids return false; a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.click) {
            setClick((com.garrilix.walk.reward.fragment.RedRewardResultFragment.FinishClickHandler) variable);
        } else if (variableId == BR.vm) {
            setVm((com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable com.garrilix.walk.reward.fragment.RedRewardResultFragment.FinishClickHandler click) {
        mClick = click;
        invalidateAll();
    }

    @Override
    public void setVm(@Nullable com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel vm) {
        mVm = vm;
        invalidateAll();
    }

    /** The close text runs click.onFinishClick; the sender's name and avatar come from vm. */
    @Override
    protected void executeBindings() {
        // The flag is cleared before the fields are read, so a setter called during this pass
        // marks the binding dirty again and gets another pass.
        synchronized (this) {
            mDirty = false;
        }
        // The lambda captures this local, so a later setClick takes effect only at the next pass.
        final com.garrilix.walk.reward.fragment.RedRewardResultFragment.FinishClickHandler click = mClick;
        // A null handler removes the listener.
        tvClose.setOnClickListener(click == null ? null : v -> click.onFinishClick());
        com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel vm = mVm;
        tvMaster.setText(vm == null ? null : vm.getMasterTitle());
        // With a null vm nothing is loaded, so iv_master keeps its previous image.
        if (vm != null) unnamed.ImageLoader.load(ivMaster.getContext(), vm.getMasterAvatar(), ivMaster);
    }

    /**
     * No observable fields are registered, so there is no change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private final android.widget.TextView tvClose;
    private final android.widget.TextView tvMaster;
    private final android.widget.ImageView ivMaster;
    /**
     * Starts true; the constructor's invalidateAll sets it again anyway.
     */
    private boolean mDirty = true;
}
