/*
 * Handles a tap on a player row in a MatchDetailsViewFragment by opening an OnboardingFragment in
 * replace_tourn_player mode for that team-B player, passing the fragment's match id and team-B
 * ids. When that dialog reports a refresh, ReplacePlayerFinishedListener reloads the match
 * details.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.adapters.MatchDetailsPlayersAdapter;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.onboarding.OnboardingFragment;

class MatchPlayerClickHandler implements MatchDetailsPlayersAdapter.OnPlayerActionListener {
    final MatchDetailsViewFragment fragment;

    MatchPlayerClickHandler(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerAction(int position) {
        // The tapped position indexes teamBPlayers, so the adapter's rows must follow that list's
        // order.
        Player player = this.fragment.teamBPlayers.get(position);
        OnboardingFragment replaceDialog = OnboardingFragment.newMatchInstance("replace_tourn_player", "" + this.fragment.matchId, this.fragment.teamBMatchTeamId, this.fragment.teamBId, "" + player.getPlayerId(), null);
        replaceDialog.setRefreshListener(new ReplacePlayerFinishedListener(this));
        replaceDialog.show(this.fragment.getChildFragmentManager(), "create match dialog");
    }
}
