/*
 * ButterKnife click target that calls watchLiveMatch() on the ScoreSummaryFragment it was built
 * with; ScoreSummaryFragment_ViewBinding registers it on btnLiveVideo and removes it in unbind().
 */
package com.brinerio.gsem.scoring;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScoreSummaryLiveVideoClickListener extends DebouncingOnClickListener {
  final ScoreSummaryFragment_ViewBinding binding;

  final ScoreSummaryFragment fragment;

  ScoreSummaryLiveVideoClickListener(ScoreSummaryFragment_ViewBinding binding,
                                     ScoreSummaryFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.watchLiveMatch();
  }
}
