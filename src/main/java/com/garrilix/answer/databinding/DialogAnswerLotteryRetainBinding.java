/*
 * Binds dialog_answer_lottery_retain, holding no views or variables beyond those of
 * PlainLayoutBinding. inflate goes through DataBindingUtil with no parent and attach set to false,
 * so the returned root still has to be placed by the caller.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.garrilix.answer.R;

/** Binding of dialog_answer_lottery_retain (no variables). */
public class DialogAnswerLotteryRetainBinding extends PlainLayoutBinding {
    public DialogAnswerLotteryRetainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static DialogAnswerLotteryRetainBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_answer_lottery_retain, null, false);
    }
}
