/*
 * Keeps a submit button and a remaining-characters label in step with a text field, counting
 * against a 25-character budget. Only onTextChanged acts: it enables submit while any text is
 * present and updates the counter.
 */
package com.brinerio.gsem.tournamentMatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class CharLimitWatcher implements TextWatcher {
    final Button submitButton;
    final TextView charLen;
    final CustomFixturesActionListener actionListener;

    CharLimitWatcher(CustomFixturesActionListener actionListener, Button submitButton, TextView charLen) {
        this.actionListener = actionListener;
        this.submitButton = submitButton;
        this.charLen = charLen;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0)
            submitButton.setEnabled(true);
        else
            submitButton.setEnabled(false);
        // Remaining is 25 minus the length: 20 typed characters leave 5, which is shown, while an
        // empty field (25 left) or exactly 25 characters (0 left) hides the counter.
        int len = 25 - s.toString().length();
        if (len == 0 || len == 25) {
            charLen.setVisibility(View.GONE);
        } else {
            charLen.setText(String.valueOf(len));
            charLen.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
