/*
 * Turns the awards dialog's list into the JSON text sent on save. Each award becomes an object
 * with its id, trophy flag and amount. Trophy awards with an empty amount are collected into the
 * dialog's pending names, and saving only happens when at least one entry was built.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Save handler for the awards dialog. It turns each award into a JSON entry and hands the array to
 * saveAwards.
 */
class AwardsSaveClickListener implements View.OnClickListener {
  final TournamentAwardsPrizesEditDialog dialog;

  AwardsSaveClickListener(TournamentAwardsPrizesEditDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    JSONArray prizesArray = new JSONArray();
    JSONArray prizesArrayWithNames = new JSONArray();

    // Cleared first so a repeated click does not keep names left over from an earlier save.
    dialog.pendingNames.clear();

    for (int i = 0; i < dialog.awards.size(); i++) {
      try {
        JSONObject jsonObject = new JSONObject(), jsonObjectWithNames = new JSONObject();
        jsonObjectWithNames.put("AWARD_NAME", dialog.awards.get(i).getName());
        jsonObject.put("AWARD_ID", dialog.awards.get(i).getAwardId());
        jsonObjectWithNames.put("AWARD_ID", dialog.awards.get(i).getAwardId());
        // A trophy is sent as "0" and any other award as "1", in both arrays.
        if (dialog.awards.get(i).isTrophy()) {
          jsonObject.put("IS_TROPHY", "0");
          jsonObjectWithNames.put("IS_TROPHY", "0");
        } else {
          jsonObject.put("IS_TROPHY", "1");
          jsonObjectWithNames.put("IS_TROPHY", "1");
        }
        jsonObject.put("AMOUNT", dialog.awards.get(i).getAmount());
        jsonObjectWithNames.put("AMOUNT", dialog.awards.get(i).getAmount());
        jsonObject.put("ADDL_INFO", "");
        prizesArray.put(jsonObject);
        prizesArrayWithNames.put(jsonObjectWithNames);

        // Only trophy awards with an empty amount land in pendingNames; a non-trophy award with an
        // empty amount does not.
        if (dialog.awards.get(i).getAmount().equals("") && dialog.awards.get(i).isTrophy()){
          dialog.pendingNames.add(dialog.awards.get(i).getName());
        }

      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    String prizes = prizesArray.toString();
    String prizesWithNames = prizesArrayWithNames.toString();

    // Empty only when there were no awards or every entry threw while being built; then the user
    // sees a toast and saveAwards is skipped.
    if (prizesArray.length() == 0) {
      Toast.makeText(dialog.getActivity(), "select atleast one award and price", Toast.LENGTH_SHORT).show();
    } else {
      dialog.saveAwards(prizes);
    }

  }
}
