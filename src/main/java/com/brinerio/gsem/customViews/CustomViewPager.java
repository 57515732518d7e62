/*
 * A ViewPager whose swiping can be turned off: while the flag is false, both touch hooks return
 * false without calling the ViewPager code, so drags are neither intercepted from child views nor
 * turned into page changes.
 */
package com.brinerio.gsem.customViews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

   /**
    * Starts true, so a new pager swipes normally until setPagingEnabled(false) is called.
    */
   private boolean pagingEnabled=true;

   // constructor
   public CustomViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   // call this method and pass false to disable the swipe feature
   public void setPagingEnabled(boolean pagingEnabled){
      this.pagingEnabled = pagingEnabled;
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent ev) {
      if (this.pagingEnabled)
         return super.onInterceptTouchEvent(ev);

      return false;
   }

   @Override
   public boolean onTouchEvent(MotionEvent ev) {

      if (this.pagingEnabled)
         return super.onTouchEvent(ev);

      return false;
   }

}
