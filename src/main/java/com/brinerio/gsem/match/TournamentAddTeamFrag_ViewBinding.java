/*
 * Binds the views of the add-team fragment: the constructor finds each view in the inflated layout
 * by id and stores it in the matching field of the fragment, and unbind sets those same fields
 * back to null. ButterKnife.bind in the fragment's onCreateView locates this class by its name, so
 * the name has to remain the fragment's class name followed by _ViewBinding.
 */
package com.brinerio.gsem.match;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentAddTeamFrag_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which uses its null state to detect a second call.
     */
    private TournamentAddTeamFrag target;


    /**
     * findRequiredViewAsType throws an exception quoting the field description when the id is
     * absent from the layout or the view has another type, so a layout that drops one of these ids
     * fails as soon as onCreateView binds. Some ids differ from the field names: add_team,
     * layout_group and group_spinner feed addTeam, layoutGroup and groupSpinner.
     */
    public TournamentAddTeamFrag_ViewBinding(TournamentAddTeamFrag target, View source) {
        this.target = target;

        target.teamListLayout = Utils.findRequiredViewAsType(source, R.id.teamListLayout, "field 'teamListLayout'", CardView.class);
        target.teamBAuto = Utils.findRequiredViewAsType(source, R.id.teamBAuto, "field 'teamBAuto'", EditText.class);
        target.addTeam = Utils.findRequiredViewAsType(source, R.id.add_team, "field 'addTeam'", LinearLayout.class);
        target.searchPlayerAuto = Utils.findRequiredViewAsType(source, R.id.searchPlayerAuto, "field 'searchPlayerAuto'", EditText.class);
        target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
        target.teamBListRecycler = Utils.findRequiredViewAsType(source, R.id.teamBListRecycler, "field 'teamBListRecycler'", RecyclerView.class);
        target.playerListRecycler = Utils.findRequiredViewAsType(source, R.id.playerListRecycler, "field 'playerListRecycler'", RecyclerView.class);
        target.playerListLayout = Utils.findRequiredViewAsType(source, R.id.playerListLayout, "field 'playerListLayout'", LinearLayout.class);
        target.playerAddedLayout = Utils.findRequiredViewAsType(source, R.id.playerAddedLayout, "field 'playerAddedLayout'", LinearLayout.class);
        target.noOfPlayersAdded = Utils.findRequiredViewAsType(source, R.id.noOfPlayersAdded, "field 'noOfPlayersAdded'", TextView.class);
        target.selectedPlayerRecycler = Utils.findRequiredViewAsType(source, R.id.selectedPlayerRecycler, "field 'selectedPlayerRecycler'", RecyclerView.class);
        target.noPlayersFound = Utils.findRequiredViewAsType(source, R.id.noPlayersFound, "field 'noPlayersFound'", TextView.class);
        target.noTeamFound = Utils.findRequiredViewAsType(source, R.id.noTeamFound, "field 'noTeamFound'", TextView.class);
        target.goBack = Utils.findRequiredViewAsType(source, R.id.goBack, "field 'goBack'", FrameLayout.class);
        target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
        target.createMatchProgress = Utils.findRequiredViewAsType(source, R.id.createMatchProgress, "field 'createMatchProgress'", ProgressBar.class);
        target.teamIcon = Utils.findRequiredViewAsType(source, R.id.teamIcon, "field 'teamIcon'", ImageView.class);
        target.addTeamFrag=Utils.findRequiredViewAsType(source,R.id.addTeamFrag,"field 'addTeamFrag'",FrameLayout.class);




    }

    @Override
    public void unbind() {
        // The target is copied into a local before the field is cleared, so a second call finds
        // null and throws IllegalStateException.
        TournamentAddTeamFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set is cleared here, so the fragment no longer holds views
        // from the discarded layout.
        target.teamListLayout = null;
        target.teamBAuto = null;
        target.addTeam = null;
        target.searchPlayerAuto = null;
        target.layoutGroup = null;
        target.teamBListRecycler = null;
        target.playerListRecycler = null;
        target.playerListLayout = null;
        target.playerAddedLayout = null;
        target.noOfPlayersAdded = null;
        target.selectedPlayerRecycler = null;
        target.noPlayersFound = null;
        target.noTeamFound = null;
        target.goBack = null;
        target.groupSpinner = null;
        target.createMatchProgress = null;
        target.teamIcon = null;
        target.addTeamFrag=null;

    }
}
