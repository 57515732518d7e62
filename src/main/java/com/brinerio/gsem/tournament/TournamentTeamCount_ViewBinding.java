/*
 * Binds the team-count step's layout. The constructor looks up each required view by id and
 * assigns it to the fragment's fields. The submit view gets a SubmitLeagueClickListener, whose
 * description names submitLeagueLevelInfo as its handler. Any id missing from the layout makes the
 * lookup throw. unbind nulls those fields and removes the listener, and a second call throws
 * IllegalStateException. The team-count spinner, player input, player label and next button are
 * not bound here; the fragment finds them itself.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentTeamCount_ViewBinding implements Unbinder {
  private TournamentTeamCount target;

  /**
   * Kept only so unbind can remove the submit view's click listener.
   */
  private View leagueLevelSubmitView;

  public TournamentTeamCount_ViewBinding(final TournamentTeamCount target, View source) {
    this.target = target;

    View view;
    target.leagueLevel = Utils.findRequiredViewAsType(source, R.id.league_level, "field 'leagueLevel'", LinearLayout.class);
    target.knockOutLevel = Utils.findRequiredViewAsType(source, R.id.knock_out_level, "field 'knockOutLevel'", LinearLayout.class);
    target.numberOfTeams = Utils.findRequiredViewAsType(source, R.id.number_of_teams, "field 'numberOfTeams'", TextView.class);
    target.numberOfPlayers = Utils.findRequiredViewAsType(source, R.id.number_of_players, "field 'numberOfPlayers'", TextView.class);
    target.numberOfGroups = Utils.findRequiredViewAsType(source, R.id.number_of_groups, "field 'numberOfGroups'", EditText.class);
    target.numberOfMathces = Utils.findRequiredViewAsType(source, R.id.number_of_matches, "field 'numberOfMathces'", EditText.class);
    target.displayMatch = Utils.findRequiredViewAsType(source, R.id.displayMatch, "field 'displayMatch'", LinearLayout.class);
    // groupSpinnerLay is the FrameLayout with id groupSpinner, while the Spinner field below uses
    // id group_spinner.
    target.groupSpinnerLay = Utils.findRequiredViewAsType(source, R.id.groupSpinner, "field 'groupSpinnerLay'", FrameLayout.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.league_level_submit, "field 'leagueLevelSubmit' and method 'submitLeagueLevelInfo'");
    target.leagueLevelSubmit = Utils.castView(view, R.id.league_level_submit, "field 'leagueLevelSubmit'", TextView.class);
    leagueLevelSubmitView = view;
    view.setOnClickListener(new SubmitLeagueClickListener(this, target));
  }

  @Override
  public void unbind() {
    TournamentTeamCount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call fails the check above before any field is touched.
    this.target = null;

    target.leagueLevel = null;
    target.knockOutLevel = null;
    target.numberOfTeams = null;
    target.numberOfPlayers = null;
    target.numberOfGroups = null;
    target.numberOfMathces = null;
    target.displayMatch = null;
    target.groupSpinnerLay = null;
    target.groupSpinner = null;
    target.leagueLevelSubmit = null;

    leagueLevelSubmitView.setOnClickListener(null);
    leagueLevelSubmitView = null;
  }
}
