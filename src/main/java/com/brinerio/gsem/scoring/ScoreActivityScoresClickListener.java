/*
 * Forwards a debounced tap to ScoreActivity.clickScores. The tapped view is passed along so that
 * one handler serves this listener and its B, C and D copies.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScoreActivityScoresClickListener extends DebouncingOnClickListener {
  final ScoreActivity_ViewBinding binding;
  final ScoreActivity activity;

  ScoreActivityScoresClickListener(ScoreActivity_ViewBinding viewbinding, ScoreActivity scoreactivity) {
    binding = viewbinding;
    activity = scoreactivity;
  }

  @Override
  public void doClick(View view) {
    activity.clickScores(view);
  }
}
