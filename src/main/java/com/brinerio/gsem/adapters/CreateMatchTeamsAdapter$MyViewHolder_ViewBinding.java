/*
 * Wires the three views of a CreateMatchTeamsAdapter row holder to the holder's fields, then
 * clears them on unbind. The constructor fills each field by id from the row view and casts it to
 * the field's type. After unbind the binding holds no target.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateMatchTeamsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CreateMatchTeamsAdapter.MyViewHolder target;

  public CreateMatchTeamsAdapter$MyViewHolder_ViewBinding(CreateMatchTeamsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.teamImage = Utils.findRequiredViewAsType(source, R.id.teamImage, "field 'teamImage'", CircleImageView.class);
    target.imgAccept = Utils.findRequiredViewAsType(source, R.id.imgAccept, "field 'imgAccept'", CircleImageView.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'teamName'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateMatchTeamsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamImage = null;
    target.imgAccept = null;
    target.teamName = null;
  }
}
