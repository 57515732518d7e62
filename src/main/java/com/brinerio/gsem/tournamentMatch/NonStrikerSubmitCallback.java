/*
 * Handles the reply to the non-striker submission. Every reply hides the fragment's progress view.
 * A message or error reply shows a toast with the reply text, and a successful reply tells the
 * fragment's listener which batsman is now the non-striker.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchModel;

import org.json.JSONObject;

class NonStrikerSubmitCallback implements ResponseListener {
    final private ChooseNonStrikerFragment nonStrikerFragment;

    NonStrikerSubmitCallback(ChooseNonStrikerFragment nonStrikerFragment) {
        this.nonStrikerFragment = nonStrikerFragment;
    }

    @Override
    public void onMessage(String result) {
        nonStrikerFragment.scorePlayersProgress.setVisibility(View.GONE);
        Toast.makeText(nonStrikerFragment.getContext(), "Invalid onError " + result, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject object) {
        nonStrikerFragment.scorePlayersProgress.setVisibility(View.GONE);
        // With no listener, a successful reply only hides the progress view.
        if (nonStrikerFragment.listener != null) {
            // The MatchModel carries only the non-striker id, with batsmanId turned into text, and
            // it is sent together with previousStageId.
            MatchModel match = new MatchModel();
            match.setNonStrikerId("" + nonStrikerFragment.batsmanId);
            nonStrikerFragment.listener.onMatchUpdated(nonStrikerFragment.previousStageId, match);
        }
    }

    @Override
    public void onError(String result) {
        nonStrikerFragment.scorePlayersProgress.setVisibility(View.GONE);
        Toast.makeText(nonStrikerFragment.getContext(), "Invalid onFail " + result, Toast.LENGTH_SHORT).show();
    }
}
