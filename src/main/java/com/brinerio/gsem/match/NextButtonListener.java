/*
 * Sends debounced clicks on the date-time screen's next button to the fragment's nextClicked,
 * which reports the chosen date and time.
 */
package com.brinerio.gsem.match;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NextButtonListener extends DebouncingOnClickListener {
  final DialogMatchDateTimeFragment_ViewBinding binding;

  final DialogMatchDateTimeFragment fragment;

  NextButtonListener(DialogMatchDateTimeFragment_ViewBinding binding, DialogMatchDateTimeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.nextClicked();
  }
}
