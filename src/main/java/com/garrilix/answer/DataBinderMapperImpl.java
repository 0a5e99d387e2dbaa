package com.garrilix.answer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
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
        return null;
    }
}
