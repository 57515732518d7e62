/*
 * Handles the reply to the forget-password request sent by
 * TournamentPasswordFragment.forgotPassword: every outcome hides the progress bar, and only
 * success also calls onPinSent and shows a confirmation toast.
 */
package com.brinerio.gsem.tournamentJoin;

import android.widget.Toast;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class ForgotPasswordCallback implements ResponseListener {
    final TournamentPasswordFragment fragment;

    ForgotPasswordCallback(TournamentPasswordFragment tournamentPasswordFragment) {
        this.fragment = tournamentPasswordFragment;
    }

    @Override
    public void onError(String string) {
        // Error and message replies show the user nothing apart from hiding the spinner.
        this.fragment.showProgress(false);
    }

    @Override
    public void onMessage(String string) {
        this.fragment.showProgress(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.showProgress(false);
        this.fragment.onPinSent();
        Toast.makeText(this.fragment.getActivity(), "Pin sent your mobile number", Toast.LENGTH_SHORT).show();
    }
}
