/*
 * Response listener that stores the tournament id from the reply's XSCData object on
 * SponserFragment, and then loads the sponsor list with that id.
 */
package com.brinerio.gsem.manageTournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class TournamentIdResponseCallback implements ResponseListener {
  final SponserFragment fragment;

  TournamentIdResponseCallback(SponserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onMessage(String msg) {
  }

  @Override
  public void onSuccess(JSONObject json) {
    try{
      JSONObject object=json.getJSONObject("XSCData");

      // Without TOURNAMENT_ID the fragment keeps its earlier id but still loads. A missing XSCData
      // object throws before the load, and the exception is only printed.
      if(object.has("TOURNAMENT_ID")){
        this.fragment.tournamentId =object. getString("TOURNAMENT_ID");

      }
      fragment.loadSponsorDetails();

    }catch (JSONException e){

      e.printStackTrace();
    }
  }

  @Override
  public void onError(String error) {
  }
}
