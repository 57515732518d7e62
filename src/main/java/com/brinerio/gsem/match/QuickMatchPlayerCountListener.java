/*
 * Validates the quick-match form and, when it passes, sends the selected players' IDs with teamId
 * to QuickMatchFrag.createQuickMatch. Checks run in order: first the required fields, then a
 * player count from 3 to 16, then a team name and at least one selected player. Each failure shows
 * a toast and sends nothing.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.Toast;

class QuickMatchPlayerCountListener implements View.OnClickListener {
    final QuickMatchFrag quickMatchFrag;

    QuickMatchPlayerCountListener(QuickMatchFrag quickMatchFrag) {
        this.quickMatchFrag=quickMatchFrag;
    }

    @Override
    public void onClick(View view) {
        // Date, time, address and ground ID must be non-empty, both coordinates non-zero, and the
        // count field non-blank after trimming.
        if (!quickMatchFrag.selectedDate.equalsIgnoreCase("") && !quickMatchFrag.selectedTime.equalsIgnoreCase("") && !quickMatchFrag.locationAddress.equalsIgnoreCase("") && quickMatchFrag.latitude != 0 && quickMatchFrag.longitude != 0 && !quickMatchFrag.groundId.equalsIgnoreCase("") && !quickMatchFrag.noofPlayers.getText().toString().trim().equalsIgnoreCase("")) {
            // Inclusive range: 3 and 16 pass, while 2 or 17 fall to the messages below.
            if (Integer.parseInt(quickMatchFrag.noofPlayers.getText().toString().trim()) >= 3 && Integer.parseInt(quickMatchFrag.noofPlayers.getText().toString().trim()) <= 16) {
                if (!quickMatchFrag.teamBAuto.getText().toString().trim().equalsIgnoreCase("") && quickMatchFrag.selectedPlayers.size() != 0) {
                    // The number of selected players is not compared with totalPlayers here; two
                    // selected players pass with a count of 11.
                    quickMatchFrag.totalPlayers = Integer.parseInt(quickMatchFrag.noofPlayers.getText().toString().trim());
                    // playersJson is rebuilt on each click as bare player IDs in selection order.
                    quickMatchFrag.playersJson = new org.json.JSONArray();
                    for (int i = 0; i < quickMatchFrag.selectedPlayers.size(); i++) {
                        int playerId = quickMatchFrag.selectedPlayers.get(i).getPlayerId();
                        quickMatchFrag.playersJson.put(playerId);
                    }
                    // The button stops taking clicks until QuickMatchCreateCallback makes it
                    // clickable again, so one tap sends one request.
                    quickMatchFrag.createOpenMatch.setClickable(false);

                    quickMatchFrag.createQuickMatch(quickMatchFrag.playersJson, quickMatchFrag.teamId);
                } else {
                    Toast.makeText(quickMatchFrag.getContext(), "Please fill all required fields", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reached only with a count outside 3 to 16, so exactly one of the two toasts is
                // shown.
                quickMatchFrag.totalPlayers = Integer.parseInt(quickMatchFrag.noofPlayers.getText().toString().trim());
                if (quickMatchFrag.totalPlayers < 3) {
                    Toast.makeText(quickMatchFrag.getContext(), "need minimum 3 players to continue", Toast.LENGTH_SHORT).show();


                } else if (quickMatchFrag.totalPlayers > 16) {
                    Toast.makeText(quickMatchFrag.getContext(), "Enter upto 16 players to continue", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(quickMatchFrag.getContext(), "Please fill all required fields", Toast.LENGTH_SHORT).show();
        }
    }
}
