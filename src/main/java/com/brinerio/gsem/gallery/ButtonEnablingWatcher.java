/*
 * Enables the rename dialog's OK button whenever the field holds any text and disables it when the
 * field is empty.
 */
package com.brinerio.gsem.gallery;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

class ButtonEnablingWatcher implements TextWatcher {
    final AlbumAdapter owner;
    final Button button;

    ButtonEnablingWatcher(AlbumAdapter owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Counts whitespace, so "  " enables the button; the dialog trims the text only when OK is
        // pressed.
        if (s.length() > 0) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
