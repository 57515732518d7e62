/*
 * Handles the actions on rows of the league fixtures list. Each method reads the MatchItem at the
 * given adapter position from fragment.fixtures and then opens a dialog (score card, schedule,
 * team transfer or group rename) or collapses the rows of a group. It depends on state held by
 * LeagueFixturesFragment: isAdmin, cancelled, groupCount, tournamentId and leagueAdapter. The
 * fragment must stay attached, because getFragmentManager and getActivity are used to show dialogs
 * and toasts.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.app.DialogFragment;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.match.ViewFullScoreCardFrag;

class LeagueFixtureRowListener implements LeagueFixturesAdapter.FixtureActionListener {
    final LeagueFixturesFragment fragment;

    LeagueFixtureRowListener(LeagueFixturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMatchCardClick(int position) {
        MatchItem item = fragment.fixtures.get(position);
        int matchId = item.getMatchId();
        int teamATournamentId = item.getTeamATournamentId();
        int teamBTournamentId = item.getTeamBTournamentId();
        int teamAId = item.getTeamAId();
        int teamBId = item.getTeamBId();
        // The item's level goes into status and its status into state; the level is what the
        // schedule dialog receives.
        String status = item.getLevel();
        String state = item.getStatus();
        // The result is not used.
        item.getIsCompleted();
        // The item's position value is used as the group id here and in the other handlers.
        int groupId = item.getPosition();

        // Non-admins, and everyone once the tournament is cancelled, get read-only access.
        // Finished matches (COMPLETED matched exactly, DRAW or ABANDONED in any case) open the
        // score card, and every other row does nothing.
        if (!fragment.isAdmin || fragment.cancelled) {
            if (state.equals("COMPLETED") || state.equalsIgnoreCase("DRAW") || state.equalsIgnoreCase("ABANDONED")) {
                DialogFragment fragmentScoreCard = ViewFullScoreCardFrag.newInstance(matchId);
                fragmentScoreCard.show(fragment.getFragmentManager(), "Full Scorecard");
                fragmentScoreCard.setCancelable(false);
            }
            return;
        }

        // A missing team is checked first, so a row with a team id of 0 shows the invite toast
        // even if its state is LIVE.
        if (teamATournamentId == 0 || teamBTournamentId == 0) {
            Toast.makeText(fragment.getActivity(), "Invite Teams For Tournament", Toast.LENGTH_SHORT).show();
        } else if (state.equals("LIVE")) {
            Toast.makeText(fragment.getActivity(), "Match Is Going Live", Toast.LENGTH_SHORT).show();
        } else if (state.equals("COMPLETED") || state.equalsIgnoreCase("DRAW") || state.equalsIgnoreCase("ABANDONED")) {
            DialogFragment fragmentScoreCard = ViewFullScoreCardFrag.newInstance(matchId);
            fragmentScoreCard.show(fragment.getFragmentManager(), "Full Scorecard");
            fragmentScoreCard.setCancelable(false);
        } else {
            // Any other state opens scheduling with knockout level 0 and the row's group id. The
            // fragment is registered as the schedule listener after show.
            TournamentScheduleFragment dialog = TournamentScheduleFragment.newLeagueInstance(
                    fragment.tournamentId, status, matchId,
                    teamATournamentId, teamBTournamentId,
                    teamAId, teamBId, 0, groupId);
            dialog.show(fragment.getFragmentManager(), "Match Schedule");
            dialog.setCancelable(false);
            dialog.setScheduleListener(fragment);
        }
    }

    @Override
    public void onTeamADetailsClick(int position) {
        MatchItem item = fragment.fixtures.get(position);
        String isCompleted = item.getIsCompleted();

        // Transfer is offered only to admins, only while the completion flag is not "true" (case
        // ignored), and only when groupCount is above 1. A null flag throws.
        if (fragment.isAdmin && !isCompleted.equalsIgnoreCase("true") && fragment.groupCount > 1) {
            int teamATournamentId = item.getTeamATournamentId();
            int groupId = item.getPosition();

            // Both ids must be nonzero. A row with group id 0 ignores the tap with no message.
            if (teamATournamentId != 0 && groupId != 0) {
                // Team A's id goes in param1 and 0 in param2, so the dialog's change request sends
                // team A. knockoutLevel 0 makes it use the group id.
                ChooseTeamDialogFragment dialog = ChooseTeamDialogFragment.newLeagueInstance(teamATournamentId, 0, fragment.tournamentId, 0, groupId);
                dialog.setTeamCallback(new ScoreTeamChosenListener(this));
                dialog.show(fragment.getFragmentManager(), "Transfer To");
                dialog.setCancelable(false);
            }
        }
    }

    @Override
    public void onTeamBDetailsClick(int position) {
        MatchItem item = fragment.fixtures.get(position);
        String isCompleted = item.getIsCompleted();

        // Same gate as for team A: admin, completion flag not "true", and more than one group.
        if (fragment.isAdmin && !isCompleted.equalsIgnoreCase("true") && fragment.groupCount > 1) {
            int teamBTournamentId = item.getTeamBTournamentId();
            int groupId = item.getPosition();

            if (teamBTournamentId != 0 && groupId != 0) {
                // Team B's id goes in param2 with 0 in param1, so the dialog falls through to team
                // two.
                ChooseTeamDialogFragment dialog = ChooseTeamDialogFragment.newLeagueInstance(0, teamBTournamentId, fragment.tournamentId, 0, groupId);
                dialog.setTeamCallback(new ResultTeamChosenListener(this));
                dialog.show(fragment.getFragmentManager(), "Transfer To");
                dialog.setCancelable(false);
            }
        }
    }

    @Override
    public void onGroupCardClick(int position) {
        MatchItem item = fragment.fixtures.get(position);
        String currentGroupName = item.getStage();

        // The tapped item's loaded flag records the collapsed state and switches on each tap. The
        // walk starts at the tapped item and goes forward while the stage name matches, ignoring
        // case, and stops at the first different name. With "Group A" at positions 4–7 and "Group
        // B" at 8, a tap on 4 marks 4 to 7. A null stage throws.
        if (!item.isLoaded()) {
            int index = position;
            while (index < fragment.fixtures.size()) {
                MatchItem groupItem = fragment.fixtures.get(index);
                String itemGroupName = groupItem.getStage();
                if (itemGroupName.equalsIgnoreCase(currentGroupName)) {
                    groupItem.setReadOnly(true);
                    index++;
                } else {
                    break;
                }
            }
            item.setLoaded(true);
        } else {
            int index = position;
            while (index < fragment.fixtures.size()) {
                MatchItem groupItem = fragment.fixtures.get(index);
                String itemGroupName = groupItem.getStage();
                if (itemGroupName.equalsIgnoreCase(currentGroupName)) {
                    groupItem.setReadOnly(false);
                    index++;
                } else {
                    break;
                }
            }
            item.setLoaded(false);
        }

        // A full refresh, because a whole run of rows changed.
        fragment.leagueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGroupNameEditClick(int position) {
        MatchItem item = fragment.fixtures.get(position);
        int groupId = item.getPosition();

        LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
        View promptView = inflater.inflate(R.layout.prompt_edit_name, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());
        alertDialogBuilder.setView(promptView);

        final EditText editText = promptView.findViewById(R.id.newName);
        final TextView textView = promptView.findViewById(R.id.newNameTextCount);

        editText.setText(item.getStage());
        textView.setVisibility(View.VISIBLE);

        // The limit is 25 characters. "Group A" has 7, so the counter shows 18; at exactly 25 the
        // counter is hidden.
        int remainingCharacters = 25 - editText.getText().toString().length();
        if (remainingCharacters != 0) {
            textView.setText(String.valueOf(remainingCharacters));
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> {
                    // An empty name is ignored, and the dialog still closes as usual for an
                    // AlertDialog button.
                    if (!editText.getText().toString().isEmpty()) {
                        fragment.updateGroupName(editText.getText().toString(), groupId);
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // getButton returns the button only after show. Update starts disabled, and the watcher is
        // attached after setText, so the prefilled name does not trigger it; the button waits for
        // the watcher to react to the user's edits.
        Button okButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setEnabled(false);

        editText.addTextChangedListener(new CharCountTextWatcher(this, okButton, textView));
    }
}
