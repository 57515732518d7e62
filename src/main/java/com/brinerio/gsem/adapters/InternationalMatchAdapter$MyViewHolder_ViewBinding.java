/*
 * Binds each view field of an international match row holder to the view with its id under the
 * row's item view, using Butter Knife's Utils, and later releases them. The constructor fills all
 * 32 fields of the holder once the row is inflated, and Butter Knife raises an error naming the
 * field if an id is absent or its view is of another type. unbind clears the same 32 fields and
 * may succeed only once per binding.
 */
package com.brinerio.gsem.adapters;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;

public class InternationalMatchAdapter$MyViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * The holder being bound, kept so unbind can clear it; null after unbind, which is how a second
   * unbind is detected.
   */
  private InternationalMatchAdapter$MyViewHolder target;
  
  /**
   * Every lookup is done against paramView, so it must be the row's root view or one of its
   * ancestors that holds all these ids.
   */
  public InternationalMatchAdapter$MyViewHolder_ViewBinding(InternationalMatchAdapter$MyViewHolder paramMyViewHolder, View paramView)
  {
    this.target = paramMyViewHolder;
    // The quoted string is only used in Butter Knife's error message to say which field could not
    // be bound.
    paramMyViewHolder.matchDetails = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.matchDetails, "field 'matchDetails'", LinearLayout.class));
    // The field and id names differ here: trophyName is bound to R.id.trophy.
    paramMyViewHolder.trophyName = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.trophy, "field 'trophyName'", TextView.class));
    paramMyViewHolder.venue = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.venue, "field 'venue'", TextView.class));
    paramMyViewHolder.date = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.date, "field 'date'", TextView.class));
    paramMyViewHolder.result = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.result, "field 'result'", TextView.class));
    paramMyViewHolder.type = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.type, "field 'type'", TextView.class));
    paramMyViewHolder.teamAName = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.teamAName, "field 'teamAName'", TextView.class));
    paramMyViewHolder.teamBName = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.teamBName, "field 'teamBName'", TextView.class));
    paramMyViewHolder.teamAImage = ((ImageView)Utils.findRequiredViewAsType(paramView, R.id.teamAImage, "field 'teamAImage'", ImageView.class));
    paramMyViewHolder.teamBImage = ((ImageView)Utils.findRequiredViewAsType(paramView, R.id.teamBImage, "field 'teamBImage'", ImageView.class));
    paramMyViewHolder.teamAInningOneScore = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.teamAInningOneScore, "field 'teamAInningOneScore'", TextView.class));
    paramMyViewHolder.teamAInningTwoScore = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.teamAInningTwoScore, "field 'teamAInningTwoScore'", TextView.class));
    paramMyViewHolder.teamBInningOneScore = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.teamBInningOneScore, "field 'teamBInningOneScore'", TextView.class));
    paramMyViewHolder.teamBInningTwoScore = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.teamBInningTwoScore, "field 'teamBInningTwoScore'", TextView.class));
    paramMyViewHolder.teamAOvers = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.teamAOvers, "field 'teamAOvers'", TextView.class));
    paramMyViewHolder.teamBOvers = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.teamBOvers, "field 'teamBOvers'", TextView.class));
    paramMyViewHolder.isTeamASecondInning = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.isTeamASecondInning, "field 'isTeamASecondInning'", TextView.class));
    paramMyViewHolder.isTeamBSecondInning = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.isTeamBSecondInning, "field 'isTeamBSecondInning'", TextView.class));
    // This is the holder's TextView named target, not the binding's own target field that refers
    // to the holder.
    paramMyViewHolder.target = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.target, "field 'target'", TextView.class));
    paramMyViewHolder.overs = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.overs, "field 'overs'", TextView.class));
    paramMyViewHolder.reducedMethod = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.reducedMethod, "field 'reducedMethod'", TextView.class));
    paramMyViewHolder.matchTargetDetails = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.matchTargetDetails, "field 'matchTargetDetails'", LinearLayout.class));
    paramMyViewHolder.matchScoreMenu = ((ImageView)Utils.findRequiredViewAsType(paramView, R.id.matchScoreMenu, "field 'matchScoreMenu'", ImageView.class));
    // Field names differ from the ids for the animation views: breakMatch uses break_match, and
    // below liveMatch uses live_match and mLottieCompleted uses live_match_completed.
    paramMyViewHolder.breakMatch = ((LottieAnimationView)Utils.findRequiredViewAsType(paramView, R.id.break_match, "field 'breakMatch'", LottieAnimationView.class));
    paramMyViewHolder.matchDetailsLayout = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.matchDetailsLayout, "field 'matchDetailsLayout'", LinearLayout.class));
    paramMyViewHolder.matchVenueDetails = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.matchVenueDetails, "field 'matchVenueDetails'", LinearLayout.class));
    paramMyViewHolder.batsmanRecyclerView = ((RecyclerView)Utils.findRequiredViewAsType(paramView, R.id.batsmanRecyclerView, "field 'batsmanRecyclerView'", RecyclerView.class));
    paramMyViewHolder.bowlerRecyclerView = ((RecyclerView)Utils.findRequiredViewAsType(paramView, R.id.bowlerRecyclerView, "field 'bowlerRecyclerView'", RecyclerView.class));
    paramMyViewHolder.matchMinimalScoreCard = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.matchMinimalScoreCard, "field 'matchMinimalScoreCard'", LinearLayout.class));
    paramMyViewHolder.liveMatch = ((LottieAnimationView)Utils.findRequiredViewAsType(paramView, R.id.live_match, "field 'liveMatch'", LottieAnimationView.class));
    paramMyViewHolder.mLottieCompleted = ((LottieAnimationView)Utils.findRequiredViewAsType(paramView, R.id.live_match_completed, "field 'mLottieCompleted'", LottieAnimationView.class));
    paramMyViewHolder.matchTypeHeading = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.matchTypeHeading, "field 'matchTypeHeading'", TextView.class));
  }
  
  @CallSuper
  public void unbind()
  {
    InternationalMatchAdapter$MyViewHolder localMyViewHolder = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (localMyViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binding's reference is dropped before the fields so it no longer holds the holder; the
    // local variable keeps it reachable for the clearing below.
    this.target = null;
    // Clears the same fields the constructor set, so neither the holder nor the binding keeps a
    // reference to the row's views.
    localMyViewHolder.matchDetails = null;
    localMyViewHolder.trophyName = null;
    localMyViewHolder.venue = null;
    localMyViewHolder.date = null;
    localMyViewHolder.result = null;
    localMyViewHolder.type = null;
    localMyViewHolder.teamAName = null;
    localMyViewHolder.teamBName = null;
    localMyViewHolder.teamAImage = null;
    localMyViewHolder.teamBImage = null;
    localMyViewHolder.teamAInningOneScore = null;
    localMyViewHolder.teamAInningTwoScore = null;
    localMyViewHolder.teamBInningOneScore = null;
    localMyViewHolder.teamBInningTwoScore = null;
    localMyViewHolder.teamAOvers = null;
    localMyViewHolder.teamBOvers = null;
    localMyViewHolder.isTeamASecondInning = null;
    localMyViewHolder.isTeamBSecondInning = null;
    // Again the holder's TextView field, not the binding's target, which was already cleared
    // above.
    localMyViewHolder.target = null;
    localMyViewHolder.overs = null;
    localMyViewHolder.reducedMethod = null;
    localMyViewHolder.matchTargetDetails = null;
    localMyViewHolder.matchScoreMenu = null;
    localMyViewHolder.breakMatch = null;
    localMyViewHolder.matchDetailsLayout = null;
    localMyViewHolder.matchVenueDetails = null;
    localMyViewHolder.batsmanRecyclerView = null;
    localMyViewHolder.bowlerRecyclerView = null;
    localMyViewHolder.matchMinimalScoreCard = null;
    localMyViewHolder.liveMatch = null;
    localMyViewHolder.mLottieCompleted = null;
    localMyViewHolder.matchTypeHeading = null;
  }
}
