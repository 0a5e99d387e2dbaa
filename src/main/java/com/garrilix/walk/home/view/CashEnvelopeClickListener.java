/*
 * Opens the cash red envelope screen when the home animation layout is tapped, with the click
 * routed through an AspectJ join point. The static part is built once at class load. Each click
 * packs the listener, view and join point into a closure for AspectManager, and onClickAdvice
 * holds the body that starts the activity.
 */
package com.garrilix.walk.home.view;

import android.content.Intent;
import android.view.View;

import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

class CashEnvelopeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;
    final HomeStepView homeStepView;

    static {
        initJoinPoints();
    }

    CashEnvelopeClickListener(HomeStepView homeStepView) {
        this.homeStepView = homeStepView;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeStepView.java", CashEnvelopeClickListener.class);
        staticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeStepView$4", "android.view.View", "v", "", "void"), 396);
    }

    /**
     * Returns without acting when the host view has no activity, since there is nothing to start
     * the new screen from.
     */
    static final void onClickAdvice(CashEnvelopeClickListener listener, View view, JoinPoint joinPoint) {
        //弹出应该去的页面
        if (listener.homeStepView.activity == null) {
            return;
        }

        Intent intent = new Intent(listener.homeStepView.activity, CashRedEnvelopeActivity.class);
        listener.homeStepView.activity.startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        AspectManager.getInstance().dispatch(new CashEnvelopeClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));

    }
}
