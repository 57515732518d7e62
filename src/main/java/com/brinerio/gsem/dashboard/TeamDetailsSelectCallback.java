/*
 * Takes the chosen team from the onboarding fragment as text and loads its players; the text must
 * be a decimal integer, or parseInt throws.
 */
package com.brinerio.gsem.dashboard;

import com.brinerio.gsem.onboarding.OnboardingFragment;

class TeamDetailsSelectCallback implements OnboardingFragment.TeamNameListener {
    final TeamDetailsFragment fragment;

    TeamDetailsSelectCallback(TeamDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTeamNameChanged(String teamname) {
        fragment.loadTeamPlayers(Integer.parseInt(teamname));
    }
}
