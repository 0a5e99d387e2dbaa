package com.garrilix.feed;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garrilix.feed.databinding.*;

/** Layout id to binding for the layouts of com.garrilix.feed. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.dialog_nine_lottery_result) {
            return new DialogNineLotteryResultBinding(component, view);
        }
        if (layoutId == R.layout.dialog_withdraw_red_result) {
            return new DialogWithdrawRedResultBinding(component, view);
        }
        if (layoutId == R.layout.chat_group_bottom_bar) {
            return new ChatGroupBottomBarBindingImpl(component, view);
        }
        if (layoutId == R.layout.chat_group_dialog_input) {
            return new ChatGroupDialogInputBindingImpl(component, view);
        }
        if (layoutId == R.layout.chat_group_dialog_money_withdraw_tip) {
            return new ChatGroupDialogMoneyWithdrawTipBindingImpl(component, view);
        }
        if (layoutId == R.layout.chat_group_dialog_red_arrived) {
            return new ChatGroupDialogRedArrivedBindingImpl(component, view);
        }
        if (layoutId == R.layout.chat_group_dialog_shake_hands) {
            return new ChatGroupDialogShakeHandsBindingImpl(component, view);
        }
        if (layoutId == R.layout.chat_group_money_bar) {
            return new ChatGroupMoneyBarBindingImpl(component, view);
        }
        if (layoutId == R.layout.chat_group_money_progress) {
            return new ChatGroupMoneyProgressBindingImpl(component, view);
        }
        if (layoutId == R.layout.chat_group_result_item) {
            return new ChatGroupResultItemBindingImpl(component, view);
        }
        if (layoutId == R.layout.chat_group_withdraw_bar) {
            return new ChatGroupWithdrawBarBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_ad_plan_red_paper) {
            return new DialogAdPlanRedPaperBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_zero_red_paper) {
            return new DialogZeroRedPaperBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_chat_group) {
            return new FragmentChatGroupBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_chat_group_result) {
            return new FragmentChatGroupResultBindingImpl(component, view);
        }
        if (layoutId == R.layout.fragment_feed_home) {
            return new FragmentFeedHomeBindingImpl(component, view);
        }
        return null;
    }
}
