package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the level layouts, count fields and group spinner by id. Only the submit view gets a click
 * listener.
 */
public class TournamentTeamCount_ViewBinding implements Unbinder {
  private TournamentTeamCount target;

  private View leagueLevelSubmitView;

  public TournamentTeamCount_ViewBinding(final TournamentTeamCount target, View source) {
    this.target = target;

    View view;
    target.leagueLevel = d_2.b(source, R.id.league_level, "field 'leagueLevel'", LinearLayout.class);
    target.knockOutLevel = d_2.b(source, R.id.knock_out_level, "field 'knockOutLevel'", LinearLayout.class);
    target.numberOfTeams = d_2.b(source, R.id.number_of_teams, "field 'numberOfTeams'", TextView.class);
    target.numberOfPlayers = d_2.b(source, R.id.number_of_players, "field 'numberOfPlayers'", TextView.class);
    target.numberOfGroups = d_2.b(source, R.id.number_of_groups, "field 'numberOfGroups'", EditText.class);
    target.numberOfMathces = d_2.b(source, R.id.number_of_matches, "field 'numberOfMathces'", EditText.class);
    target.displayMatch = d_2.b(source, R.id.displayMatch, "field 'displayMatch'", LinearLayout.class);
    target.groupSpinnerLay = d_2.b(source, R.id.groupSpinner, "field 'groupSpinnerLay'", FrameLayout.class);
    // groupSpinner is bound only here and not found by id in view creation. This binding must
    // therefore run before its adapter is set.
    target.groupSpinner = d_2.b(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    view = d_2.a(source, R.id.league_level_submit, "field 'leagueLevelSubmit' and method 'submitLeagueLevelInfo'");
    target.leagueLevelSubmit = d_2.a(view, R.id.league_level_submit, "field 'leagueLevelSubmit'", TextView.class);
    leagueLevelSubmitView = view;
    view.setOnClickListener(new LeagueLevelSubmitClickListener(this, target));
  }
}
