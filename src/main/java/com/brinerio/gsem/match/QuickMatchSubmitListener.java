/*
 * Validates the quick-match form and, instead of contacting the server, packs the match details
 * into a Bundle for the fragment's listener through onMatchCreated. It applies the same
 * required-field and 3-to-16 checks as QuickMatchPlayerCountListener. It also requires at least
 * totalPlayers selected players. The players travel under PLAYERS as a JSON array string of
 * objects, so whoever receives the Bundle has to parse that string back.
 */
package com.brinerio.gsem.match;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class QuickMatchSubmitListener implements View.OnClickListener {
    final QuickMatchFrag quickMatchFrag;

    QuickMatchSubmitListener(QuickMatchFrag quickMatchFrag) {
        this.quickMatchFrag=quickMatchFrag;
    }

    @Override
    public void onClick(View view) {
        // Any empty required string, a zero latitude or longitude, or a blank count gives the
        // generic toast.
        if (!quickMatchFrag.selectedDate.equalsIgnoreCase("") && !quickMatchFrag.selectedTime.equalsIgnoreCase("") && !quickMatchFrag.locationAddress.equalsIgnoreCase("") && quickMatchFrag.latitude != 0 && quickMatchFrag.longitude != 0 && !quickMatchFrag.groundId.equalsIgnoreCase("") && !quickMatchFrag.noofPlayers.getText().toString().trim().equalsIgnoreCase("")) {
            // The count must lie from 3 to 16 inclusive.
            if (Integer.parseInt(quickMatchFrag.noofPlayers.getText().toString().trim()) >= 3 && Integer.parseInt(quickMatchFrag.noofPlayers.getText().toString().trim()) <= 16) {
                if (!quickMatchFrag.teamBAuto.getText().toString().trim().equalsIgnoreCase("") && quickMatchFrag.selectedPlayers.size() != 0) {
                    quickMatchFrag.totalPlayers = Integer.parseInt(quickMatchFrag.noofPlayers.getText().toString().trim());
                    // Enough players must be selected for the declared count. Example: a count of
                    // 5 with 3 selected shows "Select Atleast 5 Players"; with 5 or more selected,
                    // every selected player is sent.
                    if (quickMatchFrag.selectedPlayers.size() >= quickMatchFrag.totalPlayers) {
                        // Each object holds PLAYER_ID, PLAYER_NAME and PLAYER_IMAGE; a
                        // JSONException while filling one still appends the partly filled object.
                        quickMatchFrag.playersJson = new JSONArray();
                        for (int i = 0; i < quickMatchFrag.selectedPlayers.size(); i++) {
                            int playerId = quickMatchFrag.selectedPlayers.get(i).getPlayerId();
                            String playerName = quickMatchFrag.selectedPlayers.get(i).getName();
                            String playerImage = quickMatchFrag.selectedPlayers.get(i).getPicUrl();

                            JSONObject obj = new JSONObject();
                            try {
                                obj.put("PLAYER_ID", playerId);
                                obj.put("PLAYER_NAME", playerName);
                                obj.put("PLAYER_IMAGE", playerImage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            quickMatchFrag.playersJson.put(obj);
                        }

                        // Bundle keys are TEAM_NAME, MATCH_DATE, MATCH_TIME, ADDRESS, GROUND_ID,
                        // LATITUDE, LONGITUDE, TEAM_IMAGE, PLAYERS, TEAM_ID and TOTAL_PLAYERS; a
                        // teamId of 0 is passed as 0.
                        Bundle results = new Bundle();
                        try {
                            results.putString("TEAM_NAME", quickMatchFrag.teamBAuto.getText().toString().trim());
                            results.putString("MATCH_DATE", quickMatchFrag.selectedDate);
                            results.putString("MATCH_TIME", quickMatchFrag.selectedTime);
                            results.putString("ADDRESS", quickMatchFrag.locationAddress);
                            results.putString("GROUND_ID", quickMatchFrag.groundId);
                            results.putDouble("LATITUDE", quickMatchFrag.latitude);
                            results.putDouble("LONGITUDE", quickMatchFrag.longitude);
                            results.putString("TEAM_IMAGE", quickMatchFrag.teamImageUrl);
                            results.putString("PLAYERS", quickMatchFrag.playersJson.toString());
                            if (quickMatchFrag.teamId == 0) {
                                results.putInt("TEAM_ID", 0);
                            } else {
                                results.putInt("TEAM_ID", quickMatchFrag.teamId);
                            }
                            results.putInt("TOTAL_PLAYERS", quickMatchFrag.totalPlayers);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // With no listener set, the validated Bundle is dropped and the user sees
                        // no response.
                        if (quickMatchFrag.listener != null) {
                            quickMatchFrag.listener.onMatchCreated(results);
                        }
                    } else {
                        Toast.makeText(quickMatchFrag.getActivity(), "Select Atleast " + quickMatchFrag.totalPlayers + " Players", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(quickMatchFrag.getContext(), "Please fill all required fields", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Reached only with an out-of-range count, so exactly one of the two toasts is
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
