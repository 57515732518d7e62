/*
 * Binds a TossFragment to its layout. The constructor stores twenty-two views in the fragment's
 * fields and attaches click listeners to eight views, keeping each of those eight in a field of
 * its own. unbind nulls the fragment fields, then removes each listener and drops the view
 * reference. Each listener is built with this binding and the fragment, so removing the listeners
 * means those views no longer refer to the fragment. Lookups throw when an id is missing or a view
 * has the wrong type, so a mismatched layout fails while binding.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TossFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private TossFragment target;

  /**
   * Views that got a listener, kept so unbind can detach it. Two of them, showDecisionPageTarget
   * and showInfoPageTarget, are not stored on the fragment at all.
   */
  private View teamATossTarget;
  private View teamBTossTarget;
  private View chooseBattingTarget;
  private View chooseBowlingTarget;
  private View reTossTarget;
  private View submitInfoTarget;
  private View showDecisionPageTarget;
  private View showInfoPageTarget;

  public TossFragment_ViewBinding(TossFragment target, View source) {
    this.target = target;

    target.totalOvers = Utils.findRequiredViewAsType(source, R.id.totalOvers, "field 'totalOvers'", EditText.class);
    // Reused for each view that needs both a fragment field and a listener.
    View view;
    // One lookup serves both purposes: findRequiredView fetches the view, castView checks its type
    // for the field, and the same instance gets the listener. The description string names the
    // field and the paired method, and it appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.teamAToss, "field 'teamAToss' and method 'teamATossClick'");
    target.teamAToss = Utils.castView(view, R.id.teamAToss, "field 'teamAToss'", FrameLayout.class);
    teamATossTarget = view;
    // The listener is given both this binding and the fragment.
    view.setOnClickListener(new TeamATossClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.teamBToss, "field 'teamBToss' and method 'teamBTossClick'");
    target.teamBToss = Utils.castView(view, R.id.teamBToss, "field 'teamBToss'", FrameLayout.class);
    teamBTossTarget = view;
    view.setOnClickListener(new TeamBTossClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.chooseBatting, "field 'chooseBatting' and method 'chooseBattingClick'");
    target.chooseBatting = Utils.castView(view, R.id.chooseBatting, "field 'chooseBatting'", FrameLayout.class);
    chooseBattingTarget = view;
    view.setOnClickListener(new ChooseBattingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.chooseBowling, "field 'chooseBowling' and method 'chooseBowlingClick'");
    target.chooseBowling = Utils.castView(view, R.id.chooseBowling, "field 'chooseBowling'", FrameLayout.class);
    chooseBowlingTarget = view;
    view.setOnClickListener(new ChooseBowlingClickListener(this, target));
    // The reToss view is paired with performToss, not with a method named after the view.
    view = Utils.findRequiredView(source, R.id.reToss, "field 'reToss' and method 'performToss'");
    target.reToss = Utils.castView(view, R.id.reToss, "field 'reToss'", FrameLayout.class);
    reTossTarget = view;
    view.setOnClickListener(new ReTossClickListener(this, target));
    target.frameTitleLayout = Utils.findRequiredViewAsType(source, R.id.frameTitleLayout, "field 'frameTitleLayout'", FrameLayout.class);
    target.frameTitle = Utils.findRequiredViewAsType(source, R.id.frameTitle, "field 'frameTitle'", TextView.class);
    target.tossLayout = Utils.findRequiredViewAsType(source, R.id.tossLayout, "field 'tossLayout'", LinearLayout.class);
    target.matchInfoLayout = Utils.findRequiredViewAsType(source, R.id.matchInfoLayout, "field 'matchInfoLayout'", LinearLayout.class);
    target.tossDecisionLayout = Utils.findRequiredViewAsType(source, R.id.tossDecisionLayout, "field 'tossDecisionLayout'", LinearLayout.class);
    // submitInfoBtn is a TextView acting as the button, paired with updateMatchInfo.
    view = Utils.findRequiredView(source, R.id.submitInfoBtn, "field 'submitInfoBtn' and method 'updateMatchInfo'");
    target.submitInfoBtn = Utils.castView(view, R.id.submitInfoBtn, "field 'submitInfoBtn'", TextView.class);
    submitInfoTarget = view;
    view.setOnClickListener(new UpdateMatchInfoClickListener(this, target));
    target.matchTossStatus = Utils.findRequiredViewAsType(source, R.id.matchTossStatus, "field 'matchTossStatus'", TextView.class);
    target.matchTossDecisionStatus = Utils.findRequiredViewAsType(source, R.id.matchTossDecisionStatus, "field 'matchTossDecisionStatus'", TextView.class);
    target.matchInfoStatus = Utils.findRequiredViewAsType(source, R.id.matchInfoStatus, "field 'matchInfoStatus'", TextView.class);
    target.submitInfoProgress = Utils.findRequiredViewAsType(source, R.id.submitInfoProgress, "field 'submitInfoProgress'", ProgressBar.class);
    target.transitionsContainer = Utils.findRequiredViewAsType(source, R.id.transitionsContainer, "field 'transitionsContainer'", ViewGroup.class);
    target.teamAImage = Utils.findRequiredViewAsType(source, R.id.teamAImage, "field 'teamAImage'", ImageView.class);
    target.teamBImage = Utils.findRequiredViewAsType(source, R.id.teamBImage, "field 'teamBImage'", ImageView.class);
    target.teamAName = Utils.findRequiredViewAsType(source, R.id.teamAName, "field 'teamAName'", TextView.class);
    target.coinTossAnimation = Utils.findRequiredViewAsType(source, R.id.coinTossAnimation, "field 'coinTossAnimation'", LinearLayout.class);
    target.teamBName = Utils.findRequiredViewAsType(source, R.id.teamBName, "field 'teamBName'", TextView.class);
    // Listener only: these views are never assigned to a fragment field, so the fragment cannot
    // reach them.
    view = Utils.findRequiredView(source, R.id.showDecisionPage, "method 'showBatOrBowl'");
    showDecisionPageTarget = view;
    view.setOnClickListener(new ShowBatOrBowlClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.showInfoPage, "method 'showMatchInfoPage'");
    showInfoPageTarget = view;
    view.setOnClickListener(new ShowMatchInfoPageClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Fails on a second call before any field or listener is touched.
    TossFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalOvers = null;
    target.teamAToss = null;
    target.teamBToss = null;
    target.chooseBatting = null;
    target.chooseBowling = null;
    target.reToss = null;
    target.frameTitleLayout = null;
    target.frameTitle = null;
    target.tossLayout = null;
    target.matchInfoLayout = null;
    target.tossDecisionLayout = null;
    target.submitInfoBtn = null;
    target.matchTossStatus = null;
    target.matchTossDecisionStatus = null;
    target.matchInfoStatus = null;
    target.submitInfoProgress = null;
    target.transitionsContainer = null;
    target.teamAImage = null;
    target.teamBImage = null;
    target.teamAName = null;
    target.coinTossAnimation = null;
    target.teamBName = null;

    // Listeners are removed after the fragment fields are nulled; each removal needs the stored
    // view, which is why those views were kept.
    teamATossTarget.setOnClickListener(null);
    teamATossTarget = null;
    teamBTossTarget.setOnClickListener(null);
    teamBTossTarget = null;
    chooseBattingTarget.setOnClickListener(null);
    chooseBattingTarget = null;
    chooseBowlingTarget.setOnClickListener(null);
    chooseBowlingTarget = null;
    reTossTarget.setOnClickListener(null);
    reTossTarget = null;
    submitInfoTarget.setOnClickListener(null);
    submitInfoTarget = null;
    showDecisionPageTarget.setOnClickListener(null);
    showDecisionPageTarget = null;
    showInfoPageTarget.setOnClickListener(null);
    showInfoPageTarget = null;
  }
}
