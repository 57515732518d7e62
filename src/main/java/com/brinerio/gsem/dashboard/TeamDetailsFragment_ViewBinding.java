/*
 * Connects TeamDetailsFragment to its inflated layout: the constructor looks up each view by id,
 * casts it and stores it in the fragment's package-visible fields. The addPlayers and createMatch
 * views also get click listeners that hold this binding and the fragment. unbind clears those
 * fields and listeners, and it can be called only once.
 */
package com.brinerio.gsem.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class TeamDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as already
     * cleared.
     */
    private TeamDetailsFragment target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * fragment's own fields have been nulled.
     */
    private View addPlayersView;
    private View createMatchView;

    public TeamDetailsFragment_ViewBinding(final TeamDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted description names the field in that error.
        target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", DiscreteScrollView.class);
        target.playersRecyclerView = Utils.findRequiredViewAsType(source, R.id.playersRecyclerView, "field 'playersRecyclerView'", RecyclerView.class);

        target.matchesRecyclerView = Utils.findRequiredViewAsType(source, R.id.matchesRecyclerView, "field 'matchesRecyclerView'",DiscreteScrollView.class);
        target.myTeamRequestsReceivedRecycler = Utils.findRequiredViewAsType(source, R.id.myTeamRequestsReceivedRecycler, "field 'myTeamRequestsReceivedRecycler'", RecyclerView.class);
        target.myTeamRequestsSentRecycler = Utils.findRequiredViewAsType(source, R.id.myTeamRequestsSentRecycler, "field 'myTeamRequestsSentRecycler'", RecyclerView.class);
        target.playersLay = Utils.findRequiredViewAsType(source, R.id.playersLay, "field 'playersLay'", LinearLayout.class);
        target.matchesLay = Utils.findRequiredViewAsType(source, R.id.matchesLay, "field 'matchesLay'", LinearLayout.class);
        target.requestLayout = Utils.findRequiredViewAsType(source, R.id.requestLayout, "field 'requestLayout'", LinearLayout.class);
        target.noMatch = Utils.findRequiredViewAsType(source, R.id.noMatch, "field 'noMatch'", LinearLayout.class);
        target.requestReceivedLayout = Utils.findRequiredViewAsType(source, R.id.requestReceivedLayout, "field 'requestReceivedLayout'", LinearLayout.class);
        target.requestSentLayout = Utils.findRequiredViewAsType(source, R.id.requestSentLayout, "field 'requestSentLayout'", LinearLayout.class);
        target.teamBottomSheetLoader = Utils.findRequiredViewAsType(source, R.id.teamBottomSheetLoader, "field 'teamBottomSheetLoader'", ProgressBar.class);
        target.extendLoader = Utils.findRequiredViewAsType(source, R.id.extendLoader, "field 'extendLoader'", LinearLayout.class);
        target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
        // The description names both the field and the method tied to this view; the view is found
        // once, then cast for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.addPlayers, "field 'addPlayers' and method 'inviteTeamPlayers'");
        target.addPlayers = Utils.castView(view, R.id.addPlayers, "field 'addPlayers'", TextView.class);
        addPlayersView = view;
        view.setOnClickListener(new InvitePlayersClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.createMatch, "field 'createMatch' and method 'createNewMatch'");
        target.createMatch = Utils.castView(view, R.id.createMatch, "field 'createMatch'", TextView.class);
        createMatchView = view;
        view.setOnClickListener(new CreateMatchClickListener(this,target));

        target.removePlayerLoader = Utils.findRequiredViewAsType(source, R.id.removePlayerLoader, "field 'removePlayerLoader'", LinearLayout.class);
    }



    @Override
    public void unbind() {
        // The target is read and cleared first, so a second unbind finds null and throws instead
        // of touching the fragment again.
        TeamDetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamRecyclerView = null;
        target.playersRecyclerView = null;

        target.matchesRecyclerView = null;
        target.myTeamRequestsReceivedRecycler = null;
        target.myTeamRequestsSentRecycler = null;
        target.playersLay = null;
        target.matchesLay = null;
        target.requestLayout = null;
        target.noMatch = null;
        target.requestReceivedLayout = null;
        target.requestSentLayout = null;
        target.teamBottomSheetLoader = null;
        target.extendLoader = null;
        target.txtMsg = null;
        target.addPlayers = null;
        target.createMatch = null;
        target.removePlayerLoader = null;

        // Removing the listeners drops their references to this binding and to the fragment.
        addPlayersView.setOnClickListener(null);
        addPlayersView = null;
        createMatchView.setOnClickListener(null);
        createMatchView = null;
    }
}
