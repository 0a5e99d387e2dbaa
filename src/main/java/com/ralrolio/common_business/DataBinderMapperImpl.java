package com.ralrolio.common_business;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.databinding.DialogRedAdWithdrawResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedCoinFinishResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedCoinResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedCountConsumeFinishBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedWaitFirstWithdrawBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedWaitWithdrawBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedWithdrawBindingImpl;

/** Layout id to binding for the layouts of com.ralrolio.common_business. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_red_ad_withdraw_result) {
            return new DialogRedAdWithdrawResultBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_coin_finish_result) {
            return new DialogRedCoinFinishResultBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_coin_result) {
            return new DialogRedCoinResultBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_count_consume_finish) {
            return new DialogRedCountConsumeFinishBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_wait_first_withdraw) {
            return new DialogRedWaitFirstWithdrawBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_wait_withdraw) {
            return new DialogRedWaitWithdrawBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_withdraw) {
            return new DialogRedWithdrawBindingImpl(component, view);
        }
        return null;
    }
}
