/*
 * Watches a text field counted against 25 characters. It enables a button only while the text is
 * non-empty and shows how many characters remain.
 */
package com.brinerio.gsem.tournamentMatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class CharCountTextWatcher implements TextWatcher {
  final LeagueFixtureRowListener owner;
  final Button button;
  final TextView counter;

  CharCountTextWatcher(LeagueFixtureRowListener owner, Button button, TextView counter) {
    this.owner = owner;
    this.button = button;
    this.counter = counter;

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (s.length() > 0) {
      button.setEnabled(true);
    }else{
      button.setEnabled(false);
    }
    // remaining characters out of 25
    int c = 25 - s.toString().length();
    // The counter hides at both ends: empty text (25 left) and exactly 25 characters (0 left). For
    // 10 characters it shows 15.
    if(c == 0 || c == 25){
      counter.setVisibility(View.GONE);
    }else{
      counter.setText(String.valueOf(c));
      counter.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }
}
