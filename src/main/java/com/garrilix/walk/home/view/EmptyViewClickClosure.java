/*
 * Wraps one click as an AspectJ around-closure; run ignores its argument, sends listener, view and
 * join point to EmptyViewClickListener.onClickAdvice, and returns null.
 */
package com.garrilix.walk.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmptyViewClickClosure extends AroundClosure {
   public EmptyViewClickClosure(Object[] state) {super(state);}

   @Override
   public Object run(final Object[] objs) {
      EmptyViewClickListener.onClickAdvice((EmptyViewClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
