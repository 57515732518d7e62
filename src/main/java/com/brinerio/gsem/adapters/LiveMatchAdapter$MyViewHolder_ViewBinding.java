/*
 * Connects a LiveMatchAdapter.MyViewHolder to the views of one inflated row by looking each one up
 * by resource id and storing it in the matching holder field. The constructor runs when the holder
 * calls ButterKnife.bind, which finds this class by the holder's class name. unbind later drops
 * every reference again. The two calls form a pair: the constructor fills all thirty fields, and
 * unbind nulls the same thirty fields and can succeed only once. Each lookup is required, so a row
 * layout that lacks one of these ids, or holds a view of another type under it, fails while the
 * holder is being built.
 */
package com.brinerio.gsem.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.brinerio.dya.R;

public class LiveMatchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; null means unbind has already run, and unbind uses that to
   * refuse a second call.
   */
  private LiveMatchAdapter.MyViewHolder target;

  /**
   * Runs inside MyViewHolder's constructor before that constructor sets up its nested lists, so
   * every field, the two RecyclerViews included, is already set when it continues.
   */
  public LiveMatchAdapter$MyViewHolder_ViewBinding(LiveMatchAdapter.MyViewHolder target, View source) {
    this.target = target;
    // findRequiredViewAsType both finds and casts the view; a missing id or a wrong view class
    // raises an exception whose message names the field in the quoted text.
    target.matchDetails = Utils.findRequiredViewAsType(source, R.id.matchDetails, "field 'matchDetails'", LinearLayout.class);
    // Field names and ids do not always match: trophyName reads R.id.trophy, and liveMatch and
    // breakMatch below read live_match and break_match. Renaming a field or an id must keep this
    // mapping in step.
    target.trophyName = Utils.findRequiredViewAsType(source, R.id.trophy, "field 'trophyName'", TextView.class);
    target.venue = Utils.findRequiredViewAsType(source, R.id.venue, "field 'venue'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.teamAName = Utils.findRequiredViewAsType(source, R.id.teamAName, "field 'teamAName'", TextView.class);
    target.teamBName = Utils.findRequiredViewAsType(source, R.id.teamBName, "field 'teamBName'", TextView.class);
    target.teamAImage = Utils.findRequiredViewAsType(source, R.id.teamAImage, "field 'teamAImage'", ImageView.class);
    target.teamBImage = Utils.findRequiredViewAsType(source, R.id.teamBImage, "field 'teamBImage'", ImageView.class);
    target.teamAInningOneScore = Utils.findRequiredViewAsType(source, R.id.teamAInningOneScore, "field 'teamAInningOneScore'", TextView.class);
    target.teamAInningTwoScore = Utils.findRequiredViewAsType(source, R.id.teamAInningTwoScore, "field 'teamAInningTwoScore'", TextView.class);
    target.teamBInningOneScore = Utils.findRequiredViewAsType(source, R.id.teamBInningOneScore, "field 'teamBInningOneScore'", TextView.class);
    target.teamBInningTwoScore = Utils.findRequiredViewAsType(source, R.id.teamBInningTwoScore, "field 'teamBInningTwoScore'", TextView.class);
    target.teamAOvers = Utils.findRequiredViewAsType(source, R.id.teamAOvers, "field 'teamAOvers'", TextView.class);
    target.teamBOvers = Utils.findRequiredViewAsType(source, R.id.teamBOvers, "field 'teamBOvers'", TextView.class);
    target.isTeamASecondInning = Utils.findRequiredViewAsType(source, R.id.isTeamASecondInning, "field 'isTeamASecondInning'", TextView.class);
    target.isTeamBSecondInning = Utils.findRequiredViewAsType(source, R.id.isTeamBSecondInning, "field 'isTeamBSecondInning'", TextView.class);
    // The holder has its own TextView field called target, which is separate from this binding's
    // private target field that holds the holder.
    target.target = Utils.findRequiredViewAsType(source, R.id.target, "field 'target'", TextView.class);
    target.overs = Utils.findRequiredViewAsType(source, R.id.overs, "field 'overs'", TextView.class);
    target.reducedMethod = Utils.findRequiredViewAsType(source, R.id.reducedMethod, "field 'reducedMethod'", TextView.class);
    target.matchTargetDetails = Utils.findRequiredViewAsType(source, R.id.matchTargetDetails, "field 'matchTargetDetails'", LinearLayout.class);
    target.matchScoreMenu = Utils.findRequiredViewAsType(source, R.id.matchScoreMenu, "field 'matchScoreMenu'", ImageView.class);
    target.liveMatch = Utils.findRequiredViewAsType(source, R.id.live_match, "field 'liveMatch'", LottieAnimationView.class);
    target.breakMatch = Utils.findRequiredViewAsType(source, R.id.break_match, "field 'breakMatch'", LottieAnimationView.class);
    target.matchDetailsLayout = Utils.findRequiredViewAsType(source, R.id.matchDetailsLayout, "field 'matchDetailsLayout'", LinearLayout.class);
    target.matchVenueDetails = Utils.findRequiredViewAsType(source, R.id.matchVenueDetails, "field 'matchVenueDetails'", LinearLayout.class);
    // The adapter gives these two RecyclerViews their own nested adapters right after binding, so
    // they must be present in the row layout.
    target.batsmanRecyclerView = Utils.findRequiredViewAsType(source, R.id.batsmanRecyclerView, "field 'batsmanRecyclerView'", RecyclerView.class);
    target.bowlerRecyclerView = Utils.findRequiredViewAsType(source, R.id.bowlerRecyclerView, "field 'bowlerRecyclerView'", RecyclerView.class);
    target.matchMinimalScoreCard = Utils.findRequiredViewAsType(source, R.id.matchMinimalScoreCard, "field 'matchMinimalScoreCard'", LinearLayout.class);
  }

  /**
   * Clears every view reference so the holder no longer points at the row's views after unbinding.
   */
  public void unbind() {
    LiveMatchAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // The binding's own reference is cleared first, which makes any later call fail at the check
    // above.
    this.target = null;
    target.matchDetails = null;
    target.trophyName = null;
    target.venue = null;
    target.date = null;
    target.result = null;
    target.type = null;
    target.teamAName = null;
    target.teamBName = null;
    target.teamAImage = null;
    target.teamBImage = null;
    target.teamAInningOneScore = null;
    target.teamAInningTwoScore = null;
    target.teamBInningOneScore = null;
    target.teamBInningTwoScore = null;
    target.teamAOvers = null;
    target.teamBOvers = null;
    target.isTeamASecondInning = null;
    target.isTeamBSecondInning = null;
    target.target = null;
    target.overs = null;
    target.reducedMethod = null;
    target.matchTargetDetails = null;
    target.matchScoreMenu = null;
    target.liveMatch = null;
    target.breakMatch = null;
    target.matchDetailsLayout = null;
    target.matchVenueDetails = null;
    target.batsmanRecyclerView = null;
    target.bowlerRecyclerView = null;
    target.matchMinimalScoreCard = null;
  }
}
