/*
 * Holds the recycler, progress and top layout fields that its binding fills. It implements the
 * player selection callbacks with empty bodies, so selecting or resetting a player changes nothing
 * here.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.brinerio.gsem.scoring.PlayerScoreCard;

public class ChooseScorerFragment extends InteractionFragment implements TournamentPlayerAdapter.PlayerSelectionListener {
    RecyclerView batsmanRecyclerView;
    LinearLayout scorePlayersProgress;
    LinearLayout topLay;

    void next(){
        throw null;
    }
    void onBackPressed(){
        throw null;
    }

    @Override
    public void onPlayerSelected(PlayerScoreCard player, String playerType) {}

    @Override public void onSelectionReset() {}
}
