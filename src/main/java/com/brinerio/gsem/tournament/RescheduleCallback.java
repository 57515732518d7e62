/*
 * Reloads the tournament details on the manage fragment, held by the response handler, after the
 * reschedule dialog reports success. The reload is skipped when no tournament id is set.
 */
package com.brinerio.gsem.tournament;

class RescheduleCallback implements TournamentRescheduleDialogFrag.RescheduleListener {
    final RescheduleResponseHandler parent;

    RescheduleCallback(RescheduleResponseHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onRescheduled() {
        if(this.parent.manageFragment.tournamentId != null) {
            this.parent.manageFragment.fetchTournamentDetails(this.parent.manageFragment.tournamentId);
        }

    }
}
