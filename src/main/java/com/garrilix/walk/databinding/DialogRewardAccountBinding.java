/*
 * Declares the views of the reward popup (the exp and money groups, their images and their texts)
 * plus the two values shown in them. The subclass fills the views and turns the values into text
 * in executeBindings.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/** Binding for dialog_reward_account: the exp and money a reward pays, each with the picture that flies off. */
public abstract class DialogRewardAccountBinding extends ViewDataBinding {
    @NonNull
    public final Group gpExp;
    @NonNull
    public final Group gpRed;
    @NonNull
    public final ImageView ivExp;
    @NonNull
    public final ImageView ivRed;
    @NonNull
    public final TextView tvExp;
    @NonNull
    public final TextView tvRed;

    /**
     * Last value passed to setExpValue; it is read when the binding runs.
     */
    @Nullable
    protected Integer mExpValue;
    /**
     * Last value passed to setRedValue, kept as text so it is shown as given.
     */
    @Nullable
    protected String mRedValue;

    /**
     * Parameter order matches slots 1 to 6 of the subclass's bindings array.
     */
    protected DialogRewardAccountBinding(Object bindingComponent, View root, int localFieldCount, Group gpExp,
            Group gpRed, ImageView ivExp, ImageView ivRed, TextView tvExp, TextView tvRed) {
        super(bindingComponent, root, localFieldCount);
        this.gpExp = gpExp;
        this.gpRed = gpRed;
        this.ivExp = ivExp;
        this.ivRed = ivRed;
        this.tvExp = tvExp;
        this.tvRed = tvRed;
    }

    public abstract void setExpValue(@Nullable Integer expValue);

    public abstract void setRedValue(@Nullable String redValue);
}
