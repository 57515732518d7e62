/*
 * An adapter click callback for ChallengePlayersFragment. Non-negative positions are forwarded to
 * onPlayerClicked, and the selected count is refreshed on every click, including negative
 * positions.
 */
package com.brinerio.gsem.onboarding;

import com.brinerio.gsem.adapters.NearPlayerAdapter;

class PlayerSelectListener implements NearPlayerAdapter.PlayerClickListener {
    final ChallengePlayersFragment fragment;

    PlayerSelectListener(ChallengePlayersFragment challengePlayersFragment) {
        this.fragment = challengePlayersFragment;
    }

    @Override
    public void onPlayerClick(int position) {
        if (position >= 0) {
            this.fragment.onPlayerClicked(position);
        }
        this.fragment.updateSelectedCount();
    }
}
