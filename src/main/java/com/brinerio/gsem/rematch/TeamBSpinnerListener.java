/*
 * Reacts to the team B spinner. Each selection resets step and teamSize and cancels the fragment's
 * pending requests by trackingTag. Position 0 then loads other players with step 1, and position 1
 * searches with teamSize 1 and step 0.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.AdapterView;

import com.brinerio.gsem.helpers.RequestManager;

class TeamBSpinnerListener implements AdapterView.OnItemSelectedListener
{
    final ReMatchChooseTeamBFragment fragment;

    TeamBSpinnerListener(ReMatchChooseTeamBFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        fragment.step = 0;
        fragment.teamSize = 0;

        // Cancelling first keeps replies from the previous choice from reaching the lists;
        // positions other than 0 and 1 stop after this.
        RequestManager.getInstance(fragment.getActivity()).getRequestQueue().cancelAll(fragment.trackingTag);

        if (position == 0) {
            fragment.step = 1;
            fragment.loadOtherPlayers(fragment.playerName, "");
        }
        else if (position == 1) {
            fragment.teamSize = 1;
            fragment.searchPlayers(fragment.playerName, fragment.teamSize, fragment.step, "");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) { }
}
