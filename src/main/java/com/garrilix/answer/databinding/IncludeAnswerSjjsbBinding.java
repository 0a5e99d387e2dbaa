package com.garrilix.answer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.R;

/** Binding of include_answer_sjjsb (no variables): the acceleration pack's countdown on the challenge page. */
public class IncludeAnswerSjjsbBinding extends PlainLayoutBinding {
    @NonNull
    public final TextView tvSjjsbTime;

    public IncludeAnswerSjjsbBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        tvSjjsbTime = root.findViewById(R.id.tv_sjjsb_time);
    }
}
