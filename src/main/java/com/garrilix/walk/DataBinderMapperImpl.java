/*
 * Maps a layout resource id to the binding class that wraps a view inflated from that layout. Data
 * binding hands getDataBinder the layout id when a binding is inflated or bound, for example from
 * ActivityLoginBinding.inflate or bind. The if-else chain finds the branch for that id and
 * constructs its class over the given view and component. Some classes are Impl subclasses of an
 * abstract binding with public view fields, while others extend ViewDataBinding directly. They are
 * all built through the same (component, view) constructor.
 */
package com.garrilix.walk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.databinding.ActivityLoginBindingImpl;
import com.garrilix.walk.databinding.DialogNewUserBindingImpl;
import com.garrilix.walk.databinding.DialogTxSuccessNewKBindingImpl;
import com.garrilix.walk.databinding.BatteryViewLayoutBindingImpl;
import com.garrilix.walk.databinding.DialogChargeReawrdHintBinding;
import com.garrilix.walk.databinding.DialogNewSignInTaskKBinding;
import com.garrilix.walk.databinding.DialogNewerSignInBinding;
import com.garrilix.walk.databinding.DialogRedHomeBinding;
import com.garrilix.walk.databinding.DialogWithdrawConditionBinding;
import com.garrilix.walk.databinding.DialogNewTwoWithdrawSuccessBindingImpl;
import com.garrilix.walk.databinding.FragmentWallpaperDetailBindingImpl;
import com.garrilix.walk.databinding.FragmentWallpaperListBindingImpl;
import com.garrilix.walk.databinding.DialogNewUserKBindingImpl;
import com.garrilix.walk.databinding.DialogPicGuessIdiomFinishBinding;
import com.garrilix.walk.databinding.DialogPicGuessIdiomNextBinding;
import com.garrilix.walk.databinding.DialogRewardAccountBindingImpl;
import com.garrilix.walk.databinding.FragmentAnswerPicGuessIdiomBindingImpl;
import com.garrilix.walk.databinding.HelpDialogLayoutBindingImpl;
import com.garrilix.walk.databinding.HomeMainFlowTaskCategoryLayoutBindingImpl;
import com.garrilix.walk.databinding.HomeMainStepTopLayoutBindingImpl;
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallBindingImpl;
import com.garrilix.walk.databinding.FragmentRedRewardResultBindingImpl;
import com.garrilix.walk.databinding.DialogRedFallResultAdBindingImpl;
import com.garrilix.walk.databinding.DialogRedFallResultBindingImpl;
import com.garrilix.walk.databinding.IncludeRewardTopBarBinding;

/** Layout id to binding for the layouts of com.garrilix.walk. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The component is passed to each constructor unchanged and may be null. The view must be the
     * whole tree inflated from layoutId, because each binding tags that root and looks up its
     * views beneath it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each branch builds a fresh binding. Impl classes collect their views from the root at
        // once through mapBindings, so a child view passed here would leave id'd views unfound.
        if (layoutId == R.layout.dialog_new_user) {
            return new DialogNewUserBindingImpl(component, view);
        } else if (layoutId == R.layout.help_dialog_layout) {
            return new HelpDialogLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.home_main_flow_task_category_layout) {
            return new HomeMainFlowTaskCategoryLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_new_user_k) {
            return new DialogNewUserKBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_new_two_withdraw_success) {
            return new DialogNewTwoWithdrawSuccessBindingImpl(component, view);
        } else if (layoutId == R.layout.home_main_step_top_layout) {
            return new HomeMainStepTopLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.activity_login) {
            return new ActivityLoginBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_tx_success_new_k) {
            return new DialogTxSuccessNewKBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_red_envelop_rain_fall) {
            return new FragmentRedEnvelopRainFallBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_red_reward_result) {
            return new FragmentRedRewardResultBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_fall_result_ad) {
            return new DialogRedFallResultAdBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_red_fall_result) {
            return new DialogRedFallResultBindingImpl(component, view);
        } else if (layoutId == R.layout.battery_view_layout) {
            return new BatteryViewLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_wallpaper_list) {
            return new FragmentWallpaperListBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_wallpaper_detail) {
            return new FragmentWallpaperDetailBindingImpl(component, view);
        } else if (layoutId == R.layout.fragment_answer_pic_guess_idiom) {
            return new FragmentAnswerPicGuessIdiomBindingImpl(component, view);
        } else if (layoutId == R.layout.include_reward_top_bar) {
            return new IncludeRewardTopBarBinding(component, view);
        } else if (layoutId == R.layout.dialog_pic_guess_idiom_finish) {
            return new DialogPicGuessIdiomFinishBinding(component, view);
        } else if (layoutId == R.layout.dialog_pic_guess_idiom_next) {
            return new DialogPicGuessIdiomNextBinding(component, view);
        } else if (layoutId == R.layout.dialog_reward_account) {
            return new DialogRewardAccountBindingImpl(component, view);
        } else if (layoutId == R.layout.battery_view_layout) {
            return new BatteryViewLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.dialog_newer_sign_in) {
            // DialogNewerSignInBinding differs from the Impl classes: its constructor finds views
            // with findViewById and keeps two variables of its own.
            return new DialogNewerSignInBinding(component, view);
        } else if (layoutId == R.layout.dialog_new_sign_in_task_k) {
            return new DialogNewSignInTaskKBinding(component, view);
        } else if (layoutId == R.layout.dialog_charge_reawrd_hint) {
            // This class and the two dialog bindings below it, like the pic-guess ones above, only
            // tag the root. Their dialogs look up views themselves.
            return new DialogChargeReawrdHintBinding(component, view);
        } else if (layoutId == R.layout.dialog_red_home) {
            return new DialogRedHomeBinding(component, view);
        } else if (layoutId == R.layout.dialog_withdraw_condition) {
            return new DialogWithdrawConditionBinding(component, view);
        }
        // Null for any layout id not listed above. A new layout's binding class therefore also
        // needs a branch here before inflate or bind can construct it.
        return null;
    }
}
