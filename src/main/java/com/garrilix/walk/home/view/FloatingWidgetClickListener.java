/*
 * Passes taps on the floating widget to the HomeView logic layer. Like the other home listeners,
 * it routes each click through a join point built from a static part and a closure handed to
 * AspectManager, with onClickAdvice holding the body.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

class FloatingWidgetClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;
    final HomeStepView homeStepView;

    static {
        initJoinPoints();
    }

    FloatingWidgetClickListener(HomeStepView homeStepView) {
        this.homeStepView = homeStepView;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeStepView.java", FloatingWidgetClickListener.class);
        staticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeStepView$3",
                        "android.view.View", "v", "", "void"), 388);

    }

    static final void onClickAdvice(FloatingWidgetClickListener listener, View view, JoinPoint joinPoint) {
        // HomeStepView can be built with a null HomeView, so when none was supplied the tap is
        // dropped instead of forwarded.
        if (listener.homeStepView.homeView != null) {
            //需要告诉我的逻辑层，首页飞翔的点击事件
            listener.homeStepView.homeView.onFloatClick();

        }
    }


    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        AspectManager.getInstance().dispatch(new FloatingWidgetClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));

    }
}
