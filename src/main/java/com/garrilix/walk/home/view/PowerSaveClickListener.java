/*
 * Turns each click on the power-save button into an AspectJ join point. The static part is made
 * once at class load. Every onClick wraps this listener, the clicked view and a fresh JoinPoint in
 * a PowerSaveClickClosure and hands it to AspectManager for dispatch.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.bean.walk.EventTaskClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

import unnamed.AspectManager;

class PowerSaveClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Runs at class load, before any onClick, so clickJoinPoint is set whenever a click
        // arrives.
        initJoinPoints();
    }

    PowerSaveClickListener(BatteryView batteryView) {

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BatteryView.java", PowerSaveClickListener.class);
        // Describes a method-execution of a one-argument void onClick, shared by every instance.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.BatteryView$1", "android.view.View", "v", "", "void"), 100);
    }

    @Override
    public void onClick(View view) {
        // This listener serves as both this and target of the join point, and the clicked view is
        // its sole argument.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        AspectManager.getInstance().dispatch(new PowerSaveClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Hands an EventTaskClick tagged "yjsd" to the default EventBus through post.
     */
    static final void onYjsdClick(PowerSaveClickListener listener, View v, JoinPoint joinPoint) {
        EventBus.getDefault().post(new EventTaskClick("yjsd"));
    }
}
