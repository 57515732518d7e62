package com.brinerio.gsem.dashboard;

/**
 * Listens to the details sheet of a fixed match opened from the player's match list; a challenge
 * from the sheet is passed on to the host.
 */
class NameLengthWatcher implements MatchDetailsViewFragment.MatchDetailsListener {
    final MatchItemClickHandler parent;

    NameLengthWatcher(MatchItemClickHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onMatchSelected(int matchId) {
        parent.myDetailsFragment.matchesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPositionSelected(String position) {
    }

    @Override
    public void onChallengeRequested(int matchId, int position, int teamPlayerCount) {
        if (parent.myDetailsFragment.listener != null)
            parent.myDetailsFragment.listener.onRequestAction(matchId, position, teamPlayerCount);
    }

    @Override
    public void onDismissed() {
    }
}
