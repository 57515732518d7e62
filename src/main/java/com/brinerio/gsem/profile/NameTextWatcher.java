/*
 * Shows the name fragment's submit view while the field holds any text and hides it when the field
 * is empty, animating each change.
 */
package com.brinerio.gsem.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.transitionseverywhere.TransitionManager;

class NameTextWatcher implements TextWatcher {
  final BasicInfoNameFragment fragment;

  NameTextWatcher(BasicInfoNameFragment fragment) {
    this.fragment = fragment;
  }

  public void afterTextChanged(Editable editable) {
  }

  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  public void onTextChanged(CharSequence text, int start, int before, int count) {
    // Any nonempty text, even a single space, counts; only zero length hides the view, and GONE
    // also frees its layout space.
    if (text.toString().length() > 0) {
      // Must start before the visibility change so the change is animated inside
      // transitionsContainer.
      TransitionManager.beginDelayedTransition(this.fragment.transitionsContainer);
      this.fragment.submitInfo.setVisibility(View.VISIBLE);
      return;
    }
    TransitionManager.beginDelayedTransition(this.fragment.transitionsContainer);
    this.fragment.submitInfo.setVisibility(View.GONE);
  }
}
