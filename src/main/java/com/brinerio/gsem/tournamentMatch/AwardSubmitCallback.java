package com.brinerio.gsem.tournamentMatch;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class AwardSubmitCallback implements ResponseListener {
    final ManOfMatchFragment hostFragment;

    AwardSubmitCallback(ManOfMatchFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onMessage(String result) {
        hostFragment.nextButton.setVisibility(View.VISIBLE);
        hostFragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject result) {
        // Notifies the host's AwardCallbacks before hiding the progress bar. Message and error
        // results hide the progress bar and show the next button again.
        hostFragment.awardCallbacks.onTeamSelect();
        hostFragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String result) {
        hostFragment.nextButton.setVisibility(View.VISIBLE);
        hostFragment.progressBar.setVisibility(View.GONE);
    }
}
