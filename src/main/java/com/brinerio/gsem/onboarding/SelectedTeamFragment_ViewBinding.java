/*
 * Binds SelectedTeamFragment's views from an inflated layout and wires its two buttons. The
 * constructor looks up each required view by id, stores it in the fragment's package-private
 * fields, and installs CancelClickListener and JoinClickListener on the cancel and join views.
 * unbind reverses all of this and can succeed only once.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectedTeamFragment_ViewBinding implements Unbinder {
  private SelectedTeamFragment target;

  private View cancelJoinTeamView;

  private View joinTeamView;

  /**
   * Each lookup throws if the id is absent or the view has another type. The description string
   * names the field and method for that message.
   */
  public SelectedTeamFragment_ViewBinding(final SelectedTeamFragment target, View source) {
    this.target = target;

    View view;
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
    target.teamAddress = Utils.findRequiredViewAsType(source, R.id.teamAddress, "field 'teamAddress'", TextView.class);
    target.teamTotalPlayers = Utils.findRequiredViewAsType(source, R.id.teamTotalPlayers, "field 'teamTotalPlayers'", TextView.class);
    target.matchCount = Utils.findRequiredViewAsType(source, R.id.matchCount, "field 'matchCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelJoinTeam, "field 'cancelJoinTeam' and method 'onClickCancel'");
    target.cancelJoinTeam = Utils.castView(view, R.id.cancelJoinTeam, "field 'cancelJoinTeam'", TextView.class);
    // The raw views are kept so that unbind can remove their click listeners after the fragment
    // fields are cleared.
    cancelJoinTeamView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.joinTeam, "field 'joinTeam' and method 'onClickJoin'");
    target.joinTeam = Utils.castView(view, R.id.joinTeam, "field 'joinTeam'", TextView.class);
    joinTeamView = view;
    view.setOnClickListener(new JoinClickListener(this, target));
    target.teamImage = Utils.findRequiredViewAsType(source, R.id.teamImage, "field 'teamImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    SelectedTeamFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamName = null;
    target.teamAddress = null;
    target.teamTotalPlayers = null;
    target.matchCount = null;
    target.cancelJoinTeam = null;
    target.joinTeam = null;
    target.teamImage = null;

    // Clearing the listeners drops their references to the fragment and to this binding.
    cancelJoinTeamView.setOnClickListener(null);
    cancelJoinTeamView = null;
    joinTeamView.setOnClickListener(null);
    joinTeamView = null;
  }
}
