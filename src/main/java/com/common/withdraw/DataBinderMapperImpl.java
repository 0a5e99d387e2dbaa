/*
 * Maps a layout id from the withdraw module to a new binding over a view that is already inflated.
 * The data-binding runtime calls getDataBinder with that view and id. Each branch tests the id
 * against one layout and constructs that layout's binding, which looks up its own views from the
 * root.
 */
package com.common.withdraw;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.databinding.DialogWithdrawBindPayBinding;
import com.common.withdraw.databinding.DialogWithdrawSelectPayTypeBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawTipBindingImpl;
import com.common.withdraw.databinding.DialogWithdrawVerifyBindingImpl;

/** Layout id to binding for the layouts of com.common.withdraw. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // This layout's binding is a concrete class, not an Impl of an abstract base, but it is
        // built the same way from the component and view.
        if (layoutId == R.layout.dialog_withdraw_bind_pay) {
            return new DialogWithdrawBindPayBinding(component, view);
        }
        if (layoutId == R.layout.dialog_withdraw_select_pay_type) {
            return new DialogWithdrawSelectPayTypeBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_success_new) {
            return new DialogWithdrawSuccessNewBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_tip) {
            return new DialogWithdrawTipBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_verify) {
            return new DialogWithdrawVerifyBindingImpl(component, view);
        }
        // Any layout id not listed here gets null, which the runtime reads as "not handled by this
        // mapper".
        return null;
    }
}
