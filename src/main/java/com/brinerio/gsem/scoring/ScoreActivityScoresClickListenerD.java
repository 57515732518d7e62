/*
 * Forwards a debounced tap, with the tapped view, to ScoreActivity.clickScores, which is the same
 * target as the other ScoreActivityScoresClickListener classes. The stored binding is not read.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScoreActivityScoresClickListenerD extends DebouncingOnClickListener {
  final ScoreActivity_ViewBinding binding;
  final ScoreActivity activity;

  ScoreActivityScoresClickListenerD(ScoreActivity_ViewBinding viewbinding, ScoreActivity scoreactivity) {
    binding = viewbinding;
    activity = scoreactivity;
  }

  @Override
  public void doClick(View view) {
    activity.clickScores(view);
  }
}
