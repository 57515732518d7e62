/*
 * Validates the team-count form when its submit button is tapped and, if valid, passes the team
 * and player counts to teamSelectListener.onKnockOutLevelSelected. It hides the keyboard, rejects
 * the placeholder "0" team choice, and uses the first tap with hidden views only to reveal them.
 * After that it requires a player count from 5 to 16.
 */
package com.brinerio.gsem.tournament;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

class TeamCountSubmitClickListener implements View.OnClickListener {
    final TournamentTeamCount count;

    TeamCountSubmitClickListener(TournamentTeamCount tournamentTeamCount) {
        this.count = tournamentTeamCount;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager) this.count.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.count.playerCountInput.getWindowToken(), 0);
        String message = "Please enter no. of team";
        // groupSelection holds the spinner text stored by TeamCountSpinnerListener, and "0" is the
        // placeholder entry.
        if (this.count.groupSelection.equals("0")) {
            Toast.makeText(this.count.getActivity(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        this.count.levelSelection = this.count.playerCountInput.getText().toString();
        // If either view is hidden, this tap only shows them.
        if (this.count.playerCountInput.getVisibility() != View.VISIBLE || this.count.playerCountLabel.getVisibility() != View.VISIBLE) {
            this.count.playerCountLabel.setVisibility(View.VISIBLE);
            this.count.playerCountInput.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(this.count.levelSelection)) {
            this.count.playerCountInput.setError("Please enter no. of players required for a team");
            this.count.loaded = false;
        } else {
            // The team count is read from teamCountOptions at the spinner's position; both
            // parseInt calls throw NumberFormatException on text that is not a whole number, and
            // nothing here catches it.
            int teamCount = Integer.parseInt(this.count.teamCountOptions.get(this.count.teamCountSpinner.getSelectedItemPosition()));
            int playerCount = Integer.parseInt(this.count.playerCountInput.getText().toString());
            // With no listener set, a valid form ends here without any toast.
            if (this.count.teamSelectListener == null) {
                return;
            }
            // Worked cases: 17 gives "Maximum player is 16", 4 gives "atleast 5 player is needed",
            // and 5 to 16 are passed to the listener.
            if (playerCount > 16) {
                message = "Maximum player is 16";
            } else if (playerCount < 5) {
                message = "atleast 5 player is needed";
            } else if (this.count.playerCountLabel.getVisibility() != View.GONE) {
                this.count.teamSelectListener.onKnockOutLevelSelected(teamCount, playerCount);
                return;
            } else {
                message = "Number of team";
            }
            // Reached by both range errors and the GONE-label case, each with its own message.
            Toast.makeText(this.count.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
