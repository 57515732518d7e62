/*
 * Does the same list building for ChooseTeamDialogFragment as TeamsLoadCallback, but from
 * tournament teams. Each row carries a tournament-team id, a team id and a group id, and the two
 * league teams are left out of the list with their team ids stored on the dialog. Selections go to
 * TeamSelectionListener.
 */
package com.brinerio.gsem.tournamentMatch;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class TournamentTeamsLoadCallback implements ResponseListener{
  final ChooseTeamDialogFragment owner;

  TournamentTeamsLoadCallback(ChooseTeamDialogFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onMessage(String result) {

    Log.e("onError","result"+result);
  }

  @Override
  public void onSuccess(JSONObject resposnse) {

    try{
      JSONArray groupes= resposnse.getJSONArray("XSCData");
      JSONObject teamObj;
      if(groupes.length()>0)
      {
        for(int i=0;i<groupes.length();i++)
        {
          teamObj= groupes.getJSONObject(i);
          // loadedTeamId holds the tournament-team id, and that id is what gets compared with
          // leagueTeamOne and leagueTeamTwo.
          owner.loadedTeamId = teamObj.getInt("TOURNAMENT_TEAM_ID");
          // selectedTeamIndex holds the row's TEAM_ID, not a list position. It goes into each
          // TeamEntry and, for the league teams, into selectedTeamOne or selectedTeamTwo.
          owner.selectedTeamIndex = teamObj.getInt("TEAM_ID");
          owner.loadedTeamName = teamObj.getString("TEAM_NAME");
          owner.loadedTeamImageUrl = teamObj.getString("TEAM_IMAGE_URL");
          // Android's org.json returns a JSON null from getString as the text "null", so such rows
          // get group 0. A missing key throws and ends the whole load in the catch.
          if(teamObj.getString("TOURNNAMENT_GROUP_ID")!=null&&!teamObj.getString("TOURNNAMENT_GROUP_ID").equalsIgnoreCase("null")){
            owner.loadedTeamGroupId = teamObj.getInt("TOURNNAMENT_GROUP_ID");
          }else{
            owner.loadedTeamGroupId = 0;
          }
          if(owner.leagueTeamOne != owner.loadedTeamId && owner.leagueTeamTwo != owner.loadedTeamId) {
            owner.teams.add(new TeamEntry(owner.loadedTeamId, owner.loadedTeamImageUrl, owner.loadedTeamName, owner.loadedTeamGroupId, owner.selectedTeamIndex));
          }
          // Example: with leagueTeamOne 12, a row with TOURNAMENT_TEAM_ID 12 and TEAM_ID 40 is not
          // listed and sets selectedTeamOne to 40.
          if(owner.leagueTeamOne == owner.loadedTeamId) {
            owner.selectedTeamOne = owner.selectedTeamIndex;
          }else if(owner.leagueTeamTwo == owner.loadedTeamId) {
            owner.selectedTeamTwo = owner.selectedTeamIndex;
          }
        }
      }
      if(owner.teams.size()==0)
      {
        owner.noTeamText.setVisibility(View.VISIBLE);
        owner.headingText.setVisibility(View.GONE);
        owner.teamRecycler.setVisibility(View.GONE);
        owner.chooseButton.setVisibility(View.GONE);
      }
      owner.teamAdapter=new TeamChooserAdapter(owner.getContext(),owner.teams,owner,new TeamSelectionListener(this));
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
