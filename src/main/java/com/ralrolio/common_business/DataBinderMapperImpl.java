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
import com.ralrolio.common_business.databinding.DialogRedActivityFinishBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedDiffCoinResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainCheckBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainFirstBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainOpenedBindingImpl;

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
        } else if (layoutId == R.layout.dialog_red_activity_finish) {
            return new DialogRedActivityFinishBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_diff_coin_result) {
            return new DialogRedDiffCoinResultBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_envelop_rain_check) {
            return new DialogRedEnvelopRainCheckBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_envelop_rain_first) {
            return new DialogRedEnvelopRainFirstBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_envelop_rain_opened) {
            return new DialogRedEnvelopRainOpenedBindingImpl(component, view);
        }
        return null;
    }
}
