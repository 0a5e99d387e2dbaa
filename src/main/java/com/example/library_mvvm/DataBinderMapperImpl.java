/*
 * Returns TitleBarBindingImpl for the title_bar layout id and null for every other id, so that
 * binding finds that layout's views.
 */
package com.example.library_mvvm;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarBindingImpl;

/** Layout id to binding for the layouts of com.example.library_mvvm. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.title_bar) {
            return new TitleBarBindingImpl(component, view);
        }
        return null;
    }
}
