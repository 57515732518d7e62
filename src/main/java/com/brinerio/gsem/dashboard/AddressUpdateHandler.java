/*
 * Handles the reply to an address update for a MatchDetailsViewFragment: each callback first hides
 * the fragment's progress indicator, and only a success copies the fragment's address field into
 * its addressid view.
 */
package com.brinerio.gsem.dashboard;

import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class AddressUpdateHandler implements ResponseListener {
    final MatchDetailsViewFragment fragment;

    AddressUpdateHandler(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.showProgress(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.showProgress(false);

        // Any exception while setting the text is shown as a short toast instead of being thrown
        // on.
        try {
            this.fragment.addressid.setText(this.fragment.address);
        } catch (Exception e) {
            Toast.makeText(this.fragment.getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
        this.fragment.showProgress(false);
    }
}
