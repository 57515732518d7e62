package com.brinerio.gsem.manageTournament;

/**
 * Runs loadMatchDetails later with the four strings captured at construction, passed in the same
 * order.
 */
class RefreshRunnable
implements Runnable {
    final TournamentHomeFrag frag;
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String fourthArg;

    RefreshRunnable(TournamentHomeFrag tournamentHomeFrag, String string, String string2, String string3, String string4) {
        this.frag = tournamentHomeFrag;
        this.firstArg = string;
        this.secondArg = string2;
        this.thirdArg = string3;
        this.fourthArg = string4;
    }

    @Override
    public void run() {
       frag.refreshMatchById(this.firstArg, this.secondArg, this.thirdArg, this.fourthArg);
    }
}
