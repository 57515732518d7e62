/*
 * Watches the team name input. The button is enabled only while the text is non-empty, and a
 * counter shows how many of 25 characters remain.
 */
package com.brinerio.gsem.team;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class NameTextWatcher implements TextWatcher {
    final EditTeamActivity activity;
    final Button button;
    final TextView counterView;

    NameTextWatcher(EditTeamActivity _activity,
                    Button _button,
                    TextView _counterView) {
        this.activity = _activity;
        this.button = _button;
        this.counterView = _counterView;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {
        if (s.length() > 0) {
            this.button.setEnabled(true);
        } else {
            this.button.setEnabled(false);
        }
        // Example: 10 characters give 15 remaining, which is shown. With 0 characters (remaining
        // 25) or 25 characters (remaining 0), the counter is hidden instead.
        int remaining = 25 - s.toString().length();
        if ((remaining == 0) || (remaining == 25)) {
            this.counterView.setVisibility(View.GONE);
        } else {
            this.counterView.setText(String.valueOf(remaining));
            this.counterView.setVisibility(View.VISIBLE);
        }
    }
}
