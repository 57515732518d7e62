/*
 * Turns a team search reply into the rows of a QuickMatchFrag's team list, writing into the
 * fragment's teamResults, resultTeam fields, adapter and two views. The team whose id equals the
 * fragment's chosenTeamId is filtered out. Error and message replies are only logged.
 */
package com.brinerio.gsem.match;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.scoring.ScorePlayer;

import org.json.JSONArray;
import org.json.JSONObject;

class QuickMatchTeamsCallback implements ResponseListener{
    final QuickMatchFrag fragment;

    QuickMatchTeamsCallback(QuickMatchFrag frag) {
        fragment = frag;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Clearing and refreshing before parsing removes the old rows, even when the reply turns
        // out to be malformed.
        try {
            fragment.teamResults.clear();
            fragment.teamAdapter.notifyDataSetChanged();
            JSONArray teamDetails = response.getJSONArray("XSCData");
            if (teamDetails.length() > 0) {
                for (int i = 0; i < teamDetails.length(); i++) {
                    JSONObject c = teamDetails.getJSONObject(i);
                    // These fragment fields are overwritten for each entry and keep the last
                    // entry's values when the loop ends.
                    fragment.resultTeamId = c.getInt("TEAM_ID");
                    fragment.resultTeamName = c.getString("TEAM_NAME");
                    fragment.resultTeamImageUrl = c.getString("IMAGE_URL");
                    // A team whose TEAM_ID equals chosenTeamId is never added to the results.
                    if(fragment.chosenTeamId !=fragment.resultTeamId){
                        fragment.teamResults.add(new ScorePlayer(
                                fragment.resultTeamId,fragment.resultTeamName, fragment.resultTeamImageUrl ));
                    }
                    // The visibility check runs inside the loop, after each entry, so only the
                    // state after the last entry matters. For example, if the first of two entries
                    // is the chosen team, the "no team" view shows at first and is hidden once the
                    // second team is added.
                    if(fragment.teamResults.size()==0){
                        fragment.noTeamFound.setVisibility(View.VISIBLE);
                        fragment.teamBListRecycler.setVisibility(View.GONE);
                    }else {
                        fragment.noTeamFound.setVisibility(View.GONE);
                        fragment.teamBListRecycler.setVisibility(View.VISIBLE);
                    }
                }
            } else{
                fragment.noTeamFound.setVisibility(View.VISIBLE);
                fragment.teamBListRecycler.setVisibility(View.GONE);
            }
            fragment.teamAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String result) {
        Log.e("onFail", "result"+result);
    }

    @Override
    public void onMessage(String result) {
        Log.e("onError", "result"+result);
    }
}
