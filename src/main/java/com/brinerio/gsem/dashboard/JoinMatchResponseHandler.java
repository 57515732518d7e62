/*
 * Handles the reply to a join-match request from a MatchDetailsViewFragment. Each callback hides
 * the progress indicator. On success the join button is hidden but keeps its space, the challenge
 * button is removed from layout, the sheet's listener, if one is set, is told the fragment's
 * position was selected, and a confirmation toast is shown.
 */
package com.brinerio.gsem.dashboard;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class JoinMatchResponseHandler implements ResponseListener {
    final MatchDetailsViewFragment fragment;

    JoinMatchResponseHandler(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message) {
        this.fragment.showProgress(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.showProgress(false);
        this.fragment.btnJoinMatch.setVisibility(View.INVISIBLE);
        this.fragment.challengeBtn.setVisibility(View.GONE);
        MatchDetailsViewFragment viewFragment = this.fragment;
        if (viewFragment.detailsListener != null) viewFragment.detailsListener.onMatchSelected(viewFragment.position);
        Toast.makeText(this.fragment.getContext(), "Match joined successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        this.fragment.showProgress(false);
    }
}
