package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.Closure;

/**
 * Unpacks values as handler, view and join point, in the order the creator put them.
 */
public class ClickHandlerClosure extends Closure {
   public ClickHandlerClosure(Object[] objArr) {super(objArr);}

   @Override
   public Object run(final Object[] objs) {
      Object[] values = this.values;
      ClickListener.aroundOnClick((ClickListener)values[0], (View)values[1], (JoinPoint)values[2]);
      return null;
   }
}
