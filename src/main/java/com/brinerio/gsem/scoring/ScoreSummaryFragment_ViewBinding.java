/*
 * Wires ScoreSummaryFragment's view fields to views found under an inflated layout, and hooks
 * three clickable views to listener objects that call back into the fragment. The constructor
 * assigns every field and registers listeners on the footer frame, the man-of-the-match chooser
 * and the live-video button. It keeps each of those three views so that unbind() can detach its
 * listener. unbind() can succeed once per binding: it nulls the fields, removes the three
 * listeners and then drops the views.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScoreSummaryFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind(); null means the binding is already cleared.
   */
  private ScoreSummaryFragment target;

  /**
   * View at R.id.foot_framelayout, kept only so unbind() can remove its click listener.
   */
  private View footView;

  /**
   * View at R.id.momChoosePlayer, kept for the same reason as footView.
   */
  private View momView;

  /**
   * View at R.id.btnLiveVideo; the fragment has no field for it, so this is the only reference the
   * binding keeps to it.
   */
  private View liveVideoView;

  /**
   * Each lookup throws IllegalStateException, with the quoted description in its message, when an
   * id is absent under source or its view is not the requested class; after a normal return every
   * field below is non-null.
   */
  public ScoreSummaryFragment_ViewBinding(final ScoreSummaryFragment target, View source) {
    this.target = target;
    // Reused for the three views that receive a click listener.
    View view;
    target.teamABattingLayout = Utils.findRequiredViewAsType(source, R.id.team_a_batting_layout, "field 'teamABattingLayout'", LinearLayout.class);
    target.teamABowlingLayout = Utils.findRequiredViewAsType(source, R.id.team_a_bowling_layout, "field 'teamABowlingLayout'", LinearLayout.class);
    target.teamBBattingLayout = Utils.findRequiredViewAsType(source, R.id.team_b_batting_layout, "field 'teamBBattingLayout'", LinearLayout.class);
    target.teamBBowlingLayout = Utils.findRequiredViewAsType(source, R.id.team_b_bowling_layout, "field 'teamBBowlingLayout'", LinearLayout.class);
    target.tossInfo = Utils.findRequiredViewAsType(source, R.id.tossInfo, "field 'tossInfo'", TextView.class);
    // liveVideo is a layout container; the clickable live-video control is R.id.btnLiveVideo,
    // bound near the end.
    target.liveVideo = Utils.findRequiredViewAsType(source, R.id.liveVideo, "field 'liveVideo'", LinearLayout.class);
    target.teamAInfo = Utils.findRequiredViewAsType(source, R.id.teamAInfo, "field 'teamAInfo'", LinearLayout.class);
    target.teamBInfo = Utils.findRequiredViewAsType(source, R.id.teamBInfo, "field 'teamBInfo'", LinearLayout.class);
    // The view at this id must be a CircleImageView, or the lookup throws.
    target.teamAImage = Utils.findRequiredViewAsType(source, R.id.teamAImage, "field 'teamAImage'", CircleImageView.class);
    target.teamAName = Utils.findRequiredViewAsType(source, R.id.teamAName, "field 'teamAName'", TextView.class);
    target.teamARuns = Utils.findRequiredViewAsType(source, R.id.teamARuns, "field 'teamARuns'", TextView.class);
    target.teamAWicket = Utils.findRequiredViewAsType(source, R.id.teamAWicket, "field 'teamAWicket'", TextView.class);
    target.teamAOvers = Utils.findRequiredViewAsType(source, R.id.teamAOvers, "field 'teamAOvers'", TextView.class);
    target.firstBatsManName = Utils.findRequiredViewAsType(source, R.id.firstBatsManName, "field 'firstBatsManName'", TextView.class);
    target.firstBatsManRuns = Utils.findRequiredViewAsType(source, R.id.firstBatsManRuns, "field 'firstBatsManRuns'", TextView.class);
    target.firstBatsManBalls = Utils.findRequiredViewAsType(source, R.id.firstBatsManBalls, "field 'firstBatsManBalls'", TextView.class);
    target.secondBatsManName = Utils.findRequiredViewAsType(source, R.id.secondBatsManName, "field 'secondBatsManName'", TextView.class);
    target.secondBatsManRuns = Utils.findRequiredViewAsType(source, R.id.secondBatsManRuns, "field 'secondBatsManRuns'", TextView.class);
    target.secondBatsManBalls = Utils.findRequiredViewAsType(source, R.id.secondBatsManBalls, "field 'secondBatsManBalls'", TextView.class);
    target.firstBowlerName = Utils.findRequiredViewAsType(source, R.id.firstBowlerName, "field 'firstBowlerName'", TextView.class);
    target.firstBowlerRuns = Utils.findRequiredViewAsType(source, R.id.firstBowlerRuns, "field 'firstBowlerRuns'", TextView.class);
    target.firstBowlerBalls = Utils.findRequiredViewAsType(source, R.id.firstBowlerBalls, "field 'firstBowlerBalls'", TextView.class);
    target.secondBowlerName = Utils.findRequiredViewAsType(source, R.id.secondBowlerName, "field 'secondBowlerName'", TextView.class);
    target.secondBowlerRuns = Utils.findRequiredViewAsType(source, R.id.secondBowlerRuns, "field 'secondBowlerRuns'", TextView.class);
    target.secondBowlerBalls = Utils.findRequiredViewAsType(source, R.id.secondBowlerBalls, "field 'secondBowlerBalls'", TextView.class);
    target.teamBImage = Utils.findRequiredViewAsType(source, R.id.teamBImage, "field 'teamBImage'", CircleImageView.class);
    target.teamBName = Utils.findRequiredViewAsType(source, R.id.teamBName, "field 'teamBName'", TextView.class);
    target.teamBRuns = Utils.findRequiredViewAsType(source, R.id.teamBRuns, "field 'teamBRuns'", TextView.class);
    target.teamBWicket = Utils.findRequiredViewAsType(source, R.id.teamBWicket, "field 'teamBWicket'", TextView.class);
    target.teamBOvers = Utils.findRequiredViewAsType(source, R.id.teamBOvers, "field 'teamBOvers'", TextView.class);
    // The secIn fields mirror the batsman and bowler fields above, each bound to its own id.
    target.secInFirstBatsManName = Utils.findRequiredViewAsType(source, R.id.secInFirstBatsManName, "field 'secInFirstBatsManName'", TextView.class);
    target.secInFirstBatsManRuns = Utils.findRequiredViewAsType(source, R.id.secInFirstBatsManRuns, "field 'secInFirstBatsManRuns'", TextView.class);
    target.secInFirstBatsManBalls = Utils.findRequiredViewAsType(source, R.id.secInFirstBatsManBalls, "field 'secInFirstBatsManBalls'", TextView.class);
    target.secInSecondBatsManName = Utils.findRequiredViewAsType(source, R.id.secInSecondBatsManName, "field 'secInSecondBatsManName'", TextView.class);
    target.secInSecondBatsManRuns = Utils.findRequiredViewAsType(source, R.id.secInSecondBatsManRuns, "field 'secInSecondBatsManRuns'", TextView.class);
    target.secInSecondBatsManBalls = Utils.findRequiredViewAsType(source, R.id.secInSecondBatsManBalls, "field 'secInSecondBatsManBalls'", TextView.class);
    target.secInFirstBowlerName = Utils.findRequiredViewAsType(source, R.id.secInFirstBowlerName, "field 'secInFirstBowlerName'", TextView.class);
    target.secInFirstBowlerRuns = Utils.findRequiredViewAsType(source, R.id.secInFirstBowlerRuns, "field 'secInFirstBowlerRuns'", TextView.class);
    target.secInFirstBowlerBalls = Utils.findRequiredViewAsType(source, R.id.secInFirstBowlerBalls, "field 'secInFirstBowlerBalls'", TextView.class);
    target.secInSecondBowlerName = Utils.findRequiredViewAsType(source, R.id.secInSecondBowlerName, "field 'secInSecondBowlerName'", TextView.class);
    target.secInSecondBowlerRuns = Utils.findRequiredViewAsType(source, R.id.secInSecondBowlerRuns, "field 'secInSecondBowlerRuns'", TextView.class);
    target.secInSecondBowlerBalls = Utils.findRequiredViewAsType(source, R.id.secInSecondBowlerBalls, "field 'secInSecondBowlerBalls'", TextView.class);
    target.matchCompletedInfo = Utils.findRequiredViewAsType(source, R.id.matchCompletedInfo, "field 'matchCompletedInfo'", TextView.class);
    target.scoreSummaryLoader = Utils.findRequiredViewAsType(source, R.id.scoreSummaryLoader, "field 'scoreSummaryLoader'", ProgressBar.class);
    target.summaryInfo = Utils.findRequiredViewAsType(source, R.id.summaryInfo, "field 'summaryInfo'", LinearLayout.class);
    target.appLogoImage = Utils.findRequiredViewAsType(source, R.id.app_logo_image, "field 'appLogoImage'", ImageView.class);
    // Fetched as a plain View and then cast, so one lookup serves both the field and the listener;
    // the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.foot_framelayout, "field 'footFrameLayout' and method 'openWebLinkPage'");
    target.footFrameLayout = Utils.castView(view, R.id.foot_framelayout, "field 'footFrameLayout'", FrameLayout.class);
    // Kept because unbind() nulls the fragment's field but still needs this view to remove the
    // listener.
    footView = view;
    // The listener is given this binding and the fragment.
    view.setOnClickListener(new ScoreSummaryWebLinkClickListener(this, target));
    target.layoutAwards = Utils.findRequiredViewAsType(source, R.id.layoutAwards, "field 'layoutAwards'", LinearLayout.class);
    // Same fetch, cast, store and register sequence as the footer.
    view = Utils.findRequiredView(source, R.id.momChoosePlayer, "field 'momChoosePlayer' and method 'openManOfTheMatch'");
    target.momChoosePlayer = Utils.castView(view, R.id.momChoosePlayer, "field 'momChoosePlayer'", TextView.class);
    momView = view;
    view.setOnClickListener(new ScoreSummaryManOfTheMatchClickListener(this, target));
    target.momAward = Utils.findRequiredViewAsType(source, R.id.momAward, "field 'momAward'", TextView.class);
    // Only a listener is bound here: no field is cast or assigned, so unbind() has no fragment
    // field to null for this view.
    view = Utils.findRequiredView(source, R.id.btnLiveVideo, "method 'watchLiveMatch'");
    liveVideoView = view;
    view.setOnClickListener(new ScoreSummaryLiveVideoClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first while the fields are still reached through
    // it.
    ScoreSummaryFragment target = this.target;
    if (target == null) {
      // A second unbind() ends here, because the first call set this.target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so the fragment holds no views
    // after unbinding.
    target.teamABattingLayout = null;
    target.teamABowlingLayout = null;
    target.teamBBattingLayout = null;
    target.teamBBowlingLayout = null;
    target.tossInfo = null;
    target.liveVideo = null;
    target.teamAInfo = null;
    target.teamBInfo = null;
    target.teamAImage = null;
    target.teamAName = null;
    target.teamARuns = null;
    target.teamAWicket = null;
    target.teamAOvers = null;
    target.firstBatsManName = null;
    target.firstBatsManRuns = null;
    target.firstBatsManBalls = null;
    target.secondBatsManName = null;
    target.secondBatsManRuns = null;
    target.secondBatsManBalls = null;
    target.firstBowlerName = null;
    target.firstBowlerRuns = null;
    target.firstBowlerBalls = null;
    target.secondBowlerName = null;
    target.secondBowlerRuns = null;
    target.secondBowlerBalls = null;
    target.teamBImage = null;
    target.teamBName = null;
    target.teamBRuns = null;
    target.teamBWicket = null;
    target.teamBOvers = null;
    target.secInFirstBatsManName = null;
    target.secInFirstBatsManRuns = null;
    target.secInFirstBatsManBalls = null;
    target.secInSecondBatsManName = null;
    target.secInSecondBatsManRuns = null;
    target.secInSecondBatsManBalls = null;
    target.secInFirstBowlerName = null;
    target.secInFirstBowlerRuns = null;
    target.secInFirstBowlerBalls = null;
    target.secInSecondBowlerName = null;
    target.secInSecondBowlerRuns = null;
    target.secInSecondBowlerBalls = null;
    target.matchCompletedInfo = null;
    target.scoreSummaryLoader = null;
    target.summaryInfo = null;
    target.appLogoImage = null;
    target.footFrameLayout = null;
    target.layoutAwards = null;
    target.momChoosePlayer = null;
    target.momAward = null;

    // Listeners are removed before the view references are dropped, because each listener holds
    // this binding and the fragment; a listener left on a view would keep the fragment reachable.
    footView.setOnClickListener(null);
    footView = null;
    momView.setOnClickListener(null);
    momView = null;
    // liveVideoView has no fragment field, so this is the only place its binding is released.
    liveVideoView.setOnClickListener(null);
    liveVideoView = null;
  }
}
