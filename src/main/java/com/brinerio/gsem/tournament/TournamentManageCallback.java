/*
 * Fills TournamentManageFrag from the tournament-details reply. It clears and rebuilds
 * fixtureItems from the joined teams and teamItems from the board members, sets the header texts
 * and image, and settles menu visibility and the admin role from flags in XSCData. It then
 * rebuilds the view pager and tabs. The progress bar is hidden after success, a message, an error
 * or a caught JSON failure.
 */
package com.brinerio.gsem.tournament;

import android.view.View;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TournamentManageCallback implements ResponseListener {
    final TournamentManageFrag frag;

    TournamentManageCallback(TournamentManageFrag tournamentManageFrag) {
        this.frag = tournamentManageFrag;
    }

    @Override
    public void onMessage(String str) {
        this.frag.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Both lists are cleared before parsing, so a repeated load replaces them instead of
        // appending.
        this.frag.fixtureItems.clear();
        this.frag.teamItems.clear();
        try {
            JSONObject data = response.getJSONObject("XSCData");
            // TOURNAMENT_CANCELED is optional, and when it is absent isFinished keeps its earlier
            // value.
            if (data.has("TOURNAMENT_CANCELED")) {
                this.frag.isFinished = data.getBoolean("TOURNAMENT_CANCELED");
            }
            if (this.frag.isFinished) {
                this.frag.threeDotMenu.setVisibility(View.GONE);
            }
            // Compared ignoring case, so "TRUE" also grants admin; this callback only ever sets
            // userRole to admin, never back.
            if (data.getString("IS_ADMIN").equalsIgnoreCase("true")) {
                this.frag.userRole = "admin";
            }
            // This callback only hides the menu, never shows it: finished tournaments lose it, and
            // knockout tournaments lose it for non-admins.
            if (data.getString("MATCH_FIXTURE_TYPE").equalsIgnoreCase("KnockOut") && !this.frag.userRole.equals("admin")) {
                this.frag.threeDotMenu.setVisibility(View.GONE);
            }
            // Called after userRole is settled, so role-dependent views use the value from this
            // reply.
            this.frag.updateRoleViews();
            this.frag.details.parseJson(response.getJSONObject("XSCData"));
            this.frag.tournamentName.setText(this.frag.details.getName());
            this.frag.tournamentAddress.setText(this.frag.details.getAddress());
            this.frag.tournamentType.setText(this.frag.details.getTournamentType());
            // Shows joined teams over capacity, e.g. "6 / 8".
            this.frag.noOfTeamsJoined.setText(this.frag.details.getTeamsJoined() + " / " + this.frag.details.getNoOfTeams());
            this.frag.startDateEndDate.setText(this.frag.formatDate(this.frag.details.getStartDate()) + " - " + this.frag.formatDate(this.frag.details.getEndDate()));
            this.frag.tournamentEnternceFees.setText("Entry Fees: " + this.frag.details.getEntranceFee());
            this.frag.lastDateOfEntry.setText("Last Entry Date: " + this.frag.formatDate(this.frag.details.getLastDateForEntry()));
            this.frag.matchCompletedStatus.setText(this.frag.details.statusText);
            this.frag.userRole.equals("admin");
            if (this.frag.details.getImageUrl() != null && !this.frag.details.getImageUrl().isEmpty()) {
                AppHelper.loadImageWithPlaceholder(this.frag.getActivity(), this.frag.tournamentImage, this.frag.details.getImageUrl(), R.drawable.priceicon);
            }
            // A missing TOURNAMENT_JOINED_TEAMS makes getJSONArray throw, and the catch then skips
            // everything below, including the pager setup.
            JSONArray joinedTeams = data.getJSONArray("TOURNAMENT_JOINED_TEAMS");
            for (int i = 0; i < joinedTeams.length(); i++) {
                TeamDetails teamDetails = new TeamDetails(joinedTeams.getJSONObject(i));
                teamDetails.setExtraInfo("show");
                // Adding at size() appends, so the server's order is kept.
                this.frag.fixtureItems.add(this.frag.fixtureItems.size(), teamDetails);
            }
            // Set from the joined-team count before the invite entry is added, so that entry is
            // not counted.
            this.frag.completedMatchCount = joinedTeams.length();
            // Admins get an extra "invite" entry while the tournament still has free slots
            if (this.frag.userRole.equals("admin") && !this.frag.details.getTeamsJoined().equals(this.frag.details.getNoOfTeams())) {
                // With 6 of 8 joined the invite row is added, with 8 of 8 it is not; it carries
                // GALLERY_ID 0 and the marker "invitie" instead of "show".
                TeamDetails inviteTeam = new TeamDetails(new JSONObject().put("GALLERY_ID", 0));
                inviteTeam.setExtraInfo("invitie");
                this.frag.fixtureItems.add(this.frag.fixtureItems.size(), inviteTeam);
            }
            JSONArray boardMembers = data.getJSONArray("TOURNAMENT_BOARD_MEMBERS");
            this.frag.teamItems.clear();
            for (int i2 = 0; i2 < boardMembers.length(); i2++) {
                BoardMember boardMember = new BoardMember(boardMembers.getJSONObject(i2));
                boardMember.setStatus("show");
                if (this.frag.userRole.equals("admin")) {
                    // For admin viewers each member row also gets the "admin" note on top of the
                    // "show" status.
                    boardMember.setNote("admin");
                }
                this.frag.teamItems.add(this.frag.teamItems.size(), boardMember);
            }
            // Admins always get a trailing invite row with USER_ID 0, even when the board list is
            // otherwise empty.
            if (this.frag.userRole.equals("admin")) {
                BoardMember inviteItem = new BoardMember(new JSONObject().put("USER_ID", 0));
                inviteItem.setStatus("invitie");
                this.frag.teamItems.add(this.frag.teamItems.size(), inviteItem);
            }
            // The pager is rebuilt only after both lists are complete.
            this.frag.setupViewPager(this.frag.viewPager);
            this.frag.tabLayout.setupWithViewPager(this.frag.viewPager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.frag.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(String str) {
        this.frag.progressBar.setVisibility(View.GONE);
    }
}
