/*
 * Retries the home list load when the empty view is tapped, using the same routing as the other
 * home click listeners: a static part built at class load, a fresh join point per click, and
 * onClickAdvice holding the body.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.utils.ClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

class EmptyViewClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart staticPart;
    final HomeStepView homeStepView;

    static {
        initJoinPoints();
    }

    EmptyViewClickListener(HomeStepView homeStepView) {
        this.homeStepView = homeStepView;
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("HomeStepView.java", EmptyViewClickListener.class);
        staticPart = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeStepView$2",
                        "android.view.View", "v", "", "void"), 377);

    }

    static final void onClickAdvice(EmptyViewClickListener listener, View view, JoinPoint joinPoint) {
        // The reload runs only when ClickUtils.isFastClick() returns true; when it returns false
        // the tap does nothing.
        if (ClickUtils.isFastClick()) {
            //重新加载数据
            listener.homeStepView.reloadData();
        }
    }


    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        AspectManager.getInstance().dispatch(new EmptyViewClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));

    }
}
