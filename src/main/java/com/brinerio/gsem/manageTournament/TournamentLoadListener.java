/*
 * Turns the tournament details response into the lists that TournamentHomeFrag shows: teams, board
 * members, umpires, commentators, scorers and matches, each followed by a notify on its adapter.
 * It also sets the cancelled flag, the admin role, the settings, and the rules and awards text. It
 * joins the live score socket room for each match that is live or can toss. For admins, every
 * people list starts with an invite placeholder, and the team list does too while the joined count
 * differs from the configured count. Error and message callbacks only hide the progress bar.
 */
package com.brinerio.gsem.manageTournament;

import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;
import com.brinerio.gsem.tournament.BoardMember;
import com.brinerio.gsem.tournament.TeamDetails;
import com.brinerio.gsem.tournament.TournamentMatch;
import com.brinerio.gsem.tournament.TournamentMember;
import com.brinerio.gsem.tournament.TournamentUser;
import com.brinerio.gsem.tournament.UserDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TournamentLoadListener
implements ResponseListener {
    final TournamentHomeFrag frag;

    TournamentLoadListener(TournamentHomeFrag tournamentHomeFrag) {
        this.frag = tournamentHomeFrag;
    }

    @Override
    public void onError(String string) {
        this.frag.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onMessage(String string) {
        this.frag.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Teams and board members are cleared before parsing, so a JSON failure leaves them empty
        // while the later lists keep their old contents.
        this.frag.teams.clear();
        this.frag.boardMembers.clear();
        try {
            JSONObject data = response.getJSONObject("XSCData");
            // The key is optional; when it is absent, fixturesLocked keeps its earlier value.
            if (data.has("TOURNAMENT_CANCELED")) {
                this.frag.fixturesLocked = data.getBoolean("TOURNAMENT_CANCELED");
            }
            // role only ever becomes admin here, so a non-admin response does not reset the value
            // from an earlier load.
            if (data.getString("IS_ADMIN").equalsIgnoreCase("true")) {
                this.frag.role = "admin";
            }
            // Called after fixturesLocked and role have been set from this response.
            this.frag.updateFixturesVisibility();
            this.frag.tournamentSettings.parseJson(response.getJSONObject("XSCData"));
            // The configured team count must be numeric. A non-numeric value throws
            // NumberFormatException, which the JSONException handler below does not catch.
            this.frag.teamsJoinedAdapter.setSelectedPosition(Integer.parseInt(this.frag.tournamentSettings.getNoOfTeams()));
            this.frag.teamStatus = this.frag.tournamentSettings.getFixtureType();
            if (this.frag.tournamentSettings.getNotes() != null) {
                this.frag.tournamentSettings.getNotes().isEmpty();
            }
            JSONArray jSONArray = data.getJSONArray("TOURNAMENT_JOINED_TEAMS");
            this.frag.selectedIds.clear();
            // The placeholder depends on isAdmin and on the counts. For example, 6 joined out of 8
            // adds it, and 8 out of 8 does not.
            if (this.frag.isAdmin && jSONArray.length() != Integer.parseInt(this.frag.tournamentSettings.getNoOfTeams())) {
                // A TEAM_ID of 0 plus the fixture type builds the placeholder, not a real team.
                TeamDetails inviteTeam = new TeamDetails(new JSONObject().put("TEAM_ID", 0).put("FIXTURE_TYPE", this.frag.teamStatus));
                inviteTeam.setExtraInfo("invitie");
                this.frag.teams.add(inviteTeam);
            }
            for (int i = 0; i < jSONArray.length(); ++i) {
                TeamDetails team = new TeamDetails(jSONArray.getJSONObject(i));
                team.setExtraInfo("show");
                // Duplicate team ids are skipped. selectedIds was cleared above, so it only tracks
                // teams from this load.
                if (this.frag.selectedIds.contains("" + team.getTeamId())) continue;
                this.frag.teams.add(team);
                this.frag.selectedIds.add("" + team.getTeamId());
            }
            // counter holds the raw joined count with duplicates included, not the size of teams.
            this.frag.counter = jSONArray.length();
            this.frag.teamsJoinedAdapter.notifyDataSetChanged();
            jSONArray = data.getJSONArray("TOURNAMENT_BOARD_MEMBERS");
            this.frag.boardMembers.clear();
            if (this.frag.isAdmin) {
                // Appended first, so for admins position 0 is the invite slot and real members
                // start at 1.
                BoardMember inviteItem = new BoardMember(new JSONObject().put("USER_ID", 0));
                inviteItem.setStatus("invitie");
                this.frag.boardMembers.add(this.frag.boardMembers.size(), inviteItem);
            }
            for (int i = 0; i < jSONArray.length(); ++i) {
                BoardMember boardMember = new BoardMember(jSONArray.getJSONObject(i));
                boardMember.setStatus("show");
                // The admin note follows role, set from IS_ADMIN above, while the placeholder
                // follows the separate isAdmin field.
                if (this.frag.role.equals("admin")) {
                    boardMember.setNote("admin");
                }
                this.frag.boardMembers.add(this.frag.boardMembers.size(), boardMember);
            }
            // Rules and awards are stored as raw JSON array text.
            this.frag.rules = data.getJSONArray("TOURNAMENT_RULES").toString();
            this.frag.prizeAwards = data.getJSONArray("TOURNAMENT_AWARDS").toString();
            this.frag.boardMemberAdapter.notifyDataSetChanged();
            jSONArray = data.getJSONArray("TOURNAMENT_UMPIRES");
            this.frag.umpires.clear();
            if (this.frag.isAdmin) {
                UserDetails inviteItem = new UserDetails(new JSONObject().put("USER_ID", 0));
                inviteItem.setDetail("invitie");
                this.frag.umpires.add(this.frag.umpires.size(), inviteItem);
            }
            for (int i = 0; i < jSONArray.length(); ++i) {
                UserDetails umpire = new UserDetails(jSONArray.getJSONObject(i));
                umpire.setDetail("show");
                if (this.frag.role.equals("admin")) {
                    umpire.setNote("admin");
                }
                this.frag.umpires.add(this.frag.umpires.size(), umpire);
            }
            this.frag.umpiresAdapter.notifyDataSetChanged();
            jSONArray = data.getJSONArray("TOURNAMENT_COMMENTATOR");
            this.frag.commentators.clear();
            if (this.frag.isAdmin) {
                TournamentMember inviteItem = new TournamentMember(new JSONObject().put("USER_ID", 0));
                inviteItem.setStatus("invitie");
                this.frag.commentators.add(this.frag.commentators.size(), inviteItem);
            }
            for (int i = 0; i < jSONArray.length(); ++i) {
                TournamentMember commentator = new TournamentMember(jSONArray.getJSONObject(i));
                commentator.setStatus("show");
                if (this.frag.role.equals("admin")) {
                    commentator.setNote("admin");
                }
                this.frag.commentators.add(this.frag.commentators.size(), commentator);
            }
            this.frag.commentatorsAdapter.notifyDataSetChanged();
            jSONArray = data.getJSONArray("TOURNAMENT_SCORER");
            // Scorers from TOURNAMENT_SCORER are stored in the coaches list and shown through
            // coachAdapter.
            this.frag.coaches.clear();
            if (this.frag.isAdmin) {
                TournamentUser inviteItem = new TournamentUser(new JSONObject().put("USER_ID", 0));
                inviteItem.setRole("invitie");
                this.frag.coaches.add(this.frag.coaches.size(), inviteItem);
            }
            for (int i = 0; i < jSONArray.length(); ++i) {
                TournamentUser scorer = new TournamentUser(jSONArray.getJSONObject(i));
                scorer.setRole("show");
                if (this.frag.role.equals("admin")) {
                    scorer.setTag("admin");
                }
                this.frag.coaches.add(this.frag.coaches.size(), scorer);
            }
            this.frag.coachAdapter.notifyDataSetChanged();
            this.frag.matches.clear();
            this.frag.matchIds.clear();
            JSONArray matchArray = data.getJSONArray("TOURNAMENT_MATCHES");
            matchArray.length();
            for (int i = 0; i < matchArray.length(); ++i) {
                JSONObject matchObject = matchArray.getJSONObject(i);
                JSONObject matchDetails = matchObject.getJSONObject("MATCH_DETAILS");
                JSONObject scoreDetails = matchObject.getJSONObject("SCORE_DETAILS");
                TournamentMatch tournamentMatch = new TournamentMatch(matchDetails);
                tournamentMatch.updateScore(scoreDetails);
                // The join is sent before the duplicate check, so a repeated match id still
                // triggers a join; nothing is sent while the socket is null.
                if ((tournamentMatch.getType().equalsIgnoreCase("LIVE") || tournamentMatch.isCanToss()) && this.frag.liveScoreSocket != null) {
                    this.frag.liveScoreSocket.emit("join", "match_id_" + tournamentMatch.getMatchId());
                }
                // matchIds mirrors matches entry for entry and is used to drop duplicate ids.
                if (this.frag.matchIds.contains(tournamentMatch.getMatchId())) continue;
                // Unfinished matches go to the front, so they come out in reverse response order
                // ahead of finished ones, which keep their order. For example, A live, B
                // completed, C live gives C, A, B.
                if (!tournamentMatch.getType().equalsIgnoreCase("COMPLETED") && !tournamentMatch.getType().equalsIgnoreCase("ABANDONED")) {
                    this.frag.matchIds.add(0, tournamentMatch.getMatchId());
                    this.frag.matches.add(0, tournamentMatch);
                    continue;
                }
                this.frag.matchIds.add(tournamentMatch.getMatchId());
                this.frag.matches.add(tournamentMatch);
            }
            this.frag.matchPlanAdapter.notifyDataSetChanged();
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        // The bar is hidden even after a parse failure.
        this.frag.progressBar.setVisibility(View.GONE);
    }
}
