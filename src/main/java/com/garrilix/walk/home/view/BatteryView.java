/*
 * Compound battery card. It inflates battery_view_layout into itself, keeps references to the
 * progress bar, texts, Lottie animations and the charging and uncharged panels, and attaches the
 * two click listener classes. updateBatteryUI reads the level and charging state from BatteryUtils
 * on every call and switches the card between two looks. The charging look has a looping fill,
 * running Lottie animations and a disabled button. The idle look shows a fill at the current
 * level, with a second gradient at 20% or below, and a reward button background chosen from app
 * config and StepPresenter. The UI is refreshed once during init, and onAttachedToWindow restarts
 * the Lottie animations while charging.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;
import com.garrilix.walk.databinding.BatteryViewLayoutBinding;
import com.garrilix.walk.home.presenter.StepPresenter;
import com.garrilix.common.utils.BatteryUtils;

import unnamed.AdLog;
import unnamed.AppConfigHolder;
import unnamed.ResourceUtils;

public class BatteryView extends LinearLayout {

    private Context context;
    private View rootView;

    private BatteryProgressView powerView;//电池组件
    private RotateAnimation rotateAnimation;
    private TextView currentPowerText;
    private TextView batteryPercentageText;
    private LottieAnimationView chargingRunAnim;
    private TextView chargeText;
    private LottieAnimationView scanAnim;

    private LinearLayout chargeLay, unchargeLay;
    private RelativeLayout rewardGoldLay;
    private View unchargeView;

    private int batteryStatus;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // A null context leaves every view field null, and the null checks in updateBatteryUI then
        // turn it into a no-op.
        if (context == null) return;
        this.context = context;

        // With attachToRoot true the layout becomes children of this LinearLayout and inflate
        // returns this view, so the lookups below search those children.
        rootView = LayoutInflater.from(context).inflate(R.layout.battery_view_layout, this, true);

        BatteryViewLayoutBinding.inflate(LayoutInflater.from(getContext()));
        if (rootView == null) return;
        rewardGoldLay = rootView.findViewById(R.id.battery_bg_lay);

        chargingRunAnim = rootView.findViewById(R.id.charging_run);
        powerView = rootView.findViewById(R.id.powerView);
        currentPowerText = rootView.findViewById(R.id.currentPowerText);
        batteryPercentageText = rootView.findViewById(R.id.battery_percentage_tv);

        chargeText = rootView.findViewById(R.id.chargeTextTv);

        scanAnim = rootView.findViewById(R.id.ll_anmation_scan);

        chargeLay = rootView.findViewById(R.id.chargeLay);
        unchargeLay = rootView.findViewById(R.id.unchargeLay);

        unchargeView = rootView.findViewById(R.id.unchargeView);

        // Default fill gradient before the first refresh; updateBatteryUI may replace it.
        powerView.setGradientColors(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));

        rotateAnimation = new RotateAnimation(0.0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // One full turn about its own centre every 800 ms, repeating forever.
        rotateAnimation.setDuration(800);//设置动画持续时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);

        // Initial refresh with status 0; which branch runs depends on BatteryUtils.isCharging, not
        // on this argument.
        updateBatteryUI(0);

        chargeText.setOnClickListener(new PowerSaveClickListener(this));

        unchargeView.setOnClickListener(new BatteryRewardClickListener(this));

        setClipChildren(false);
    }

    private String getChargingRemainingTime() {
        StringBuilder builder = new StringBuilder();
        if (context == null) return builder.append(0).append("分钟").toString();
        // Percent still to charge; for example, scale 100 and level 40 gives 60.
        int leftBattery = BatteryUtils.getBatteryScale(context) - BatteryUtils.getBatteryLevel(context);
        // At 1.5 minutes per percent, 60 gives 90.0 minutes, so hour is 1 and last is 30,
        // producing 1小时30分钟.
        double lcsj = 1.5 * leftBattery;
        int hour = (int) Math.floor(lcsj / 60);
        // The cast happens before the modulo, dropping the fraction; for example, 1.5 * 37 = 55.5
        // becomes 55.
        int last = (int) lcsj % 60;
        // When the total is under one minute, neither part is appended and the result is an empty
        // string.
        if (hour > 0) {
            builder.append(hour);
            builder.append("小时");
        }
        if (last > 0) {
            builder.append(last);
            builder.append("分钟");
        }
        AdLog.log("BatteryView", "ChangingRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
        return builder.toString();
    }

    private void startAnimations() {
        scanAnim.setVisibility(VISIBLE);
        // Starting is deferred through post, so it runs later on the UI thread's queue rather than
        // inside this call.
        scanAnim.post(new Runnable() {
            @Override
            public void run() {
                scanAnim.playAnimation();
            }
        });

        chargingRunAnim.setVisibility(VISIBLE);
        chargingRunAnim.post(new Runnable() {
            @Override
            public void run() {
                chargingRunAnim.playAnimation();
            }
        });
    }

    private String getUsedRemainingTime() {
        StringBuilder builder = new StringBuilder();
        if (context == null) return builder.append(0).append("分钟").toString();

        int leftBattery = BatteryUtils.getBatteryLevel(context);
        // At 12.2 minutes per percent, level 50 gives 610.0: hour 10 and last 10, producing
        // 10小时10分钟.
        double lcsj = 12.2 * leftBattery;
        int hour = (int) Math.floor(lcsj / 60);
        int last = (int) lcsj % 60;
        if (hour > 0) {
            builder.append(hour);
            builder.append("小时");
        }
        if (last > 0) {
            builder.append(last);
            builder.append("分钟");
        }
        AdLog.log("BatteryView", "UsedRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
        return builder.toString();
    }

    private void stopAnimations() {
        // INVISIBLE keeps scanAnim's space in the layout, while the running animation is set to
        // GONE and gives its space up.
        scanAnim.setVisibility(View.INVISIBLE);
        scanAnim.post(new Runnable() {
            @Override
            public void run() {
                scanAnim.cancelAnimation();
            }
        });
        chargingRunAnim.setVisibility(View.GONE);
        chargingRunAnim.post(new Runnable() {
            @Override
            public void run() {
                chargingRunAnim.cancelAnimation();
            }
        });
    }

    public View getRewardGoldLay() {
        return rewardGoldLay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only resumes the Lottie animations; everything else stays as the last updateBatteryUI
        // left it.
        if (BatteryUtils.isCharging(context)) {
            startAnimations();
        }
    }


    public void setBatteryStatus(int status) {
        this.batteryStatus = status;
    }

    /**
     * 更新界面
     *
     * @param status 充电状态
     */
    public void updateBatteryUI(int status) {
        // Returns without changing anything if init did not find these views.
        if (context == null || powerView == null
                || currentPowerText == null || batteryPercentageText == null || chargingRunAnim == null
                || chargeText == null || chargeLay == null) {
            return;
        }

        // The passed status is kept only until the charging branch overwrites it with
        // BATTERY_STATUS_CHARGING.
        batteryStatus = status;
        int level = BatteryUtils.getBatteryLevel(context);//电量
        AdLog.log("BatteryView", "updateBatteryUI  level = " + level + " BatteryStatus = " + batteryStatus);
        // The layout branch is chosen by this system read, not by the status argument.
        boolean isCharging = BatteryUtils.isCharging(context);

        batteryPercentageText.setText(level + "%");

        if (isCharging) {//充电状态

            chargeLay.setVisibility(VISIBLE);
            unchargeLay.setVisibility(INVISIBLE);
            currentPowerText.setVisibility(View.GONE);
            batteryPercentageText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.battery_charge, 0, 0, 0);
            batteryPercentageText.setTextColor(Color.parseColor("#008140"));

            //充电状态设置
            chargeText.setEnabled(false);
            chargeText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            chargeText.setTextColor(Color.parseColor("#56685B"));
            chargeText.setText("充电赚" + ResourceUtils.getString(R.string.jinbi) + "中...");
            chargeLay.setBackgroundResource(R.drawable.bg_3da97c_radius_30);
            batteryStatus = BatteryManager.BATTERY_STATUS_CHARGING;

            getChargingRemainingTime();

        } else {//未充电状态
            batteryPercentageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            batteryPercentageText.setTextColor(context.getColor(R.color.textColor33));
            currentPowerText.setVisibility(View.VISIBLE);

            chargeText.setEnabled(true);
            chargeText.setTextColor(Color.WHITE);
            chargeText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_battery_charge, 0, 0, 0);
            chargeText.setText("一键省电");

            stopAnimations();
            chargeLay.setBackgroundResource(R.drawable.bg_1ce9b2_radius_30_g);
            getUsedRemainingTime();
            // Clamps the level to 1..100, so an empty battery still shows a sliver; for example, 0
            // is shown as 1 and 120 as 100.
            if (level > 100) level = 100;
            if (level <= 0) level = 1;

            // Stops any charging loop first so its frames cannot overwrite the real level set
            // below.
            powerView.stopAnimation();
            // 20% or below switches to the low-battery gradient; the new colours are picked up on
            // the next draw.
            if (level <= 20) {
                powerView.setGradientColors(Color.parseColor("#D63810"), Color.parseColor("#FF8975"));
            } else {
                powerView.setGradientColors(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));
            }
            powerView.setProgress(level);
        }
        if (isCharging) {
            // At 100 the bar is set full and held; below that the fill loops, and startAnimation
            // ignores repeat calls while it is already running.
            if (level >= 100) {
                powerView.completeProgress();
            } else {
                powerView.startAnimation();
            }
        }

        if (!isCharging) {
            chargeLay.setVisibility(View.INVISIBLE);
            unchargeLay.setVisibility(View.VISIBLE);
            // Four backgrounds: the config flag picks one family of images, and
            // StepPresenter.hasReward picks the reward variant within it.
            if (AppConfigHolder.appConfig.isCd_reward_ad()) {
                if (StepPresenter.hasReward()) {
                    unchargeLay.setBackgroundResource(R.mipmap.button_lingqu_se_reward);
                } else {
                    unchargeLay.setBackgroundResource(R.mipmap.button_lingqu_se);
                }
            } else {
                if (StepPresenter.hasReward()) {
                    unchargeLay.setBackgroundResource(R.mipmap.button_lingqu_se_reward_b);
                } else {
                    unchargeLay.setBackgroundResource(R.mipmap.button_lingqu_se_b);
                }
            }
        }

        // Lottie state follows the same isCharging read that chose the layout above.
        if (isCharging) {
            startAnimations();
        } else {
            stopAnimations();
        }

    }
}
