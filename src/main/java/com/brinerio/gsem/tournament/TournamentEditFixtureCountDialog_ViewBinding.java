/*
 * Connects the dialog's bound fields to views in its inflated layout. The constructor looks up
 * each required view by id, casts it to the field's type, stores it on the target and attaches a
 * click listener to the submit view. unbind clears those fields and the listener, and it may run
 * only once, because a second call finds target already null and throws. The constructor must
 * finish before the dialog reads any bound field.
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

public class TournamentEditFixtureCountDialog_ViewBinding implements Unbinder {
  private TournamentEditFixtureCountDialog target;

  /**
   * Kept apart from the target's field so that unbind can still detach the click listener after
   * that field is set to null.
   */
  private View submitLeagueTeamCountView;

  public TournamentEditFixtureCountDialog_ViewBinding(TournamentEditFixtureCountDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view has another type.
    target.editKnockOut = Utils.findRequiredViewAsType(source, R.id.edit_knock_out, "field 'editKnockOut'", LinearLayout.class);
    target.editLeagueTeam = Utils.findRequiredViewAsType(source, R.id.edit_league_team, "field 'editLeagueTeam'", LinearLayout.class);
    target.leagueTeamsCount = Utils.findRequiredViewAsType(source, R.id.league_team_count, "field 'leagueTeamsCount'", EditText.class);
    // One lookup serves both the submitLeagueTeamCount field and the click listener, which
    // receives both this binding and the dialog.
    view = Utils.findRequiredView(source, R.id.submite_league_team_count, "field 'submitLeagueTeamCount' and method 'submiteLeagueTeamCount'");
    target.submitLeagueTeamCount = Utils.castView(view, R.id.submite_league_team_count, "field 'submitLeagueTeamCount'", TextView.class);
    submitLeagueTeamCountView = view;
    view.setOnClickListener(new FixtureCountSubmitClickListener(this, target));
    target.numberOfGroupEdit = Utils.findRequiredViewAsType(source, R.id.number_of_group_edit, "field 'numberOfGroupEdit'", EditText.class);
    target.displayMatch = Utils.findRequiredViewAsType(source, R.id.displayMatch, "field 'displayMatch'", LinearLayout.class);
    target.groupSpinnerCard = Utils.findRequiredViewAsType(source, R.id.group_spinner_card, "field 'groupSpinnerCard'", FrameLayout.class);
    target.numberOfMatches = Utils.findRequiredViewAsType(source, R.id.number_of_matches, "field 'numberOfMatches'", EditText.class);
    target.groupSpinner = Utils.findRequiredViewAsType(source, R.id.group_spinner, "field 'groupSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    TournamentEditFixtureCountDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running a second time.
    this.target = null;

    target.editKnockOut = null;
    target.editLeagueTeam = null;
    target.leagueTeamsCount = null;
    target.submitLeagueTeamCount = null;
    target.numberOfGroupEdit = null;
    target.displayMatch = null;
    target.groupSpinnerCard = null;
    target.numberOfMatches = null;
    target.groupSpinner = null;

    submitLeagueTeamCountView.setOnClickListener(null);
    submitLeagueTeamCountView = null;
  }
}
