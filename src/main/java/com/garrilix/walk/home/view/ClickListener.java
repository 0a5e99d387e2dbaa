/*
 * Sends clicks on the view it is set on through AspectJ-style dispatch. onClick packs itself, the
 * view and a new join point into a HomeMeEmptyViewClickClosure and hands it to AspectManager, and
 * the closure later calls aroundOnClick, which can start a HomeMeView refresh.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import com.garrilix.common.utils.ClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;

class ClickListener implements View.OnClickListener {
   final HomeMeView homeMeView;

   @Override
   public void onClick(View v) {
      JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
      AspectManager.getInstance().dispatch(new HomeMeEmptyViewClickClosure(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
   }

   static final void aroundOnClick(ClickListener listener, View v, final JoinPoint point) {
      // The refresh runs only when ClickUtils.isFastClick() returns true; otherwise the click has
      // no effect here.
      if (ClickUtils.isFastClick()) {
         listener.homeMeView.onRefresh();
      }
   }

   ClickListener(HomeMeView view) {
      homeMeView = view;
   }

   private static JoinPoint.StaticPart clickPointcut;

   private static void initPointcuts(){
      Factory factory = new Factory("HomeMeView.java", ClickListener.class);
      clickPointcut = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.HomeMeView$1", "android.view.View", "v", "", "void"), 137);
   }

   static {
      // Runs when the class loads, so clickPointcut is set before any onClick reads it.
      initPointcuts();
   }
}
