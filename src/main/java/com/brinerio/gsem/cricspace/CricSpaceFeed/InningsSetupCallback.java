/*
 * Handles the innings-setup response and copies its values onto the owning InningsBeginsFragment.
 * If team A's substitute flag is false, it opens a player-selection bottom sheet for team A.
 * Otherwise, if team B's flag is false, it opens one for team B. The sheet's listener calls back
 * into the fragment's checkSubstitutePlayer once selection is done. After that the striker,
 * non-striker and bowler pickers are enabled. Any parse or lookup failure is printed and
 * swallowed, and the error and message callbacks do nothing.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournamentToss.ChooseMatchPlayersFragment;

import org.json.JSONObject;

class InningsSetupCallback implements ResponseListener {
    @Override
    public void onSuccess(JSONObject xsc_data) {
        /**
         * Store player details
         */

        try {
            JSONObject confirmTossData = null;
            confirmTossData = xsc_data.getJSONObject("XSCData");
            // This value is later passed as the last argument of
            // ChooseMatchPlayersFragment.newInstance for whichever team still needs selection.
            fragment.inningsNumber = confirmTossData.getInt("TOTAL_PLAYERS");


            JSONObject teamAPlayers = confirmTossData.getJSONObject("TEAM_A");
            JSONObject teamBPlayers = confirmTossData.getJSONObject("TEAM_B");

            // Both flags are stored on the fragment before any sheet opens, so the fragment can
            // see which teams were already done in this response.
            fragment.teamsLoaded = teamAPlayers.getBoolean("IS_SUBSTITUTE_SET");
            fragment.playersLoaded = teamBPlayers.getBoolean("IS_SUBSTITUTE_SET");

            // At most one sheet opens per response, and team A always comes first. Team B's sheet
            // opens only when team A's flag is already true.
            if(!teamAPlayers.getBoolean("IS_SUBSTITUTE_SET")){
                int matchTeamId = teamAPlayers.getInt("MATCH_TEAM_ID");
                ChooseMatchPlayersFragment chooseMatchPlayersFragment = ChooseMatchPlayersFragment.newInstance(fragment.matchId, String.valueOf(matchTeamId), fragment.inningsNumber);
                chooseMatchPlayersFragment.show(fragment.getChildFragmentManager(), "BOTTOM_SHEET_TOSS");

                // The listener keeps a reference to this callback so it can reach the fragment
                // after the sheet closes.
                FirstTeamSelectionCallback callback = new FirstTeamSelectionCallback(this);
                chooseMatchPlayersFragment.setListener(callback);
            }else if(!teamBPlayers.getBoolean("IS_SUBSTITUTE_SET")) {
                int matchTeamId = teamBPlayers.getInt("MATCH_TEAM_ID");
                ChooseMatchPlayersFragment chooseMatchPlayersFragment = ChooseMatchPlayersFragment.newInstance(fragment.matchId, String.valueOf(matchTeamId), fragment.inningsNumber);
                chooseMatchPlayersFragment.show(fragment.getChildFragmentManager(), "BOTTOM_SHEET_TOSS");

                SecondTeamSelectionCallback callback = new SecondTeamSelectionCallback(this);
                chooseMatchPlayersFragment.setListener(callback);
            }
            // These run after either branch, even while a sheet is open. If any JSON lookup above
            // throws, they are skipped and the pickers keep their previous state.
            fragment.selectStriker.setEnabled(true);
            fragment.selectNonStriker.setEnabled(true);
            fragment.selectBowler.setEnabled(true);

        }catch(Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onMessage(String message) {

    }

    /**
     * This is the fragment whose fields and views every callback in this package updates.
     */
    final InningsBeginsFragment fragment;

    InningsSetupCallback(InningsBeginsFragment inningsBeginsFragment) {
        fragment = inningsBeginsFragment;

    }
}
