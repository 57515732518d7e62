/*
 * Handles player-list row actions for TeamDetailFrag. Replacing a player opens an onboarding
 * dialog whose refresh reloads the joined players. Tapping a player records them as the fragment's
 * selected player and redraws the list.
 */
package com.brinerio.gsem.team;

import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.scoring.PlayerScoreCard;

class ReplacePlayerListener implements PlayerListAdapter.PlayerActionListener {
    final TeamDetailFrag fragment;

    ReplacePlayerListener(TeamDetailFrag target) {
        fragment = target;
    }

    @Override
    public void onPlayerReplace(int position) {
        // position indexes fragment.players, so it must be a valid row; the tournament id becomes
        // a string by concatenation with "", and the team id through String.valueOf.
        OnboardingFragment onboardingFragment = OnboardingFragment.newTournamentInstance("replace_tourn_player", fragment.tournamentId + "", String.valueOf(fragment.teamId), fragment.players.get(position).getPlayerName(), 0, null);
        // The refresh listener keeps this instance, so the reload reaches the same fragment once
        // the replacement is done.
        onboardingFragment.setRefreshListener(new PlayerReplacedListener(this));
        onboardingFragment.show(fragment.getChildFragmentManager(), "create match dialog");
    }

    @Override
    public void onPlayerClick(int position) {
        PlayerScoreCard player = fragment.players.get(position);
        fragment.selectedPlayerId = player.getPlayerId();
        fragment.selectedBalls = player.getBalls();
        fragment.selectedTeamName = player.getTeamName();
        // Redraws every row after the selection fields change.
        fragment.playerAdapter.notifyDataSetChanged();
        // The listener is optional. Only the tapped player's user id (TeamPlayersCallback keeps it
        // as runs, which getFours returns) is passed on to it.
        if (fragment.listener != null) {
            fragment.listener.onPlayerSelected(player.getFours());
        }
    }
}
