/*
 * Turns each click on this listener into an AspectJ join point. The static part is built once when
 * the class loads. Every onClick then pairs that static part with this listener and the clicked
 * view, wraps all three in a BatteryRewardClickClosure, and passes it to AspectManager.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.bean.walk.EventTaskClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectManager;

/**
 * Click handler for unchargeView. Each click passes through AspectManager's dispatch
 * before onRewardClick is reached.
 */
class BatteryRewardClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Runs at class load, before any onClick, so clickJoinPoint is set whenever a click
        // arrives.
        initJoinPoints();
    }

    BatteryRewardClickListener(BatteryView batteryView) {

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BatteryView.java", BatteryRewardClickListener.class);
        // Describes a method-execution of a one-argument void onClick; a single instance is shared
        // by all listeners of this class.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.BatteryView$2", "android.view.View", "v", "", "void"), 106);
    }

    @Override
    public void onClick(View view) {
        // This listener serves as both this and target of the join point, and the clicked view is
        // its sole argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        AspectManager.getInstance().dispatch(new BatteryRewardClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Hands an EventTaskClick tagged "power_reward_btn" to the default EventBus through post.
     */
    static final void onRewardClick(BatteryRewardClickListener listener, View v, JoinPoint joinPoint) {
        EventBus.getDefault().post(new EventTaskClick("power_reward_btn"));
    }
}
