/*
 * Turns a debounced click on the cork-ball radio button into a call to the fragment's shared
 * onRadioButtonClicked handler.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class CorkBallClickListener extends DebouncingOnClickListener {
  final MatchBallTypeFragment_ViewBinding binding;

  final MatchBallTypeFragment fragment;

  CorkBallClickListener(MatchBallTypeFragment_ViewBinding binding,
      MatchBallTypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // castParam checks that the clicked view is a RadioButton and names the calling and target
    // methods in its failure message.
    fragment.onRadioButtonClicked(Utils.castParam(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
  }
}
