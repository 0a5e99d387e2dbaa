/*
 * Builds the challenge home page binding from 22 slots, with four of them holding nested include
 * bindings, and registers those includes as children. The three variables share one dirty bit. A
 * pass hands the resource and the fragment to the load-state include, sets the rank click
 * listener, and then runs three of the includes' own passes immediately. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each extend to the load-state, top-bar and progress-bar
 * includes, so those three follow this binding's state.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * The load state follows the resource and retries through the page; the rank entry calls the rank handler.
 */
public class FramentAnswerHomeBindingImpl extends FramentAnswerHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 22 slots. The load-state layout sits under the root in
        // slot 1, the progress-bar and sjjsb layouts sit under cl_content (slot 4) in slots 6 and
        // 20, and the top bar sits under fl_status_bar (slot 8) in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[]{"layout_answer_load_state"}, new int[]{1}, new int[]{R.layout.layout_answer_load_state});
        sIncludes.setIncludes(4, new String[]{"view_bottom_progress_bar", "include_answer_sjjsb"}, new int[]{6, 20},
            new int[]{R.layout.view_bottom_progress_bar, R.layout.include_answer_sjjsb});
        sIncludes.setIncludes(8, new String[]{"include_answer_home_top_bar"}, new int[]{5}, new int[]{R.layout.include_answer_home_top_bar});
        // Plain views with ids take the remaining slots; slot 0 is the root, and the include slots
        // 1, 5, 6 and 20 are filled from the table above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.sv, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.fl_status_bar, 8);
        sViewsWithIds.put(R.id.vf_rolling_info, 9);
        sViewsWithIds.put(R.id.tv_thousands_yuan_tip, 10);
        sViewsWithIds.put(R.id.iv_start_up, 11);
        sViewsWithIds.put(R.id.tv_notice_info, 12);
        sViewsWithIds.put(R.id.iv_start_target, 13);
        sViewsWithIds.put(R.id.lav_task, 14);
        sViewsWithIds.put(R.id.lav_task_lookup, 15);
        sViewsWithIds.put(R.id.lav_task_take_award, 16);
        sViewsWithIds.put(R.id.lav_un_withdraw, 17);
        sViewsWithIds.put(R.id.gp_no_withdraw, 18);
        sViewsWithIds.put(R.id.tv_rank, 19);
        sViewsWithIds.put(R.id.tv_withdraw_countdown, 21);
    }
    /**
     * Starts with all bits set so the page reports pending work before the constructor's
     * invalidateAll narrows it to the one bit in use.
     */
    private long mDirtyFlags = -1;

    public FramentAnswerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FramentAnswerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LayoutAnswerLoadStateBinding) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (IncludeAnswerHomeTopBarBinding) bindings[5]
            , (ViewBottomProgressBarBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ViewFlipper) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (IncludeAnswerSjjsbBinding) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        // Registers each include with this binding so that a rebind an include requests is
        // forwarded here and runs as part of this binding's pass.
        setContainedBinding(this.include);
        setContainedBinding(this.includeHomeTopBar);
        setContainedBinding(this.includePassProgressBar);
        setContainedBinding(this.includeSjjsb);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the includes as well makes the next pass rewrite the nested views too, not
        // only this binding's own.
        include.invalidateAll();
        includeHomeTopBar.invalidateAll();
        includePassProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (includeHomeTopBar.hasPendingBindings()) {
            return true;
        }
        if (includePassProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.resource == variableId) {
            setResource((com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result>) variable);
        } else if (BR.vRank == variableId) {
            setVRank((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler) variable);
        } else if (BR.fragment == variableId) {
            setFragment((com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> resource) {
        this.resource = resource;
        synchronized(this) {
            // All three variables share this one bit, so any setter reruns the whole of
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resource);
        super.requestRebind();
    }

    @Override
    public void setVRank(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler vRank) {
        this.vRank = vRank;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vRank);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to three includes so that their deferred rebinds follow the same
        // lifecycle as the page.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        includeHomeTopBar.setLifecycleOwner(lifecycleOwner);
        includePassProgressBar.setLifecycleOwner(lifecycleOwner);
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
        // The page's resource goes to the load-state include, which decides its own visibility
        // from it, and the fragment becomes that include's retry listener.
        include.setResource(this.resource);
        include.setRetryListener(this.fragment);
        // Read once into a final local so the click calls the handler present at bind time; a null
        // handler clears the rank listener.
        final com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler rankHandler = this.vRank;
        tvRank.setOnClickListener(rankHandler == null ? null : v -> rankHandler.onRankClick());
        // Running the includes' passes here applies the values just handed over in this same pass,
        // instead of waiting for their separately scheduled rebinds.
        executeBindingsOn(include);
        executeBindingsOn(includeHomeTopBar);
        executeBindingsOn(includePassProgressBar);
    }
}
