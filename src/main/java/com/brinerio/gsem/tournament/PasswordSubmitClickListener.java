/*
 * Validates the password dialog and reports the result through its listener, in one of two modes
 * chosen by whether existUserLayout is visible. The isSubmitting flag, toggled by
 * TermsCheckboxClickListener, acts as terms agreement and is checked only after the text checks
 * pass.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class PasswordSubmitClickListener implements View.OnClickListener {

    final PasswordCreateFragment dialog;

    PasswordSubmitClickListener(PasswordCreateFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first, so any error or toast that follows is not covered by it.
        InputMethodManager imm = (InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(dialog.oldPasswordInput.getWindowToken(), 0);

        // The existing-user mode checks only the old password field.
        if (dialog.existUserLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(dialog.oldPasswordInput.getText().toString())) {
                dialog.oldPasswordInput.setError("enter password");
            } else {
                if (dialog.isSubmitting) {
                    // Exactly four characters are required before the text goes to
                    // onPasswordError; "123" or "12345" gets the four-pin toast.
                    if (dialog.oldPasswordInput.getText().toString().length() == 4) {
                        dialog.listener.onPasswordError(dialog.oldPasswordInput.getText().toString());
                    } else {
                        Toast.makeText(dialog.getActivity(), "password must be four pin number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(dialog.getActivity(), "Please agree the terms and condition", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // The new-user mode hides the keyboard for both of its fields.
            InputMethodManager manager = (InputMethodManager) dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(dialog.passwordInput.getWindowToken(), 0);
            manager.hideSoftInputFromWindow(dialog.confirmPasswordInput.getWindowToken(), 0);
            // Checks run in this order: new password empty, confirmation empty, mismatch, terms,
            // then length. For example, "1234" and "1235" get the mismatch toast whatever the
            // terms state is.
            if (TextUtils.isEmpty(dialog.passwordInput.getText().toString())) {
                dialog.passwordInput.setError("enter new password");
            } else if (TextUtils.isEmpty(dialog.confirmPasswordInput.getText().toString())) {
                dialog.confirmPasswordInput.setError("conform the password");
            } else if ((dialog.confirmPasswordInput.getText().toString()).equals(dialog.passwordInput.getText().toString())) {
                if (dialog.isSubmitting) {
                    int len1 = dialog.passwordInput.getText().toString().length();
                    int len2 = dialog.confirmPasswordInput.getText().toString().length();
                    // Both lengths must be 4; for example, "1234" twice with terms agreed calls
                    // onPasswordCreated with both strings.
                    if (len1 == 4 && len2 == 4) {
                        dialog.listener.onPasswordCreated(dialog.passwordInput.getText().toString(), dialog.confirmPasswordInput.getText().toString());
                    } else {
                        Toast.makeText(dialog.getActivity(), "password must be four pin number", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(dialog.getActivity(), "Please agree the tearms and condition", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(dialog.getActivity(), "confirm password is not same", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
