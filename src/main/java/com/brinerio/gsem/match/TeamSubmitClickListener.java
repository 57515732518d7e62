/*
 * Submits the team name and chosen players. It disables the next button for four seconds, collects
 * player ids and resolves the typed name against the suggestions. It then passes the result to the
 * host's listener unless the name is blank.
 */
package com.brinerio.gsem.match;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.brinerio.gsem.model.Player;

class TeamSubmitClickListener implements View.OnClickListener {
    final ConfirmProceedFrag host;

    TeamSubmitClickListener(ConfirmProceedFrag host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // A delayed task turns both flags back on after 4000 ms; the Handler posts to the calling
        // thread's looper, which is the UI thread for a click.
        host.nextButton.setClickable(false);
        host.nextButton.setEnabled(false);
        new Handler().postDelayed(() -> {
            host.nextButton.setClickable(true);
            host.nextButton.setEnabled(true);
        }, 4000);
        host.searchText = host.teamNameInput.getText().toString().trim();
        // Player ids are added to teamNames as strings, skipping the current user and ids already
        // present; teamNames is not cleared here, so ids carry over between submits.
        for (int j = 0; j < host.selectedPlayers.size(); j++) {
            final Player player = host.selectedPlayers.get(j);
            if (!host.userId.equals(String.valueOf(player.getUserId())) &&
                    !host.teamNames.contains(String.valueOf(player.getPlayerId()))) {
                host.teamNames.add(String.valueOf(player.getPlayerId()));
            }
        }
        // matchedTeamId is reset to 0 on each submit. Example: "Lions" typed and a suggestion "lions"
        // with id 7 sends 7 and an empty searchText. With no match it sends 0 and the typed name.
        // The last match wins.
        host.matchedTeamId = 0;
        for (int j = 0; j < host.teamSuggestions.size(); j++) {
            if (host.teamSuggestions.get(j).getTeamName().trim().equalsIgnoreCase(
                    host.teamNameInput.getText().toString().trim())) {
                host.teamSuggestions.get(j).getImageUrl();
                host.searchText = "";
                host.matchedTeamId = host.teamSuggestions.get(j).getTeamId();
                host.startIndex = 0;
            }
        }
        // The blank check runs after both loops, so teamNames and matchedTeamId are already
        // updated when the toast shows.
        if (host.teamNameInput.getText().toString().trim().equals("")) {
            Toast.makeText(host.getActivity(), "Please enter the team name", Toast.LENGTH_SHORT).show();
        } else {
            host.listener.onTeamInfoSubmitted(host.matchedTeamId, host.teamNames,
                    host.searchText, host.selectedPlayers);
        }
    }
}
