/*
 * The constructor maps an 8-slot array (the root at 0 and seven ids) into public final view
 * fields, and every binding hook does nothing. The class extends ViewDataBinding directly, never
 * calls invalidateAll or requestRebind, and reports no pending bindings. All of its work happens
 * once, in the constructor.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Binding for include_reward_top_bar, the bar a reward flies to; it binds no expression. */
public class IncludeRewardTopBarBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These numbers pick the array entries the constructor casts below; the root at slot 0 is
        // not kept in a field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.pb_exp, 2);
        sViewsWithIds.put(R.id.gp_exp, 3);
        sViewsWithIds.put(R.id.tv_level, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.iv_reward, 6);
        sViewsWithIds.put(R.id.tv_reward, 7);
    }

    @NonNull
    public final FrameLayout flStatusBar;
    @NonNull
    public final ProgressBar pbExp;
    /**
     * A ConstraintLayout Group: its visibility applies to every view it references.
     */
    @NonNull
    public final Group gpExp;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final ImageView ivReward;
    @NonNull
    public final TextView tvReward;

    public IncludeRewardTopBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private IncludeRewardTopBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed.
        super(bindingComponent, root, 0);
        this.flStatusBar = (FrameLayout) bindings[1];
        this.pbExp = (ProgressBar) bindings[2];
        this.gpExp = (Group) bindings[3];
        this.tvLevel = (TextView) bindings[4];
        this.tvMoney = (TextView) bindings[5];
        this.ivReward = (ImageView) bindings[6];
        this.tvReward = (TextView) bindings[7];
        // Ties this binding to the root view.
        setRootTag(root);
    }

    /**
     * With no expressions, there is nothing to mark or rebind.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, so a caller learns that the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply.
     */
    @Override
    protected void executeBindings() {
    }
}
