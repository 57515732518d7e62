/*
 * Finds each view SearchFragment needs by resource id within the given root view, assigns it to
 * the fragment's fields, and sets them all back to null in unbind. Utils.findRequiredViewAsType
 * fails on an id that is absent or bound to a view of another class, and its message names the
 * quoted field. Dropping or changing the type of any of these ids in the layout therefore breaks
 * the constructor. The constructor list and the unbind list name the same fields and must be kept
 * in step with the fragment's declarations.
 */
package com.brinerio.gsem.dashboard;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // goBackBtn, deleteAllSearchData and filterBtn are bound as FrameLayout, so the fragment's
        // fields must be FrameLayout or a supertype.
        target.goBackBtn = Utils.findRequiredViewAsType(source, R.id.goBackBtn, "field 'goBackBtn'", FrameLayout.class);
        target.deleteAllSearchData = Utils.findRequiredViewAsType(source, R.id.deleteAllSearchData, "field 'deleteAllSearchData'", FrameLayout.class);
        target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filterBtn, "field 'filterBtn'", FrameLayout.class);
        // The filter panel and one LinearLayout section each for players, teams, matches and
        // tournaments.
        target.filter_layout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filter_layout'", LinearLayout.class);
        target.players_layout = Utils.findRequiredViewAsType(source, R.id.players_layout, "field 'players_layout'", LinearLayout.class);
        target.teams_layout = Utils.findRequiredViewAsType(source, R.id.teams_layout, "field 'teams_layout'", LinearLayout.class);
        target.matches_layout = Utils.findRequiredViewAsType(source, R.id.matches_layout, "field 'matches_layout'", LinearLayout.class);
        // The field is tournamentLayout but the id is tournament_Layout; the id must match the
        // layout resource exactly, including case.
        target.tournamentLayout = Utils.findRequiredViewAsType(source, R.id.tournament_Layout, "field 'tournamentLayout'", LinearLayout.class);
        // The four search buttons and searchkMBtn are bound as TextView, not Button.
        target.searchPlayerBtn = Utils.findRequiredViewAsType(source, R.id.searchPlayerBtn, "field 'searchPlayerBtn'", TextView.class);
        target.searchTeamBtn = Utils.findRequiredViewAsType(source, R.id.searchTeamBtn, "field 'searchTeamBtn'", TextView.class);
        target.searchMatchBtn = Utils.findRequiredViewAsType(source, R.id.searchMatchBtn, "field 'searchMatchBtn'", TextView.class);
        target.searchTournamentBtn = Utils.findRequiredViewAsType(source, R.id.searchTournamentBtn, "field 'searchTournamentBtn'", TextView.class);
        target.searchkMBtn = Utils.findRequiredViewAsType(source, R.id.searchkMBtn, "field 'searchkMBtn'", TextView.class);
        // empty_view and the four view-all labels are TextViews; viewAllTournament reads id
        // view_all_tournament.
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
        target.view_all_players = Utils.findRequiredViewAsType(source, R.id.view_all_players, "field 'view_all_players'", TextView.class);
        target.view_all_teams = Utils.findRequiredViewAsType(source, R.id.view_all_teams, "field 'view_all_teams'", TextView.class);
        target.view_all_matches = Utils.findRequiredViewAsType(source, R.id.view_all_matches, "field 'view_all_matches'", TextView.class);
        target.viewAllTournament = Utils.findRequiredViewAsType(source, R.id.view_all_tournament, "field 'viewAllTournament'", TextView.class);
        // Two separate ProgressBars, endSearchLoader and searchLoader, are bound by distinct ids.
        target.endSearchLoader = Utils.findRequiredViewAsType(source, R.id.endSearchLoader, "field 'endSearchLoader'", ProgressBar.class);
        target.searchLoader = Utils.findRequiredViewAsType(source, R.id.searchLoader, "field 'searchLoader'", ProgressBar.class);
        // searchParam is the single EditText in this binding.
        target.searchParam = Utils.findRequiredViewAsType(source, R.id.searchParam, "field 'searchParam'", EditText.class);
        // Each lookup is independent, so the order of these RecyclerView and NestedScrollView
        // bindings does not matter.
        target.recycler_view_players = Utils.findRequiredViewAsType(source, R.id.recycler_view_players, "field 'recycler_view_players'", RecyclerView.class);
        target.recyclerViewTournament = Utils.findRequiredViewAsType(source, R.id.recycler_view_tournament, "field 'recyclerViewTournament'", RecyclerView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mNestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
        target.recycler_view_teams = Utils.findRequiredViewAsType(source, R.id.recycler_view_teams, "field 'recycler_view_teams'", RecyclerView.class);
        target.recycler_view_matches = Utils.findRequiredViewAsType(source, R.id.recycler_view_matches, "field 'recycler_view_matches'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Unbind drops the target reference and clears every field assigned above.
        SearchFragment target = this.target;
        // The null check makes a second unbind call throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goBackBtn = null;
        target.deleteAllSearchData = null;
        target.filterBtn = null;
        target.filter_layout = null;
        target.players_layout = null;
        target.teams_layout = null;
        target.matches_layout = null;
        target.tournamentLayout = null;
        target.searchPlayerBtn = null;
        target.searchTeamBtn = null;
        target.searchMatchBtn = null;
        target.searchTournamentBtn = null;
        target.searchkMBtn = null;
        target.empty_view = null;
        target.view_all_players = null;
        target.view_all_teams = null;
        target.view_all_matches = null;
        target.viewAllTournament = null;
        target.endSearchLoader = null;
        target.searchLoader = null;
        target.searchParam = null;
        target.recycler_view_players = null;
        target.recyclerViewTournament = null;
        target.mNestedScrollView = null;
        target.recycler_view_teams = null;
        target.recycler_view_matches = null;
    }
}
