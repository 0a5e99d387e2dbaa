/*
 * Binds dialog_answer_pass_red and adds only a constructor to PlainLayoutBinding. inflate uses
 * DataBindingUtil with a null parent and attach set to false, so the root view is returned
 * detached for the caller to add.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.garrilix.answer.R;

/** Binding of dialog_answer_pass_red (no variables). */
public class DialogAnswerPassRedBinding extends PlainLayoutBinding {
    public DialogAnswerPassRedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static DialogAnswerPassRedBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_answer_pass_red, null, false);
    }
}
