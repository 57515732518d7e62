/*
 * Handles the reply to a bowler request made by ChooseBowlerFragment. Each callback hides the
 * fragment's progress view. onMessage and onError show a short toast with the text received, and
 * onSuccess reports the chosen bowler to the fragment's listener.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.MatchModel;

import org.json.JSONObject;

class BowlerRequestCallback implements ResponseListener {
    final ChooseBowlerFragment fragment;

    BowlerRequestCallback(ChooseBowlerFragment scorePlayersFragment) {
        fragment = scorePlayersFragment;
    }

    @Override
    public void onMessage(String value) {
        fragment.scorePlayersProgress.setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), "Invalid onError " + value, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(JSONObject responseData) {
        // Every callback hides the progress view; the other callbacks also show a toast.
        fragment.scorePlayersProgress.setVisibility(View.GONE);
        // The model carries only the bowler id, turned into text by the string concatenation, and
        // goes to the fragment's listener together with previousStageId.
        MatchModel model = new MatchModel();
        model.setBowlerId(fragment.bowlerId+"");
        fragment.listener.onMatchUpdated(fragment.previousStageId, model);
    }

    @Override
    public void onError(String value) {
        fragment.scorePlayersProgress.setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), "Invalid onFail " + value, Toast.LENGTH_SHORT).show();
    }
}
