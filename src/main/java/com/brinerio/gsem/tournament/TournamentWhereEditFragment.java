/*
 * A dialog fragment whose location, next and add-ground text views, location list and LinearLayout
 * are fields that TournamentWhereEditFragment_ViewBinding assigns and wires to click listeners.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.DialogFragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TournamentWhereEditFragment  extends DialogFragment {

    TextView addMultipleGroundLocation,txtTournamentLocation, txtTournamentPlaceNext;

    RecyclerView showListOfLocation;

    LinearLayout changeHeightLayout;


    public void onTeamLocationClicked() {
        throw null;
    }

    public void onClickTournamentTeamName() {
        throw null;
    }

    void addNewGround() {
        throw null;
    }


}
