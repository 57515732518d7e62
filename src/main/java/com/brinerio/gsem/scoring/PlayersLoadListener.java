/*
 * Turns each entry of the XSCData array into a PlayerScoreCard and appends it to ScoreActivity's
 * scorerPlayers. Striker, bowling, fours and average are reset on each card.
 */
package com.brinerio.gsem.scoring;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class PlayersLoadListener implements ResponseListener {
  final ScoreActivity activity;

  PlayersLoadListener(ScoreActivity activity) {
    this.activity = activity;
  }

  public void onError(String error) {
  }

  public void onMessage(String message) {
  }

  public void onSuccess(JSONObject response) {
    try {
      JSONArray jsonArray = response.getJSONArray("XSCData");
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject jsonObject = jsonArray.getJSONObject(i);
        PlayerScoreCard scoreCard = new PlayerScoreCard();
        scoreCard.setPlayerId(jsonObject.getString("FULL_NAME"));
        scoreCard.setTeamName(jsonObject.getString("IMAGE_URL"));
        scoreCard.setBalls(jsonObject.getInt("USER_ID"));
        scoreCard.setRuns(jsonObject.getInt("USER_ID"));
        scoreCard.setWickets(jsonObject.getInt("USER_ID"));
        scoreCard.setStriker(false);
        scoreCard.setFours(0);
        scoreCard.setAverage(0.0F);
        scoreCard.setBowling(false);
        // Cards are appended without clearing, so a second response adds to the existing list.
        this.activity.scorerPlayers.add(scoreCard);
      }
    } catch (Exception ex) {
      System.out.println("err " + ex.toString());
    }
  }
}
