/*
 * Validates the PIN form when the submit button is tapped and hands a valid PIN to the parent
 * listener. Which form is checked depends on whether existUserLayout is visible: the existing-user
 * path ends in onTermsChanged and the new-user path ends in onPasswordCreated. Each failed check
 * shows either a field error or a toast and makes no listener call.
 */
package com.brinerio.gsem.tournamentJoin;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class PasswordSubmitClickListener implements View.OnClickListener {
    final TournamentPasswordFragment fragment;
    /**
     * Supplies the window token used to hide the soft keyboard before any check runs.
     */
    final View rootView;

    PasswordSubmitClickListener(TournamentPasswordFragment tournamentPasswordFragment, View view) {
        this.fragment = tournamentPasswordFragment;
        this.rootView = view;
    }

    @Override
    public void onClick(View view) {
        String newPin;
        String confirmPin;
        ((InputMethodManager) this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.rootView.getWindowToken(), 0);

        // This branch runs when the existing-user form is shown.
        if (this.fragment.existUserLayout.getVisibility() == View.VISIBLE) {
            // Checks run in order: empty field, then terms accepted, then length. For example, a
            // three-character PIN with terms unticked shows the terms toast, not the length toast.
            if (TextUtils.isEmpty(this.fragment.oldPassword.getText().toString())) {
                this.fragment.oldPassword.setError("enter password");
            } else if (this.fragment.agreedToTerms) {
                // Exactly four characters are accepted: 1234 passes, while 123 or 12345 shows the
                // toast.
                if (this.fragment.oldPassword.getText().toString().length() == 4) {
                    this.fragment.listener.onTermsChanged(this.fragment.oldPassword.getText().toString(), this.fragment.pinExists, this.fragment.tournamentIdText);
                } else {
                    Toast toast = Toast.makeText(this.fragment.getActivity(), "password must be four pin number", Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                Toast toast = Toast.makeText(this.fragment.getActivity(), "Please agree the terms and condition", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else if (TextUtils.isEmpty(this.fragment.newPassword.getText().toString())) {
            this.fragment.newPassword.setError("enter new password");
        } else if (TextUtils.isEmpty(this.fragment.confirmPassword.getText().toString())) {
            this.fragment.confirmPassword.setError("conform the password");
        } else if (this.fragment.confirmPassword.getText().toString().equals(this.fragment.newPassword.getText().toString())) {
            if (this.fragment.agreedToTerms) {
                newPin = this.fragment.newPassword.getText().toString();
                confirmPin = this.fragment.confirmPassword.getText().toString();
                // The two strings are equal at this point, so checking both lengths gives the same
                // result as checking one.
                if (newPin.length() != 4 || confirmPin.length() != 4) {
                    Toast toast = Toast.makeText(this.fragment.getActivity(), "password must be four pin number", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // Both entries are passed on together with the tournament id as text.
                    this.fragment.listener.onPasswordCreated(this.fragment.newPassword.getText().toString(), this.fragment.confirmPassword.getText().toString(), this.fragment.tournamentIdText);
                }
            } else {
                Toast toast = Toast.makeText(this.fragment.getActivity(), "Please agree the terms and condition", Toast.LENGTH_SHORT);
                toast.show();
            }
        } else {
            Toast toast = Toast.makeText(this.fragment.getActivity(), "confirm password is not same", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
