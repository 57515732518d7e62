/*
 * Holds four strings from construction and calls TournamentHomeFrag.refreshMatchById with them
 * when run, so the refresh can be queued as a Runnable.
 */
package com.brinerio.gsem.manageTournament;

class RefreshRunnable
implements Runnable {
    final TournamentHomeFrag frag;
    /**
     * The values reach refreshMatchById in the same order the constructor received them.
     */
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String fourthArg;

    RefreshRunnable(TournamentHomeFrag tournamentHomeFrag, String matchId, String runsFirst, String runsSecond, String requiredRuns) {
        this.frag = tournamentHomeFrag;
        this.firstArg = matchId;
        this.secondArg = runsFirst;
        this.thirdArg = runsSecond;
        this.fourthArg = requiredRuns;
    }

    @Override
    public void run() {
       frag.refreshMatchById(this.firstArg, this.secondArg, this.thirdArg, this.fourthArg);
    }
}
