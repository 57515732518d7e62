/*
 * ButterKnife view binding for TournamentLeaderBoardFragment. The constructor looks up each
 * required view in the inflated layout and writes it into the fragment's package-private fields,
 * and unbind sets those fields back to null.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentLeaderBoardFragment_ViewBinding implements Unbinder {
    private TournamentLeaderBoardFragment target;

    public TournamentLeaderBoardFragment_ViewBinding(TournamentLeaderBoardFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given type; the quoted string names the field in that error.
        target.MVP = Utils.findRequiredViewAsType(source,
                R.id.MVP, "field 'MVP'", FrameLayout.class);
        target.bestBowler = Utils.findRequiredViewAsType(source,
                R.id.bestBowler, "field 'bestBowler'", FrameLayout.class);
        target.bestBatsman = Utils.findRequiredViewAsType(source,
                R.id.bestBatsman, "field 'bestBatsman'", FrameLayout.class);
        target.bestFielder = Utils.findRequiredViewAsType(source,
                R.id.bestFielder, "field 'bestFielder'", FrameLayout.class);
        target.fourLayout = Utils.findRequiredViewAsType(source,
                R.id.fourLayout, "field 'fourLayout'", FrameLayout.class);
        target.sixLayout = Utils.findRequiredViewAsType(source,
                R.id.sixLayout, "field 'sixLayout'", FrameLayout.class);
        target.highestScoreLayout = Utils.findRequiredViewAsType(source,
                R.id.highestScoreLayout, "field 'highestScoreLayout'", FrameLayout.class);
        // The RecyclerView is found by the id list_players, whose name differs from the field it
        // fills.
        target.recyclerViewPlayers = Utils.findRequiredViewAsType(source,
                R.id.list_players, "field 'recyclerViewPlayers'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TournamentLeaderBoardFragment target = this.target;
        // A second unbind call fails here, because the first call set target to null on the next
        // line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.MVP = null;
        target.bestBowler = null;
        target.bestBatsman = null;
        target.bestFielder = null;
        target.fourLayout = null;
        target.sixLayout = null;
        target.highestScoreLayout = null;
        target.recyclerViewPlayers = null;
    }
}
