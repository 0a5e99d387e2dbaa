/*
 * Turns a com.common.ct layout id into a new binding over an already inflated view. The app-wide
 * mapper calls it in turn with the other modules' mappers.
 */
package com.common.ct;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.ct.databinding.ToolFragmentOnlineSoundBindingImpl;
import com.common.ct.databinding.ToolFragmentSearchSoundBindingImpl;
import com.common.ct.databinding.ToolFragmentSoundTypeListBindingImpl;

/** Layout id to binding for the layouts of com.common.ct. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each match builds a fresh binding. The ids compared are this module's R.layout values.
        if (layoutId == R.layout.tool_fragment_online_sound) {
            return new ToolFragmentOnlineSoundBindingImpl(component, view);
        } else if (layoutId == R.layout.tool_fragment_sound_type_list) {
            return new ToolFragmentSoundTypeListBindingImpl(component, view);
        } else if (layoutId == R.layout.tool_fragment_search_sound) {
            return new ToolFragmentSearchSoundBindingImpl(component, view);
        }
        // Any other id gives null, so the app-wide mapper moves on to the next module.
        return null;
    }
}
