package com.ralrolio.common_business;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.databinding.DialogNewTwoWithdrawSuccessCommonBindingImpl;
import com.ralrolio.common_business.databinding.DialogNineLotteryCloseBindingImpl;
import com.ralrolio.common_business.databinding.DialogNineLotteryGoldBindingImpl;
import com.ralrolio.common_business.databinding.DialogNineWithdrawSuccessBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedAdWithdrawResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedCoinFinishResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedCoinResultBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedCountConsumeFinishBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedWaitFirstWithdrawBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedWaitWithdrawBindingImpl;
import com.ralrolio.common_business.databinding.DialogRedWithdrawBindingImpl;
import com.ralrolio.common_business.databinding.FragmentNineLotteryBindingImpl;
import com.ralrolio.common_business.databinding.FragmentNineLotteryZfbBindingImpl;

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
        } else if (layoutId == R.layout.fragment_nine_lottery) {
            return new FragmentNineLotteryBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_nine_lottery_zfb) {
            return new FragmentNineLotteryZfbBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_new_two_withdraw_success_common) {
            return new DialogNewTwoWithdrawSuccessCommonBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_nine_lottery_close) {
            return new DialogNineLotteryCloseBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_nine_withdraw_success) {
            return new DialogNineWithdrawSuccessBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_nine_lottery_gold) {
            return new DialogNineLotteryGoldBindingImpl(component, view);
        }
        return null;
    }
}
