package com.brinerio.gsem.tournamentMatch;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * On success, reports the team replacement to teamCallback and then calls dismiss(). Message and error
 * results are only logged.
 */
class TournamentUpdateCallback implements ResponseListener {
    final ChooseTeamDialogFragment fragment;
    TournamentUpdateCallback(ChooseTeamDialogFragment fragment){this.fragment=fragment;}

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result"+ result);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // onTeamChosenWithGroup runs first. If it throws, the exception is printed and dismiss() is skipped.
        try {
            fragment.teamCallback.onTeamChosenWithGroup(fragment.replacingTeamId, fragment.teamName, fragment.teamNameSelected, fragment.replacingId);
            fragment.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result"+ result);
    }
}
