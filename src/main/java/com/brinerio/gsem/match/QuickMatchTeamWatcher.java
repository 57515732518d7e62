package com.brinerio.gsem.match;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brinerio.gsem.helpers.RequestManager;

class QuickMatchTeamWatcher implements TextWatcher {
    final QuickMatchFrag frag;

    QuickMatchTeamWatcher(QuickMatchFrag frag) {
        this.frag = frag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        RequestManager.getInstance(frag.getActivity()).getRequestQueue().cancelAll(frag.analyticsTag);

        frag.teamSearchKey = String.valueOf(s);
        frag.teamListLayout.setVisibility(View.VISIBLE);

        // teamId is kept only while the typed text still equals the chosen teamName, ignoring
        // case.
        if (!frag.teamName.equalsIgnoreCase(frag.teamSearchKey)) {
            // Reset the team
            frag.teamId = 0;
        }

        // Reset the chosen team id
        frag.chosenTeamId = 0;

        frag.fetchTeams();

        // The loop stops at the first matching entry in teamResults, so that entry decides.
        // chosenTeamId is its id if its name matches the trimmed teamBAuto text, ignoring case,
        // and 0 otherwise. An empty list leaves 0.
        for (int i = 0; i < frag.teamResults.size(); i++) {
            if (frag.teamResults.get(i).getName().equalsIgnoreCase(frag.teamBAuto.getText().toString().trim())) {
                frag.chosenTeamId = frag.teamResults.get(i).getPlayerId();
                break;
            } else {
                // Reset if the team autotext is not equal to this team name
                frag.chosenTeamId = 0;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
