/*
 * Declares the recycler, next button, progress and top layout views that its binding fills. It
 * implements the player selection callbacks as no-ops, so picking or resetting a player has no
 * effect on this fragment.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.gsem.scoring.PlayerScoreCard;

public class ChooseStrikerFragment extends InteractionFragment implements TournamentPlayerAdapter.PlayerSelectionListener {
    RecyclerView batsmanRecyclerView;
    TextView btnNext;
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
