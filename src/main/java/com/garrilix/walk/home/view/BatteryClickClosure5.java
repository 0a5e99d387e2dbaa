package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.Closure;

/**
 * Unpacks values as view owner, clicked view and join point, in the order the creator put them.
 */
public class BatteryClickClosure5 extends Closure {
   public BatteryClickClosure5(Object[] objArr) {super(objArr);}

   @Override
   public Object run(final Object[] objs) {
      Object[] values = this.values;
      BatteryView$5.onRewardClick((BatteryView$5)values[0], (View)values[1], (JoinPoint)values[2]);
      return null;
   }
}
