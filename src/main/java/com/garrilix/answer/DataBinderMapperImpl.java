/*
 * Turns a layout id into a new binding over an already inflated view, or null when the id is not
 * one of this module's layouts. Most layouts get their own ...BindingImpl class. Five layouts get
 * their binding class directly. Three further layouts share PlainLayoutBinding. Each call builds a
 * fresh binding, so two calls on the same view give two separate objects.
 */
package com.garrilix.answer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.databinding.DialogAnswerLotteryRedBinding;
import com.garrilix.answer.databinding.DialogAnswerLotteryRetainBinding;
import com.garrilix.answer.databinding.DialogAnswerPassRedBinding;
import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBindingImpl;
import com.garrilix.answer.databinding.DialogRankBindingImpl;
import com.garrilix.answer.databinding.DialogSecurityVerificationBindingImpl;
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBindingImpl;
import com.garrilix.answer.databinding.DialogSetupBindingImpl;
import com.garrilix.answer.databinding.PlainLayoutBinding;
import com.garrilix.answer.databinding.FragmentUserWalletBinding;
import com.garrilix.answer.databinding.FramentAnswerHomeBindingImpl;
import com.garrilix.answer.databinding.IncludeAnswerHomeTopBarBindingImpl;
import com.garrilix.answer.databinding.IncludeAnswerSjjsbBinding;
import com.garrilix.answer.databinding.LayoutAnswerLoadStateBindingImpl;
import com.garrilix.answer.databinding.ItemGameTaskBindingImpl;
import com.garrilix.answer.databinding.ItemRankBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoBindingImpl;
import com.garrilix.answer.databinding.ItemRollingInfoDialogBindingImpl;
import com.garrilix.answer.databinding.ItemTxTaskBindingImpl;
import com.garrilix.answer.databinding.ItemWalletSpeedBindingImpl;
import com.garrilix.answer.databinding.ItemWithdrawTaskBindingImpl;
import com.garrilix.answer.databinding.ViewBottomProgressBarBindingImpl;

/** Layout id to binding for the layouts of com.garrilix.answer. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The ids are tested one by one with if rather than switch, which works whether or not the
     * layout ids are compile-time constants. The first matching test wins.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The item layouts come first, each with its own Impl class that takes the component and
        // the view.
        if (layoutId == R.layout.item_game_task) {
            return new ItemGameTaskBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_rank) {
            return new ItemRankBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_rolling_info) {
            return new ItemRollingInfoBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_rolling_info_dialog) {
            return new ItemRollingInfoDialogBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_tx_task) {
            return new ItemTxTaskBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_wallet_speed) {
            return new ItemWalletSpeedBindingImpl(component, view);
        }
        if (layoutId == R.layout.item_withdraw_task) {
            return new ItemWithdrawTaskBindingImpl(component, view);
        }
        if (layoutId == R.layout.view_bottom_progress_bar) {
            return new ViewBottomProgressBarBindingImpl(component, view);
        }
        // The dialog and home-page layouts follow, again each with its own Impl class.
        if (layoutId == R.layout.dialog_game_task) {
            return new DialogGameTaskBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_limited_time_activity) {
            return new DialogLimitedTimeActivityBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_rank) {
            return new DialogRankBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_security_verification) {
            return new DialogSecurityVerificationBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_select_withdraw_way) {
            return new DialogSelectWithdrawWayBindingImpl(component, view);
        }
        if (layoutId == R.layout.frament_answer_home) {
            return new FramentAnswerHomeBindingImpl(component, view);
        }
        if (layoutId == R.layout.include_answer_home_top_bar) {
            return new IncludeAnswerHomeTopBarBindingImpl(component, view);
        }
        // fragment_user_wallet, include_answer_sjjsb and the three answer dialogs below build
        // their binding class itself, not an Impl subclass.
        if (layoutId == R.layout.fragment_user_wallet) {
            return new FragmentUserWalletBinding(component, view);
        }
        if (layoutId == R.layout.include_answer_sjjsb) {
            return new IncludeAnswerSjjsbBinding(component, view);
        }
        if (layoutId == R.layout.layout_answer_load_state) {
            return new LayoutAnswerLoadStateBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_setup) {
            return new DialogSetupBindingImpl(component, view);
        }
        // The three answer dialogs get their PlainLayoutBinding subclasses, which only pass the
        // component and root up to their parent.
        if (layoutId == R.layout.dialog_answer_pass_red) {
            return new DialogAnswerPassRedBinding(component, view);
        }
        if (layoutId == R.layout.dialog_answer_lottery_red) {
            return new DialogAnswerLotteryRedBinding(component, view);
        }
        if (layoutId == R.layout.dialog_answer_lottery_retain) {
            return new DialogAnswerLotteryRetainBinding(component, view);
        }
        // dialog_answer_back, dialog_answer_lottery_gold and dialog_answer_lottery_retain_pd have
        // no class of their own; a view from any of them gets a bare PlainLayoutBinding.
        if (layoutId == R.layout.dialog_answer_back || layoutId == R.layout.dialog_answer_lottery_gold
                || layoutId == R.layout.dialog_answer_lottery_retain_pd) {
            return new PlainLayoutBinding(component, view);
        }
        // Null is the DataBinderMapper signal that this mapper has no binding for the id, which
        // includes every layout outside this list.
        return null;
    }
}
