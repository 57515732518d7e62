package com.brinerio.gsem.team;

import com.brinerio.gsem.onboarding.OnboardingFragment;
import com.brinerio.gsem.scoring.PlayerScoreCard;

/**
 * Handles player row actions in the team detail list.
 */
class ReplacePlayerListener implements TeamPlayerAdapter.PlayerActionListener {
    final TeamDetailFrag fragment;

    ReplacePlayerListener(TeamDetailFrag target) {
        fragment = target;
    }

    @Override
    public void onReplacePlayer(int position) {
        // The tournament id and team id are passed as strings. The player at the tapped position
        // is the one to be replaced.
        OnboardingFragment onboardingFragment = OnboardingFragment.newMatchInstance("replace_tourn_player", fragment.tournamentId + "", String.valueOf(fragment.teamId), fragment.teamPlayers.get(position).getPlayerId(), fragment.matchTeamId, null);
        // After the replacement, the team details are fetched again so the list shows the new
        // player.
        onboardingFragment.setRefreshListener(new PlayerReplacedListener(this));
        onboardingFragment.a(fragment.U(), "create match dialog");
    }

    @Override
    public void onSelectPlayer(int position) {
        PlayerScoreCard fragment2 = new PlayerScoreCard();
        fragment.selectedPlayerId = fragment2.getPlayerId();
        fragment.selectedBalls = fragment2.getBalls();
        fragment.selectedTeamName = fragment2.getTeamName();
        fragment.playerAdapter.c();
        // The listener is optional. Only the tapped player's user id is passed on to it.
        if (fragment.listener != null) {
            fragment.listener.onPlayerSelected(fragment.teamPlayers.get(position).getUserId());
        }
    }
}
