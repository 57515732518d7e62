/*
 * Forwards a debounced click on the rubber-ball radio button to the fragment's
 * onRadioButtonClicked, the handler shared by all the ball-type choices.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class RubberBallClickListener extends DebouncingOnClickListener {
  final MatchBallTypeFragment_ViewBinding binding;

  final MatchBallTypeFragment fragment;

  RubberBallClickListener(MatchBallTypeFragment_ViewBinding binding,
      MatchBallTypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // castParam converts the clicked view into a RadioButton and raises an error naming both
    // methods if the view is another type.
    fragment.onRadioButtonClicked(Utils.castParam(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
  }
}
