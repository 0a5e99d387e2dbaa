package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks values as view owner, clicked view and join point, in the order the creator put them.
 */
public class BatteryClickClosure5 extends AroundClosure {
   public BatteryClickClosure5(Object[] objArr) {super(objArr);}

   @Override
   public Object run(final Object[] objs) {
      BatteryView$5.onRewardClick((BatteryView$5)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
