package com.brinerio.gsem.scoring;

import android.view.View;

import java.util.Random;

/**
 * toss animation task
 * <p>
 * shows the toss result and reports it with the match status update
 */
class CoinTossTask implements Runnable {
    final TossWonTeamFragment fragment;

    CoinTossTask(TossWonTeamFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Picks team A or B at random and marks the winner's accept image. Then stores the winner's
     * label in tossWonTeamName, its id in tossWonTeamId and the other team's id in tossLostTeamId, before
     * reporting toss_match.
     */
    @Override
    public void run() {
        fragment.tossLay.setVisibility(View.VISIBLE);
        fragment.coinToss.setVisibility(View.GONE);

        Random random = new Random();
        boolean flag = random.nextBoolean();

        if (flag) {
            fragment.imgAAccept.setVisibility(View.VISIBLE);
            fragment.imgBAccept.setVisibility(View.GONE);
        } else {
            fragment.imgAAccept.setVisibility(View.GONE);
            fragment.imgBAccept.setVisibility(View.VISIBLE);
        }


        fragment.tossWonTeamName = flag ? fragment.teamALabel : fragment.teamBLabel;

        // toss won team is
        if (fragment.tossWonTeamName.equalsIgnoreCase(fragment.teamALabel)) {
            fragment.tossWonTeamId = fragment.teamAMatchTeamId;
            fragment.tossLostTeamId = fragment.teamBMatchTeamId;
            // 1 means team A won the toss and 2 means team B; this number goes into the status
            // update.
            fragment.tossWonTeam = 1;
        } else {
            fragment.tossWonTeam = 2;
            fragment.tossWonTeamId = fragment.teamBMatchTeamId;
            fragment.tossLostTeamId = fragment.teamAMatchTeamId;
        }


        fragment.myApp.sendMatchStatusUpdate(fragment.matchId, fragment.userId, "toss_match",
                fragment.tossWonTeam, fragment.tossWonTeamName, "", null);
    }
}
