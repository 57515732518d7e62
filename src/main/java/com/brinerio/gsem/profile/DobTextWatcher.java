package com.brinerio.gsem.profile;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the date-of-birth text. Once a date has been written into it (by the picker, through
 * showDate), the date is handed to the host's OnDobSubmitListener.
 */
class DobTextWatcher implements TextWatcher {
    final BasicInfoDobFragment fragment;

    DobTextWatcher(BasicInfoDobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0 && fragment.listener != null) {
            fragment.listener.onDobSubmit(s.toString());
        }
    }
}
