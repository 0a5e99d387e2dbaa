/*
 * Holds one click for AspectJ around advice; run ignores its argument, passes the stored listener,
 * view and join point to BatteryRewardClickListener.onRewardClick, and returns null.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BatteryRewardClickClosure extends AroundClosure {
   public BatteryRewardClickClosure(Object[] state) {super(state);}

   @Override
   public Object run(final Object[] objs) {
      BatteryRewardClickListener.onRewardClick((BatteryRewardClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
