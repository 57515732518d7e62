/*
 * Finds the location fragment's two TextViews in the inflated layout, stores them in its fields
 * and gives each a click listener; unbind detaches them again.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class CreateTeamLocationFragment_ViewBinding implements Unbinder {
  private CreateTeamLocationFragment target;

  private View teamLocationView;

  private View btnCreateTeamView;

  /**
   * findRequiredView throws with the given description if an id is missing, so a layout without
   * teamLocation or btnCreateTeam fails at bind time. The raw views are kept so unbind can clear
   * their listeners.
   */
  public CreateTeamLocationFragment_ViewBinding(final CreateTeamLocationFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.teamLocation, "field 'teamLocation' and method 'onTeamLocationClicked'");
    target.teamLocation = Utils.castView(view, R.id.teamLocation, "field 'teamLocation'", TextView.class);
    teamLocationView = view;
    view.setOnClickListener(new CreateTeamLocationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnCreateTeam, "field 'btnCreateTeam' and method 'onClickCreateTeam'");
    target.btnCreateTeam = Utils.castView(view, R.id.btnCreateTeam, "field 'btnCreateTeam'", TextView.class);
    btnCreateTeamView = view;
    view.setOnClickListener(new CreateTeamCreateClickListener(this, target));
  }

  @Override
  public void unbind() {
    CreateTeamLocationFragment target = this.target;
    // Clearing target first means a second unbind throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamLocation = null;
    target.btnCreateTeam = null;

    teamLocationView.setOnClickListener(null);
    teamLocationView = null;
    btnCreateTeamView.setOnClickListener(null);
    btnCreateTeamView = null;
  }
}
