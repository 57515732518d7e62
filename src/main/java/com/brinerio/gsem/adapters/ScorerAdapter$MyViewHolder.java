/*
 * Holds the views of one scorer row: player image and name, runs and dismissal text, striker,
 * non-striker and scorer labels, and two accept icons. A matching view binding fills these fields,
 * and its click handler does nothing.
 */
package com.brinerio.gsem.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScorerAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
  CircleImageView playerImage;

  TextView playerName;

  TextView runInfo;

  TextView howOutInfo;

  TextView strikerText;

  TextView nonStrikerText;

  TextView scorerText;

  ImageView imgAccept;

  ImageView imgAccept1;

  protected ScorerAdapter$MyViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void onClick(View v) {
  }
}
