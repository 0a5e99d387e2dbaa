/*
 * Binds dialog_withdraw_red_result by finding its four views by id in the constructor, with no
 * slot table and no variables. The lifecycle overrides do nothing and report no pending work, so
 * the caller must set the amount text and click handlers directly on the fields.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

/** Binding for dialog_withdraw_red_result: the amount over its background, close and continue. */
public class DialogWithdrawRedResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAmount;

    @NonNull
    public final android.widget.ImageView ivBg;

    @NonNull
    public final android.widget.ImageView closeIv;

    @NonNull
    public final android.widget.TextView continueTv;

    /**
     * Each lookup yields null if its id is missing from root's tree, so root has to come from this
     * layout.
     */
    public DialogWithdrawRedResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvAmount = root.findViewById(R.id.tv_amount);
        ivBg = root.findViewById(R.id.iv_bg);
        closeIv = root.findViewById(R.id.close_iv);
        continueTv = root.findViewById(R.id.continue_tv);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
