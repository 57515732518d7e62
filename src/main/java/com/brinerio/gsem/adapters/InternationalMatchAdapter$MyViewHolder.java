/*
 * Holds the views of one international match row for the RecyclerView; the constructor only hands
 * the item view to the base class. Every field stays null until the matching _ViewBinding class
 * fills it, and is set back to null by its unbind.
 */
package com.brinerio.gsem.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

class InternationalMatchAdapter$MyViewHolder
  extends RecyclerView.ViewHolder
{
  RecyclerView batsmanRecyclerView;
  RecyclerView bowlerRecyclerView;
  LottieAnimationView breakMatch;
  TextView date;
  TextView isTeamASecondInning;
  TextView isTeamBSecondInning;
  LottieAnimationView liveMatch;
  LottieAnimationView mLottieCompleted;
  LinearLayout matchDetails;
  LinearLayout matchDetailsLayout;
  LinearLayout matchMinimalScoreCard;
  ImageView matchScoreMenu;
  LinearLayout matchTargetDetails;
  TextView matchTypeHeading;
  LinearLayout matchVenueDetails;
  TextView overs;
  TextView reducedMethod;
  TextView result;
  TextView target;
  ImageView teamAImage;
  TextView teamAInningOneScore;
  TextView teamAInningTwoScore;
  TextView teamAName;
  TextView teamAOvers;
  ImageView teamBImage;
  TextView teamBInningOneScore;
  TextView teamBInningTwoScore;
  TextView teamBName;
  TextView teamBOvers;
  TextView trophyName;
  TextView type;
  TextView venue;
  
  /**
   * No views are looked up here; the binding class has to be constructed with this holder before
   * any field is read.
   */
  protected InternationalMatchAdapter$MyViewHolder(View itemView)
  {
    super(itemView);
  }
}
