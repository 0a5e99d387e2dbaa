/*
 * Maps a layout resource id to the binding class for that layout, so the data binding runtime can
 * build the right binding over an inflated view. getDataBinder tests the id against the four known
 * layouts in turn and constructs the matching implementation with the given component and root
 * view.
 */
package com.garrilix.ccxql;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ccxql.databinding.FragmentToolBatteryStatusBindingImpl;
import com.garrilix.ccxql.databinding.FragmentToolCalendartBindingImpl;
import com.garrilix.ccxql.databinding.FragmentToolMainBindingImpl;
import com.garrilix.ccxql.databinding.ItemBatteryStatusBindingImpl;

/** Layout id to binding for the layouts of com.garrilix.ccxql. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_tool_main) {
            return new FragmentToolMainBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_tool_battery_status) {
            return new FragmentToolBatteryStatusBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_tool_calendart) {
            return new FragmentToolCalendartBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_battery_status) {
            return new ItemBatteryStatusBindingImpl(component, view);
        }
        // Any layout id other than these four yields null rather than a binding.
        return null;
    }
}
