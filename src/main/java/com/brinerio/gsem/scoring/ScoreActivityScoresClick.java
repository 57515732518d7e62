/*
 * Forwards each click that the debouncing base class lets through to ScoreActivity.clickScores.
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler bound by {@link ScoreActivity_ViewBinding}.
 */
class ScoreActivityScoresClick extends DebouncingOnClickListener {
  final ScoreActivity_ViewBinding binding;

  final ScoreActivity activity;

  ScoreActivityScoresClick(ScoreActivity_ViewBinding binding, ScoreActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is passed on, so one handler can serve several buttons.
    activity.clickScores(view);
  }
}
