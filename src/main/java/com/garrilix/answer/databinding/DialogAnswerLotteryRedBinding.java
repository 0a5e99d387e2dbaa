/*
 * Binds dialog_answer_lottery_red and adds nothing to PlainLayoutBinding beyond its constructor.
 * inflate builds the layout through DataBindingUtil with no parent and without attaching it, so
 * the caller must add the root view itself.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.garrilix.answer.R;

/** Binding of dialog_answer_lottery_red (no variables). */
public class DialogAnswerLotteryRedBinding extends PlainLayoutBinding {
    public DialogAnswerLotteryRedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static DialogAnswerLotteryRedBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_answer_lottery_red, null, false);
    }
}
