/*
 * Looks up the withdraw condition dialog's eleven views by id when constructed and exposes them as
 * fields for the dialog code to fill. There are no variables or observed data, so all binding
 * callbacks do nothing.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Binding for dialog_withdraw_condition: the condition, its countdown, video progress or level with the rules link, close and confirm. */
public class DialogWithdrawConditionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCondition;

    /**
     * Container of the countdown row; it is typed as View, so only generic visibility and layout
     * calls work without a cast.
     */
    @NonNull
    public final View clCountdown;

    @NonNull
    public final android.widget.TextView tvCountdown;

    @NonNull
    public final View line;

    @NonNull
    public final android.widget.TextView tvProgress;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    /**
     * Container of the rules row, also typed as plain View.
     */
    @NonNull
    public final View clRules;

    @NonNull
    public final android.widget.TextView tvCurrentLevel;

    @NonNull
    public final android.widget.TextView tvWithdrawAllRules;

    @NonNull
    public final View btnClose;

    /**
     * A TextView, unlike btnClose, so its label can be set without a cast.
     */
    @NonNull
    public final android.widget.TextView btnConfirm;

    public DialogWithdrawConditionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each view is found once here and kept, so later access costs no search.
        tvCondition = root.findViewById(R.id.tv_condition);
        clCountdown = root.findViewById(R.id.cl_countdown);
        tvCountdown = root.findViewById(R.id.tv_countdown);
        line = root.findViewById(R.id.line);
        tvProgress = root.findViewById(R.id.tv_progress);
        progressBar = root.findViewById(R.id.progress_bar);
        clRules = root.findViewById(R.id.cl_rules);
        tvCurrentLevel = root.findViewById(R.id.tv_current_level);
        tvWithdrawAllRules = root.findViewById(R.id.tv_withdraw_all_rules);
        btnClose = root.findViewById(R.id.btn_close);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        setRootTag(root);
    }

    /**
     * No-op: nothing is bound from data, so no rebind is ever scheduled.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
