package com.brinerio.gsem.quickmatch;

import android.view.View;

import butterknife.Unbinder;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds badgeImage from R.id.badge_image. The holder's constructor uses it right after, so the id
 * must exist in badges_list_layout.
 */
public class BadgesRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BadgesRecyclerAdapter.MyViewHolder target;

  public BadgesRecyclerAdapter$MyViewHolder_ViewBinding(BadgesRecyclerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.badgeImage = butterknife.a.d_2.b(source, R.id.badge_image, "field 'badgeImage'", CircleImageView.class);
  }
}
