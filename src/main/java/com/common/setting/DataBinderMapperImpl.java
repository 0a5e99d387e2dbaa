/*
 * Turns a com.common.setting layout id into a new binding over an inflated view. The app-wide
 * mapper tries it alongside the other modules' mappers.
 */
package com.common.setting;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.setting.databinding.CommonUserInfoSecondBindingImpl;
import com.common.setting.databinding.FragmentAboutUsBindingImpl;
import com.common.setting.databinding.FragmentLogOutBindingImpl;
import com.common.setting.databinding.FragmentToolMineBindingImpl;

/** Layout id to binding for the layouts of com.common.setting. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Four ids are known. Each match builds a fresh Impl, so every call returns its own
        // binding instance.
        if (layoutId == R.layout.fragment_tool_mine) {
            return new FragmentToolMineBindingImpl(component, view);
        } else if (layoutId == R.layout.common_user_info_second) {
            return new CommonUserInfoSecondBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_about_us) {
            return new FragmentAboutUsBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_log_out) {
            return new FragmentLogOutBindingImpl(component, view);
        }
        // Other ids give null, so the lookup falls through to the next module's mapper.
        return null;
    }
}
