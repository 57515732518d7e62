/*
 * Passes a debounced click on the "other" ball radio button to the fragment's shared
 * onRadioButtonClicked handler, which then reads the selection.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class OtherBallClickListener extends DebouncingOnClickListener {
  final MatchBallTypeFragment_ViewBinding binding;

  final MatchBallTypeFragment fragment;

  OtherBallClickListener(MatchBallTypeFragment_ViewBinding binding,
      MatchBallTypeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // castParam ensures the fragment receives a RadioButton and reports doClick and
    // onRadioButtonClicked when the cast fails.
    fragment.onRadioButtonClicked(Utils.castParam(view, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
  }
}
