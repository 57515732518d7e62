/*
 * Fills the tournament details screen from the server reply to a details request. Every callback
 * first hides the progress indicator. onSuccess then copies fields from XSCData into the
 * activity's fields and views, appends award and rule items to the activity's lists and refreshes
 * their adapters. All parsing sits in one try block, so a missing or mistyped key stops it at that
 * point: earlier steps stay applied and later ones never run.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TournamentDetailsResponseListener implements ResponseListener {
    final TournamentDetailsViewActivity activity;

    TournamentDetailsResponseListener(TournamentDetailsViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        this.activity.setProgressVisible(false);
    }

    @Override
    public void onSuccess(JSONObject data) {
        this.activity.setProgressVisible(false);

        try {
            JSONObject jData = data.getJSONObject("XSCData");
            this.activity.openfireUsername = jData.getString("OPENFIRE_USERNAME");
            this.activity.adminPhone = jData.getString("CONTACT_NUMBER");
            this.activity.adminName = jData.getString("FULL_NAME");

            JSONArray tournamentAwards = jData.getJSONArray("TOURNAMENT_AWARDS");
            JSONArray tournamentRules = jData.getJSONArray("TOURNAMENT_RULES");


            // numberOfTeams is the team capacity. The counter shows joined over capacity; for
            // example, 5 joined of 8 shows "5/8".
            this.activity.numberOfTeams = jData.getInt("NO_OF_TEAMS");
            String tn_title = jData.getString("NAME");
            String no_of_teams = jData.getInt("NO_OF_TEAMS_JOINED") +
                    "/" + jData.getInt("NO_OF_TEAMS");

            // A full tournament shows "Fixed" whatever CAN_JOIN says. Otherwise, CAN_JOIN false
            // shows "Joined" and true shows "Join Tournament".
            if (this.activity.numberOfTeams == jData.getInt("NO_OF_TEAMS_JOINED")) {
                this.activity.joinTournament.setText("Fixed");
            } else {
                if (!jData.getBoolean("CAN_JOIN")) {
                    this.activity.joinTournament.setText("Joined");
                } else {
                    this.activity.joinTournament.setText("Join Tournament");
                }
            }


            String sDate = jData.getString("START_DATE");
            String eDate = jData.getString("END_DATE");
            this.activity.venueAddress = jData.getString("ADDRESS");

            this.activity.latitude = jData.getString("LATITUDE");
            this.activity.longitude = jData.getString("LONGITUDE");
            this.activity.entryFees = jData.getString("ENTRANCE_FEE");
            this.activity.playerCount = jData.getInt("PLAYERS_PER_TEAM");

            this.activity.tournamentImageUrl = jData.getString("IMAGE_URL");

            int over = jData.getInt("NO_OF_OVERS");
            int playersPerTeam = jData.getInt("PLAYERS_PER_TEAM");
            String type = jData.getString("MATCH_FIXTURE_TYPE");
            String date = jData.getString("LAST_DATE_FOR_ENTRY");

            this.activity.adminPhone = jData.getString("CONTACT_NUMBER");


            this.activity.txtTournamentName.setText(tn_title);
            this.activity.teamsCount.setText(no_of_teams);
            // Dates are reformatted by the activity's helpers: start and end as month dates, and
            // the last entry date with slashes.
            this.activity.startDate.setText(this.activity.toMonthDate(sDate));
            this.activity.endDate.setText(this.activity.toMonthDate(eDate));
            this.activity.tournamentLocation.setText(this.activity.venueAddress);
            this.activity.overPerMatch.setText(String.valueOf(over));
            this.activity.playerPerTeam.setText(String.valueOf(playersPerTeam));
            this.activity.tournamentType.setText(type);
            this.activity.lastDateEntry.setText(this.activity.toSlashDate(date));

            // A fee equal to the text "null" is shown as "00.00".
            if (!this.activity.entryFees.equals("null")) {
                this.activity.entryAmount.setText(this.activity.entryFees);
            } else {
                this.activity.entryAmount.setText("00.00");
            }


            // The image URL is the base URL plus the stored path. An empty path shows the
            // placeholder instead of requesting the bare base URL.
            String resultImage = AppHelper.baseUrl + this.activity.tournamentImageUrl;
            if (!this.activity.tournamentImageUrl.isEmpty()) {
                AppHelper.loadImageWithPlaceholder(this.activity.getApplicationContext(), this.activity.tournamentImage,
                        resultImage, R.drawable.no_team_image_icon_blue);
            } else {
                this.activity.tournamentImage.setImageResource(R.drawable.no_team_image_icon_blue);
            }

            // Awards are appended to prizeList without clearing it first. An amount equal to
            // "null" becomes "0000", and IS_TROPHY equal to 1 marks a trophy, while any other
            // value does not.
            for (int j = 0; j < tournamentAwards.length(); j++) {

                JSONObject awardData = tournamentAwards.getJSONObject(j);

                AwardItem item = new AwardItem();
                item.setNote(awardData.getString("AWARD_NAME"));
                item.setAmount(awardData.getString("AMOUNT").equals("null") ? "0000" : awardData.getString("AMOUNT"));

                if(awardData.getInt("IS_TROPHY") == 1)
                    item.setTrophy(true);
                else
                    item.setTrophy(false);

                this.activity.prizeList.add(item);
            }
            // Exactly one of the award list and the no-awards message is visible, depending on
            // whether prizeList has any items.
            if (this.activity.prizeList.size() > 0) {
                this.activity.prizeRecyclerview.setVisibility(View.VISIBLE);
                this.activity.noPrizeAwards.setVisibility(View.GONE);
            } else {
                this.activity.prizeRecyclerview.setVisibility(View.GONE);
                this.activity.noPrizeAwards.setVisibility(View.VISIBLE);
            }
            this.activity.prizeAdapter.notifyDataSetChanged();


            for (int j = 0; j < tournamentRules.length(); j++) {
                JSONObject ruleData = tournamentRules.getJSONObject(j);


                // A custom rule is added with only its text, taken from ADDL_INFO. A standard rule
                // takes its title from RULE and its name from RULE_OPTION.
                if(ruleData.getBoolean("IS_CUSTOM_RULE"))
                {
                    TournamentRule tRule = new TournamentRule();
                    tRule.setTitle(ruleData.getString("ADDL_INFO"));

                    this.activity.rulesList.add(tRule);
                }
                else {
                    TournamentRule tRule = new TournamentRule();
                    tRule.setTitle(ruleData.getString("RULE"));
                    tRule.setRuleName(ruleData.getString("RULE_OPTION"));
                    this.activity.rulesList.add(tRule);
                }
            }
            // With no rules, the list is hidden. The no-rules view's visibility is changed only
            // when rules exist.
            if (this.activity.rulesList.size() > 0) {
                this.activity.rulesRecyclerview.setVisibility(View.VISIBLE);
                this.activity.noRules.setVisibility(View.GONE);
            } else {
                this.activity.rulesRecyclerview.setVisibility(View.GONE);
            }
            this.activity.rulesAdapter.notifyDataSetChanged();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        this.activity.setProgressVisible(false);
    }
}
