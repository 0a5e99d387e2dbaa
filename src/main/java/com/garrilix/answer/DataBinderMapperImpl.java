package com.garrilix.answer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.ItemRankBindingImpl;

/** Layout id to binding for the layouts of com.garrilix.answer. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_rank) {
            return new ItemRankBindingImpl(component, view);
        }
        return null;
    }
}
