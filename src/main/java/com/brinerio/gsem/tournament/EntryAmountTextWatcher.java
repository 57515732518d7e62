/*
 * Relabels the fragment's next button on every edit of the entry fee field. An empty field, or a
 * fee of zero or less, reads "Host Tournament", and any positive fee reads "Next"; only
 * onTextChanged does work.
 */
package com.brinerio.gsem.tournament;

import android.text.Editable;
import android.text.TextWatcher;

class EntryAmountTextWatcher implements TextWatcher {

    final EntryFeeFragment fragment;

    EntryAmountTextWatcher(EntryFeeFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start,
                              int before, int count) {

        String entryAmountString = fragment.entryAmountInput.getText().toString();
        int entryAmount = 0;
        if (!entryAmountString.isEmpty() && entryAmountString != null) {
            try {
                // Text that does not parse as an int, such as a number past Integer.MAX_VALUE, is
                // treated as MAX_VALUE, so it still counts as a positive fee; "-5" parses to -5
                // and gives "Host Tournament".
                entryAmount = Integer.parseInt(fragment.entryAmountInput.getText().toString());
            } catch (NumberFormatException e) {
                entryAmount = Integer.MAX_VALUE;
            }
        }

        if (entryAmount <= 0) {
            fragment.nextButton.setText("Host Tournament");
        } else {
            fragment.nextButton.setText("Next");
        }
    }

}
