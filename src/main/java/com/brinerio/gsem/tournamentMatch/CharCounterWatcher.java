/*
 * Shows how many of 25 characters are left in a text field on each text change, and hides the
 * counter when the field is empty or holds exactly 25 characters.
 */
package com.brinerio.gsem.tournamentMatch;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

class CharCounterWatcher implements TextWatcher {

    final CustomFixturesFragment fragment;
    final TextView counter;

    CharCounterWatcher(final CustomFixturesFragment fragment, final TextView counter) {

        this.fragment = fragment;
        this.counter = counter;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {

        final int charCount = 25 - s.toString().length();

        // Example: 10 typed characters give 15, which is shown. 0 characters give 25 and 25
        // characters give 0, and both are hidden. Text longer than 25 gives a negative count,
        // which is shown.
        if (!(charCount == 0 || charCount == 25)) {

            counter.setText(String.valueOf(charCount));
            counter.setVisibility(View.VISIBLE);

        }  else {

            counter.setVisibility(View.INVISIBLE);

        }
    }

}
