/*
 * Turns the keyboard's next action in the name field into a click on the fragment's submit view,
 * so the keyboard runs the same submit path as a tap.
 */
package com.brinerio.gsem.profile;

import android.view.KeyEvent;
import android.widget.TextView;

class NameEditorActionListener implements TextView.OnEditorActionListener {
  final BasicInfoNameFragment fragment;

  NameEditorActionListener(BasicInfoNameFragment fragment) {
    this.fragment = fragment;
  }

  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // 5 is EditorInfo.IME_ACTION_NEXT
    if (actionId == 5) {
      this.fragment.submitInfo.performClick();
    }
    // Returning false leaves the action unconsumed, so the TextView still does its default
    // handling.
    return false;
  }
}
