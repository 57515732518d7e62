/*
 * Opens the player replacement flow when a team A player's action is tapped. It builds an
 * OnboardingFragment in "replace_tourn_player" mode from the match id, team A's match team id and
 * team id, and the player's id. It attaches a PlayerReplacedListener and shows the fragment as a
 * child dialog.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.adapters.MatchDetailsPlayersAdapter;
import com.brinerio.gsem.onboarding.OnboardingFragment;

class ReplacePlayerClickListener implements MatchDetailsPlayersAdapter.OnPlayerActionListener {
    final MatchDetailsViewFragment fragment;

    ReplacePlayerClickListener(MatchDetailsViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlayerAction(int position) {
        // position indexes fragment.teamAPlayers directly, so it must be a valid position in that list.
        Player player = fragment.teamAPlayers.get(position);
        // The ids become strings by appending "", so match 42 and player 7 are passed as "42" and
        // "7".
        OnboardingFragment onboardingFragment = OnboardingFragment.newMatchInstance("replace_tourn_player", (new StringBuilder()).append(fragment.matchId).append("").toString(), fragment.teamAMatchTeamId, fragment.teamAId, (new StringBuilder()).append(player.getPlayerId()).append("").toString(), null);
        onboardingFragment.setRefreshListener(new PlayerReplacedListener(this));
        onboardingFragment.show(fragment.getChildFragmentManager(), "create match dialog");
    }
}
