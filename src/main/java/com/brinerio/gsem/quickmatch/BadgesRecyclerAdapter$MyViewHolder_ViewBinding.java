/*
 * Binds the badge_image view of one row to BadgesRecyclerAdapter.MyViewHolder.badgeImage when the
 * holder calls ButterKnife.bind. unbind clears the field and throws if it is called twice.
 */
package com.brinerio.gsem.quickmatch;

import android.view.View;

import butterknife.Unbinder;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BadgesRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BadgesRecyclerAdapter.MyViewHolder target;

  public BadgesRecyclerAdapter$MyViewHolder_ViewBinding(BadgesRecyclerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the row has no badge_image view or that view is not a CircleImageView.
    target.badgeImage = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.badge_image, "field 'badgeImage'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    BadgesRecyclerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badgeImage = null;
  }
}
