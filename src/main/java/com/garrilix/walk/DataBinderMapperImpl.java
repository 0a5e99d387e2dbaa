package com.garrilix.walk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.BatteryViewLayoutBindingImpl;
import com.garrilix.walk.databinding.DialogNewUserBindingImpl;
import com.garrilix.walk.databinding.DialogNewUserKBindingImpl;
import com.garrilix.walk.databinding.HelpDialogLayoutBindingImpl;
import com.garrilix.walk.databinding.HomeMainFlowTaskCategoryLayoutBindingImpl;
import com.garrilix.walk.databinding.HomeMainStepTopLayoutBindingImpl;

/** Layout id to binding for the layouts of com.garrilix.walk. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_new_user) {
            return new DialogNewUserBindingImpl(component, view);
        } else if (layoutId == R.layout.help_dialog_layout) {
            return new HelpDialogLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.home_main_flow_task_category_layout) {
            return new HomeMainFlowTaskCategoryLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_new_user_k) {
            return new DialogNewUserKBindingImpl(component, view);
        } else if (layoutId == R.layout.home_main_step_top_layout) {
            return new HomeMainStepTopLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.battery_view_layout) {
            return new BatteryViewLayoutBindingImpl(component, view);
        }
        return null;
    }
}
