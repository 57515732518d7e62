/*
 * Keeps a submit button and a remaining-characters label in step with a text field as the user
 * types, doing all its work in onTextChanged while the other two TextWatcher hooks stay empty.
 */
package com.brinerio.gsem.profile;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class CharCountWatcher implements TextWatcher {
    final EditProfileActivity activity;
    final TextView counterView;
    final Button button;

    CharCountWatcher(EditProfileActivity activity, Button button, TextView textView) {
        this.activity = activity;
        this.button = button;
        this.counterView = textView;
    }

    @Override
    public void afterTextChanged(final Editable editable) {
    }

    @Override
    public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
        // The button is enabled exactly when the field holds at least one character.
        if (text.length() > 0) {
            this.button.setEnabled(true);
        } else {
            this.button.setEnabled(false);
        }
        // characters left out of 25; hidden when empty or full
        final int remaining = 25 - text.toString().length();
        // For example 10 characters give 15 and the label shows it; text longer than 25 gives a
        // negative count, which is also shown.
        if (remaining != 0 && remaining != 25) {
            this.counterView.setText((CharSequence) String.valueOf(remaining));
            this.counterView.setVisibility(View.VISIBLE);
            return;
        }
        this.counterView.setVisibility(View.GONE);
    }
}
