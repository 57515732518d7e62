/*
 * Sends a debounced click on the hard tennis ball radio button to the same onRadioButtonClicked
 * handler that the fragment uses for every ball choice.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class HardTennisBallClickListener extends DebouncingOnClickListener {
  final MatchBallTypeFragment_ViewBinding binding;

  final MatchBallTypeFragment fragment;

  HardTennisBallClickListener(MatchBallTypeFragment_ViewBinding binding,
      MatchBallTypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The view is cast to RadioButton before the call, and castParam fails with both method names
    // if it is another type.
    fragment.onRadioButtonClicked(Utils.castParam(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
  }
}
