/*
 * Sends the award winners chosen in BestBowlerFragment to the server when the submit button is
 * tapped. A player counts as chosen when isRetired() is true, a flag that BowlerRowSelectListener
 * toggles. Each chosen player's getFours() value goes into the WINNER_ID array. The request goes
 * through AppHelper.callApi with an AwardSaveCallback, which later clears the spinner.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import org.json.JSONArray;
import org.json.JSONObject;

class AwardSubmitListener implements View.OnClickListener {
  final BestBowlerFragment fragment;

  AwardSubmitListener(BestBowlerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(final View view) {
    // The next button stays hidden until AwardSaveCallback restores it on error or message,
    // or until the check below finds no selected player.
    this.fragment.nextButton.setVisibility(View.GONE);
    this.fragment.progressBar.setVisibility(View.VISIBLE);
    PlayerScoreCard selectedPlayer = new PlayerScoreCard();
    int index;
    // When the loop ends, selectedPlayer is the last flagged player. If no player is flagged it
    // stays the freshly built card, and that card's isRetired() decides which branch runs below.
    for (index = 0; index < this.fragment.playerList.size(); index++) {
      if (this.fragment.playerList.get(index).isRetired()) {
        selectedPlayer = this.fragment.playerList.get(index);
      }
    }

    if (selectedPlayer.isRetired()) {
      JSONArray winners = new JSONArray();
      index = 0;
      // With three players where players 0 and 2 are flagged, WINNER_ID becomes [getFours() of
      // player 0, getFours() of player 2].
      while (index < this.fragment.playerList.size()) {
        if (this.fragment.playerList.get(index).isRetired()) {
          winners.put(this.fragment.playerList.get(index).getFours());
        }

        index++;
      }

      // A failing put is swallowed, so the request is still sent with whatever keys were added
      // before the failure.
      JSONObject request = new JSONObject();
      try {
        request.put("DEVICE_KEY", AppHelper.getDeviceKey(this.fragment.getContext()));
        request.put("TOURNAMENT_ID", this.fragment.tournamentId);
        request.put("AWARD_ID", this.fragment.awardTeamId);
        request.put("WINNER_ID", winners);
      } catch (final Exception ignored) {
      }

      AppHelper.callApi("Tournament", "add-tournament-award-winners", request.toString(), this.fragment.logTag, this.fragment.getContext(), new AwardSaveCallback(this));
    } else {
      this.fragment.progressBar.setVisibility(View.GONE);
      this.fragment.nextButton.setVisibility(View.VISIBLE);
      Toast.makeText(this.fragment.getActivity(), "Please Select player", Toast.LENGTH_SHORT).show();
    }
  }
}
