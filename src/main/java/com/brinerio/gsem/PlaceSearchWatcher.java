/*
 * Text watcher that starts a fresh AutocompleteTask on each edit with the trimmed text and keeps
 * that task in the activity's autocompleteTask field.
 */
package com.brinerio.gsem;

import android.text.Editable;
import android.text.TextWatcher;

class PlaceSearchWatcher implements TextWatcher {
  final PlaceSelectActivity activity;

  PlaceSearchWatcher(PlaceSelectActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The task is built from the activity's inner class and receives the activity's own activity
    // field.
    activity.autocompleteTask = activity.new AutocompleteTask(activity.activity);
    activity.autocompleteTask.execute(s.toString().trim());
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
