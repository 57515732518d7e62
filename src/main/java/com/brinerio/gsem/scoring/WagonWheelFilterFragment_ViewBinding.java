/*
 * Connects WagonWheelFilterFragment to its inflated layout. It fills all seventeen of the
 * fragment's view fields and attaches click listeners to the back and apply buttons. The error
 * descriptions for those two buttons name clickBack and clickApply. The fragment's onCreateView
 * depends on these fields being set, because it installs the remaining handlers (reset, team
 * choices, list toggle) itself. unbind nulls every field, detaches the two listeners, and throws
 * if called again.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class WagonWheelFilterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the second-call guard uses that null.
   */
  private WagonWheelFilterFragment target;

  /**
   * This view and applyButtonView are kept only so unbind can detach their click listeners.
   */
  private View backButtonView;

  private View applyButtonView;

  public WagonWheelFilterFragment_ViewBinding(final WagonWheelFilterFragment target,
      View source) {
    this.target = target;

    View view;
    // The back button is looked up once. The same view is cast into the backButton field and used
    // as the click source. castView throws if it is not a FrameLayout.
    view = Utils.findRequiredView(source, R.id.wagon_wheel_filter_back_button, "field 'backButton' and method 'clickBack'");
    target.backButton = Utils.castView(view, R.id.wagon_wheel_filter_back_button, "field 'backButton'", FrameLayout.class);
    backButtonView = view;
    view.setOnClickListener(new WagonWheelFilterBackClickListener(this, target));
    // The reset button is bound only as a field, because its click handler is installed in the
    // fragment's onCreateView.
    target.resetButton = Utils.findRequiredViewAsType(source, R.id.wagon_wheel_filter_reset, "field 'resetButton'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.wagon_wheel_filter_apply, "field 'applyButton' and method 'clickApply'");
    target.applyButton = Utils.castView(view, R.id.wagon_wheel_filter_apply, "field 'applyButton'", FrameLayout.class);
    applyButtonView = view;
    view.setOnClickListener(new WagonWheelFilterApplyClickListener(this, target));
    target.bothTeam = Utils.findRequiredViewAsType(source, R.id.filter_both_team, "field 'bothTeam'", FrameLayout.class);
    target.teamA = Utils.findRequiredViewAsType(source, R.id.filter_team_a, "field 'teamA'", FrameLayout.class);
    target.teamB = Utils.findRequiredViewAsType(source, R.id.filter_team_b, "field 'teamB'", FrameLayout.class);
    target.showHidePlayerList = Utils.findRequiredViewAsType(source, R.id.show_hide_player_list, "field 'showHidePlayerList'", FrameLayout.class);
    target.filterTeamLayout = Utils.findRequiredViewAsType(source, R.id.filter_team_layout, "field 'filterTeamLayout'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.wagon_wheel_filter_main_layout, "field 'mainLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.wagon_wheel_filter_progress, "field 'progressBar'", ProgressBar.class);
    target.bothTeamSelect = Utils.findRequiredViewAsType(source, R.id.both_team_select, "field 'bothTeamSelect'", ImageView.class);
    target.teamASelect = Utils.findRequiredViewAsType(source, R.id.team_a_select, "field 'teamASelect'", ImageView.class);
    target.teamBSelect = Utils.findRequiredViewAsType(source, R.id.team_b_select, "field 'teamBSelect'", ImageView.class);
    target.teamListArrow = Utils.findRequiredViewAsType(source, R.id.team_list_arrow, "field 'teamListArrow'", ImageView.class);
    target.teamAName = Utils.findRequiredViewAsType(source, R.id.filter_team_a_name, "field 'teamAName'", TextView.class);
    target.teamBName = Utils.findRequiredViewAsType(source, R.id.filter_team_b_name, "field 'teamBName'", TextView.class);
    // The list's layout manager and adapter are set by the fragment after binding, not here.
    target.recyclerViewPlayersList = Utils.findRequiredViewAsType(source, R.id.wagon_wheel_players_list, "field 'recyclerViewPlayersList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WagonWheelFilterFragment target = this.target;
    // A second call throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.resetButton = null;
    target.applyButton = null;
    target.bothTeam = null;
    target.teamA = null;
    target.teamB = null;
    target.showHidePlayerList = null;
    target.filterTeamLayout = null;
    target.mainLayout = null;
    target.progressBar = null;
    target.bothTeamSelect = null;
    target.teamASelect = null;
    target.teamBSelect = null;
    target.teamListArrow = null;
    target.teamAName = null;
    target.teamBName = null;
    target.recyclerViewPlayersList = null;

    // Removing the listeners drops their references to this binding and the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
