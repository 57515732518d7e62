/*
 * Builds the team list for ChooseTeamDialogFragment from the reply, leaving out the two league
 * teams. It then installs a new TeamChooserAdapter whose selections go to
 * ReplacementTeamSelectListener. onMessage and onError only log.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class TeamsLoadCallback implements ResponseListener{
  final ChooseTeamDialogFragment owner;

  TeamsLoadCallback(ChooseTeamDialogFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onMessage(String result) {

    Log.e("onError","result"+result);
  }

  @Override
  public void onSuccess(JSONObject resposnse) {

    // An exception partway through keeps the teams already added but skips installing the adapter.
    try{
      JSONArray groupes= resposnse.getJSONArray("XSCData");
      JSONObject teamObj;

      if(groupes.length()>0)
      {
        for(int i=0;i<groupes.length();i++)
        {
          teamObj= groupes.getJSONObject(i);
          // The loaded* fields on the dialog hold the current row only; after the loop they keep
          // the last row's values.
          owner.loadedTeamId = teamObj.getInt("TEAM_ID");
          owner.loadedTeamName = teamObj.getString("TEAM_NAME");
          owner.loadedTeamImageUrl = teamObj.getString("TEAM_IMAGE_URL");
          if(owner.leagueTeamOne != owner.loadedTeamId && owner.leagueTeamTwo != owner.loadedTeamId) {
            owner.teams.add(new TeamEntry(owner.loadedTeamId, owner.loadedTeamImageUrl, owner.loadedTeamName));
          }
        }
      }
      // When nothing is left, for example when both returned teams are the league teams, the
      // no-team text is shown and the list, heading and button are hidden. The empty adapter is
      // still installed.
      if(owner.teams.size()==0)
      {
        owner.noTeamText.setVisibility(View.VISIBLE);
        owner.headingText.setVisibility(View.GONE);
        owner.teamRecycler.setVisibility(View.GONE);
        owner.chooseButton.setVisibility(View.GONE);
      }
      owner.teamAdapter=new TeamChooserAdapter(owner.getContext(),owner.teams,owner,new ReplacementTeamSelectListener(this));
      owner.teamRecycler.setAdapter(owner.teamAdapter);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  @Override
  public void onError(String result) {

    Log.e("onFail","result"+result);
  }
}
