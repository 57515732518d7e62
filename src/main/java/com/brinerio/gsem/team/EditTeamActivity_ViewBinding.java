/*
 * Connects EditTeamActivity's view fields to the views under a layout root. It looks up each
 * required id, casts it, and assigns it to the activity. The select-image button gets
 * SelectImageClickListener and the team-name row gets TeamNameClickListener. Those two views are
 * kept here so unbind can detach their listeners.
 */
package com.brinerio.gsem.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditTeamActivity_ViewBinding implements Unbinder {
  private EditTeamActivity target;

  private View buttonSelectImageView;

  private View teamNameLayoutView;

  /**
   * Utils.findRequired* fails with an exception naming the field if an id is missing or has the
   * wrong view type, so a layout change can make construction fail.
   */
  public EditTeamActivity_ViewBinding(final EditTeamActivity target, View source) {
    this.target = target;

    View view;
    target.showTeamImage = Utils.findRequiredViewAsType(source, R.id.showTeamImage, "field 'showTeamImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.buttonSelectImage, "field 'buttonSelectImage' and method 'selectImage'");
    target.buttonSelectImage = Utils.castView(view, R.id.buttonSelectImage, "field 'buttonSelectImage'", CircleImageView.class);
    // Kept so unbind can remove the listener from this exact view.
    buttonSelectImageView = view;
    view.setOnClickListener(new SelectImageClickListener(this, target));
    target.showTeamName = Utils.findRequiredViewAsType(source, R.id.showTeamName, "field 'showTeamName'", TextView.class);
    target.showTeamAddress = Utils.findRequiredViewAsType(source, R.id.showTeamAddress, "field 'showTeamAddress'", TextView.class);
    target.editTeamName = Utils.findRequiredViewAsType(source, R.id.editTeamName, "field 'editTeamName'", ImageView.class);
    target.editTeamAddress = Utils.findRequiredViewAsType(source, R.id.editTeamAddress, "field 'editTeamAddress'", ImageView.class);
    target.teamAddressLayout = Utils.findRequiredViewAsType(source, R.id.teamAddressLayout, "field 'teamAddressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.teamNameLayout, "field 'teamNameLayout' and method 'showEditNameDialog'");
    target.teamNameLayout = Utils.castView(view, R.id.teamNameLayout, "field 'teamNameLayout'", LinearLayout.class);
    teamNameLayoutView = view;
    view.setOnClickListener(new TeamNameClickListener(this, target));
  }

  @Override
  public void unbind() {
    EditTeamActivity target = this.target;
    // Only one unbind is allowed; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTeamImage = null;
    target.buttonSelectImage = null;
    target.showTeamName = null;
    target.showTeamAddress = null;
    target.editTeamName = null;
    target.editTeamAddress = null;
    target.teamAddressLayout = null;
    target.teamNameLayout = null;

    // Clearing the listeners stops the views from keeping this binding and the activity reachable.
    buttonSelectImageView.setOnClickListener(null);
    buttonSelectImageView = null;
    teamNameLayoutView.setOnClickListener(null);
    teamNameLayoutView = null;
  }
}
