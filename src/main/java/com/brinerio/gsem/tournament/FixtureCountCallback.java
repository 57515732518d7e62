/*
 * Reloads the tournament details on the manage screen after the fixture count is saved. It reaches
 * that screen through the request callback that opened the dialog; with no tournament id, nothing
 * is reloaded.
 */
package com.brinerio.gsem.tournament;

class FixtureCountCallback implements TournamentEditFixtureCountDialog.FixtureCountListener {
    final FixtureCountRequestCallback parent;

    FixtureCountCallback(FixtureCountRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFixtureCountUpdated() {
        if(this.parent.fragment.tournamentId != null) {
            this.parent.fragment.fetchTournamentDetails(this.parent.fragment.tournamentId);
        }

    }
}
