/*
 * Forwards each click that the debouncing base class lets through to the activity's clickExtras1,
 * passing the clicked view.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExtrasClickListener2 extends DebouncingOnClickListener {
  final ScoreActivity_ViewBinding binding;
  final ScoreActivity activity;

  ExtrasClickListener2(ScoreActivity_ViewBinding binding, ScoreActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.clickExtras1(view);
  }
}
