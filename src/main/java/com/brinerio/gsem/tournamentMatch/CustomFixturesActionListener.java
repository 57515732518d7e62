/*
 * Routes taps on fixture rows to actions on the owning CustomFixturesFragment, using its
 * leagueMatches list and its isAdmin and cancelled flags. A match tap shows the scorecard for a
 * finished match. For admins it can instead show a live-match toast or open a schedule dialog that
 * reports back to the fragment. Team taps open a transfer dialog for admins on unscheduled
 * matches, group taps toggle read-only on every item, and the group-name prompt calls
 * fragment.updateGroupName. Every handler indexes leagueMatches by the adapter position, so that
 * list must stay in step with what the adapter shows.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.match.ViewFullScoreCardFrag;

class CustomFixturesActionListener implements CustomFixturesAdapter.FixtureActionListener {
    /**
     * Shared by every handler: it supplies the match list, the admin and cancelled flags, the
     * fragment manager for dialogs and the adapter to refresh.
     */
    final CustomFixturesFragment fragment;

    CustomFixturesActionListener(CustomFixturesFragment customFixturesFragment) {
        fragment = customFixturesFragment;
    }

    @Override
    public void onMatchClicked(int position) {
        // The adapter position is used directly as the list index, so a position outside
        // leagueMatches throws.
        MatchItem matchItem = fragment.leagueMatches.get(position);
        int matchId = matchItem.getMatchId();
        int teamATournamentId = matchItem.getTeamATournamentId();
        int teamBTournamentId = matchItem.getTeamBTournamentId();
        int teamAId = matchItem.getTeamAId();
        int teamBId = matchItem.getTeamBId();
        String level = matchItem.getLevel();
        String status = matchItem.getStatus();
        // Non-admins, and admins of a cancelled tournament, can only open finished matches; any
        // other status does nothing. COMPLETED is matched case-sensitively, while DRAW and
        // ABANDONED ignore case.
        if (!fragment.isAdmin || fragment.cancelled) {
            if (status.equals("COMPLETED") || status.equalsIgnoreCase("DRAW") || status.equalsIgnoreCase("ABANDONED")) {
                // Show the full scorecard for finished matches
                DialogFragment matchDialogFrag = ViewFullScoreCardFrag.newInstance(matchId);
                matchDialogFrag.show(fragment.getFragmentManager(), "Full Scorecard");
                // With cancelable off, back presses and outside taps do not dismiss the scorecard.
                matchDialogFrag.setCancelable(false);
            }
        } else {
            // Admin: schedule the match unless it is live or finished
            if (status.equals("COMPLETED") || status.equalsIgnoreCase("DRAW") || status.equalsIgnoreCase("ABANDONED")) {
                // Show the full scorecard for finished matches
                DialogFragment matchDialogFrag = ViewFullScoreCardFrag.newInstance(matchId);
                matchDialogFrag.show(fragment.getFragmentManager(), "Full Scorecard");
                matchDialogFrag.setCancelable(false);
            } else if (status.equals("LIVE")) {
                Toast.makeText(fragment.getActivity(), "Match Is Going Live", Toast.LENGTH_SHORT).show();
            } else {
                // Any status other than finished or LIVE opens scheduling for this match's two
                // teams, with the match type fixed as "League".
                TournamentScheduleFragment tournamentScheduleFrag = TournamentScheduleFragment.newCustomInstance(fragment.tournamentId, level,
                        matchId, teamATournamentId, teamBTournamentId, teamAId, teamBId, "League", fragment.matchTitle, fragment.matchSubtitle);
                tournamentScheduleFrag.show(fragment.getFragmentManager(), "Match Schedule");
                tournamentScheduleFrag.setCancelable(false);
                // Registering the fragment lets it hear the dialog's scheduling result.
                tournamentScheduleFrag.setScheduleListener(fragment);
            }
        }
    }

    @Override
    public void onTeamBDetailsClicked(int position) {
        MatchItem matchItem = fragment.leagueMatches.get(position);
        // Transfer is only allowed for admins while the match is not scheduled yet
        if (fragment.isAdmin && !matchItem.getScheduled().equalsIgnoreCase("true")) {
            int teamBTournamentID = matchItem.getTeamBTournamentId();
            int groupId = matchItem.getPosition();
            // A zero team tournament id or zero group position skips the dialog silently.
            if (teamBTournamentID != 0 && groupId != 0) {
                // Team B's id goes in the second slot with the first slot zero, the mirror of
                // onTeamADetailsClicked.
                ChooseTeamDialogFragment chooseTeamDialogFrag = ChooseTeamDialogFragment.newLeagueInstance(0, teamBTournamentID, fragment.tournamentId, 0, groupId);
                chooseTeamDialogFrag.setTeamCallback(new TossTeamRefreshListener(this));
                chooseTeamDialogFrag.show(fragment.getFragmentManager(), "Transfer To");
                chooseTeamDialogFrag.setCancelable(false);
            }
        }
    }

    @Override
    public void onTeamADetailsClicked(int position) {
        MatchItem matchItem = fragment.leagueMatches.get(position);
        // Transfer is only allowed for admins while the match is not scheduled yet
        if (fragment.isAdmin && !matchItem.getScheduled().equalsIgnoreCase("true")) {
            int teamATournamentID = matchItem.getTeamATournamentId();
            int groupId = matchItem.getPosition();
            if (teamATournamentID != 0 && groupId != 0) {
                ChooseTeamDialogFragment chooseTeamDialogFrag = ChooseTeamDialogFragment.newLeagueInstance(teamATournamentID, 0, fragment.tournamentId, 0, groupId);
                chooseTeamDialogFrag.setTeamCallback(new LeaderBoardTeamRefreshListener(this));
                chooseTeamDialogFrag.show(fragment.getFragmentManager(), "Transfer To");
                chooseTeamDialogFrag.setCancelable(false);
            }
        }
    }

    @Override
    public void onGroupClicked(int position) {
        // Toggle the clicked group and update all items accordingly
        MatchItem matchItem = fragment.leagueMatches.get(position);
        // Only the clicked item's loaded flag decides the direction. If it is not loaded, all
        // items become read-only and it is marked loaded; a second tap clears read-only on all.
        // Other items' loaded flags are left untouched.
        if (!matchItem.isLoaded()) {
            for (int i = 0; i < fragment.leagueMatches.size(); i++) {
                MatchItem item = fragment.leagueMatches.get(i);
                item.setReadOnly(true);
            }
            matchItem.setLoaded(true);
        } else {
            for (int i = 0; i < fragment.leagueMatches.size(); i++) {
                MatchItem item = fragment.leagueMatches.get(i);
                item.setReadOnly(false);
            }
            matchItem.setLoaded(false);
        }
        // A full data-set change is needed because every row's read-only state may have changed.
        fragment.leagueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupNameEditClicked(int position) {
        MatchItem item = fragment.leagueMatches.get(position);
        // The item's position value is used as the group id, as in the team handlers.
        int groupId = item.getPosition();

        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getActivity());
        //inflating the prompts form
        View promptView = layoutInflater.inflate(R.layout.prompt_edit_name, null);

        //creating the AlertDialog builder
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());

        //adding the prompt to alertDialog
        alertDialogBuilder.setView(promptView);

        //reference the views from the prompt view to enable data reading
        final EditText newNameEditText = promptView.findViewById(R.id.newName);
        final TextView textCount = promptView.findViewById(R.id.newNameTextCount);
        // Fill in the text
        newNameEditText.setText(item.getStage());
        textCount.setVisibility(View.VISIBLE);
        // The counter shows how many of 25 characters remain; for example, a stage "Group A" of 7
        // characters shows 18. At exactly 25 the counter is hidden, and past 25 a negative number
        // is shown.
        int remaining = 25 - newNameEditText.getText().toString().length();
        if (remaining != 0) {
            textCount.setText(String.valueOf(remaining));
            textCount.setVisibility(View.VISIBLE);
        } else {
            textCount.setVisibility(View.GONE);
        }

        //setup a dialog window
        alertDialogBuilder.setCancelable(false)
                .setPositiveButton("Update", (DialogInterface dialog, int which) -> {
                    // Blank input makes no update, but the dialog still closes because the button
                    // is a standard AlertDialog button.
                    if (!newNameEditText.getText().toString().isEmpty()) {
                        fragment.updateGroupName(newNameEditText.getText().toString(), groupId);
                    }
                })
                .setNegativeButton("Cancel",
                        (DialogInterface dialog, int which) -> dialog.cancel());
        //create an alert dialog
        android.app.AlertDialog alertD = alertDialogBuilder.create();
        alertD.show();
        // getButton only returns the button once the dialog has been shown, so this must follow
        // show().
        Button btnPositive = alertD.getButton(AlertDialog.BUTTON_POSITIVE);
        // Update starts disabled, so an unchanged name cannot be submitted straight away.
        btnPositive.setEnabled(false);
        // The watcher is attached after setText, so filling in the current name above does not
        // trigger it.
        newNameEditText.addTextChangedListener(new CharLimitWatcher(this, btnPositive, textCount));
    }
}
