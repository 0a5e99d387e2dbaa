/*
 * Binds dialog_nine_lottery_result by looking up its three views by id in the constructor, with no
 * slot table and no variables. Each lifecycle override is a no-op or returns false, so this
 * binding never schedules or runs a pass. Callers set text and listeners on the fields themselves.
 */
package com.garrilix.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

/** Binding for dialog_nine_lottery_result: the continue button, the ad container and close. */
public class DialogNineLotteryResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvContinue;

    @NonNull
    public final android.widget.FrameLayout adContainer;

    @NonNull
    public final android.widget.ImageView closeIv;

    /**
     * findViewById returns null for an id absent from root's tree, despite the NonNull markers, so
     * root must be this layout's inflated view.
     */
    public DialogNineLotteryResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        tvContinue = root.findViewById(R.id.tv_continue);
        adContainer = root.findViewById(R.id.ad_container);
        closeIv = root.findViewById(R.id.close_iv);
        // Tags the root so DataBindingUtil.getBinding can return this object for it.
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
