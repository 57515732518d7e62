package com.brinerio.gsem.profile;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the typed mobile number on every change, so the submit button shows once the input
 * qualifies (see UserMobileFragment.onMobileNumberEntered).
 */
class MobileNumberTextWatcher implements TextWatcher {
    final UserMobileFragment fragment;

    MobileNumberTextWatcher(UserMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.onMobileNumberEntered();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
