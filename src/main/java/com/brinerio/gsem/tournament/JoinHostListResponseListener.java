/*
 * Handles the reply to the tournament list request for TournamentJoinandHostList, clearing the
 * loading state on every outcome. On success it rebuilds the owner's tournaments list with one
 * Tournament per XSCData entry and refreshes the adapter. It then shows the list if any tournament
 * arrived, or the message text if none did. A parse failure refreshes the adapter and shows the
 * exception message as a toast.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.model.Tournament;

import org.json.JSONArray;
import org.json.JSONObject;

class JoinHostListResponseListener implements ResponseListener {
  final TournamentJoinandHostList owner;

  JoinHostListResponseListener(TournamentJoinandHostList owner) {
    this.owner = owner;
  }

  @Override
  public void onMessage(String msg) {
    owner.setLoadingState(false);
  }

  @Override
  public void onSuccess(JSONObject response) {
    owner.setLoadingState(false);
      JSONArray data;
      // The list is emptied before parsing, so a reply without XSCData leaves it empty rather than
      // stale.
      owner.tournaments.clear();
      try {
        data = response.getJSONArray("XSCData");
        for (int i = 0; i < data.length(); i++) {
          JSONObject item = data.getJSONObject(i);
          Tournament tournament = new Tournament(item);
          owner.tournaments.add(tournament);
        }
        owner.tournamentAdapter.notifyDataSetChanged();
        if (owner.tournaments.size() > 0) {
          owner.recyclerTournaments.setVisibility(View.VISIBLE);
          owner.txtMsg.setVisibility(View.INVISIBLE);
        } else {
          owner.recyclerTournaments.setVisibility(View.GONE);
          owner.txtMsg.setVisibility(View.VISIBLE);
        }
      } catch (Exception e) {
          owner.tournamentAdapter.notifyDataSetChanged();
          owner.showToast(e.getMessage());
      }
  }

  @Override
  public void onError(String error) {
    owner.setLoadingState(false);
  }
}
