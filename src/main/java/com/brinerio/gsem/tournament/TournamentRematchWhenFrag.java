/*
 * Extends RematchFragmentBase with three text views set by its view binding, plus date and confirm
 * actions named there.
 */
package com.brinerio.gsem.tournament;

import android.widget.TextView;

import com.brinerio.gsem.rematch.RematchFragmentBase;

public class TournamentRematchWhenFrag extends RematchFragmentBase {

    TextView txtTournamentCurrentDate;

    TextView txtCurrentTime;

    TextView txtConfirmButton;

    void nextClicked() {
        throw null;
    }

    public void onmatchstartDate() {
        throw null;
    }
}
