/*
 * Looks up every view the scoring screen needs inside a given root view, stores each one into a
 * field of the ScoreActivity passed in, and attaches click listeners that forward to that
 * activity's handler methods. The constructor does all lookups and wiring in one pass. unbind()
 * later clears the same activity fields and detaches every listener the constructor attached. Each
 * view that gets a listener is also kept in a view field of this object, because unbind() needs it
 * after the activity's fields are nulled. The run, extras and bye buttons are also grouped into
 * three lists on the activity, and the list order fixes which index means which button.
 */
package com.brinerio.gsem.scoring;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * Implements Unbinder so the owner can release the activity's views through unbind(); a single
 * instance can be unbound only once.
 */
public class ScoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind(), which treats
   * null here as the marker that unbinding already happened.
   */
  private ScoreActivity target;

  /**
   * Holds the match-complete button only so unbind() can remove its listener; each view field
   * below plays the same role for its own button.
   */
  private View viewActionMatchComplete;

  private View viewUndoCurrentBallInfo;

  private View viewOpenPopupMenu;

  private View viewScoreZero;

  private View viewScoreOne;

  private View viewScoreTwo;

  private View viewScoreThree;

  private View viewScoreFour;

  private View viewScoreFive;

  private View viewScoreSix;

  private View viewScoreSeven;

  private View viewScoreWicket;

  private View viewScoreWide;

  private View viewScoreNoBall;

  private View viewScorePenalty;

  private View viewScoreByes;

  private View viewScoreLegByes;

  /**
   * The back and reload views have no matching activity field, so these two references are the
   * only place the binding keeps them.
   */
  private View viewGetBack;

  private View viewReloadPage;

  /**
   * Every lookup is required. Utils.findRequiredView throws IllegalStateException when the id is
   * absent from source, and castView or findRequiredViewAsType throw when the view is of another
   * class, with the quoted description used in the message. Lookups run top to bottom, so a
   * failure leaves the fields and listeners set before it in place and everything after it unset.
   */
  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, cast into the
    // activity field, saved in its own view field, then given a listener.
    View view;
    target.hide_touch = Utils.findRequiredViewAsType(source, R.id.hide_touch, "field 'hide_touch'", LinearLayout.class);
    target.battingRecyclerView = Utils.findRequiredViewAsType(source, R.id.battingRecyclerView, "field 'battingRecyclerView'", RecyclerView.class);
    target.bowlingRecyclerView = Utils.findRequiredViewAsType(source, R.id.bowlingRecyclerView, "field 'bowlingRecyclerView'", RecyclerView.class);
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actionMatchComplete, "field 'actionMatchComplete' and method 'actionMatchComplete'");
    target.actionMatchComplete = Utils.castView(view, R.id.actionMatchComplete, "field 'actionMatchComplete'", Button.class);
    viewActionMatchComplete = view;
    // The anonymous listener captures the constructor parameter target, not the field, so it holds
    // the activity until unbind() removes it from the view. DebouncingOnClickListener drops a
    // click that arrives before the previous click's re-enable post has run, and that flag is
    // shared by every such listener, so a tap on one button also swallows a near-simultaneous tap
    // on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionMatchComplete();
      }
    });
    target.teamAName = Utils.findRequiredViewAsType(source, R.id.teamAName, "field 'teamAName'", TextView.class);
    target.teamAScore = Utils.findRequiredViewAsType(source, R.id.teamAScore, "field 'teamAScore'", TextView.class);
    target.teamBScore = Utils.findRequiredViewAsType(source, R.id.teamBScore, "field 'teamBScore'", TextView.class);
    target.teamBName = Utils.findRequiredViewAsType(source, R.id.teamBName, "field 'teamBName'", TextView.class);
    target.overInformation = Utils.findRequiredViewAsType(source, R.id.overInformation, "field 'overInformation'", RecyclerView.class);
    target.currentOverInfo = Utils.findRequiredViewAsType(source, R.id.currentOverInfo, "field 'currentOverInfo'", LinearLayout.class);
    target.currentBallInfoLayout = Utils.findRequiredViewAsType(source, R.id.currentBallInfoLayout, "field 'currentBallInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.undoCurrentBallInfo, "field 'undoCurrentBallInfo' and method 'undoCurrentBallInfo'");
    target.undoCurrentBallInfo = Utils.castView(view, R.id.undoCurrentBallInfo, "field 'undoCurrentBallInfo'", TextView.class);
    viewUndoCurrentBallInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.undoCurrentBallInfo();
      }
    });
    target.scoreKeyboard = Utils.findRequiredViewAsType(source, R.id.scoreKeyboard, "field 'scoreKeyboard'", LinearLayout.class);
    target.scoreActionButton = Utils.findRequiredViewAsType(source, R.id.scoreActionButton, "field 'scoreActionButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.openPopupMenu, "field 'openPopupMenu' and method 'openPopUpMenu'");
    target.openPopupMenu = Utils.castView(view, R.id.openPopupMenu, "field 'openPopupMenu'", FrameLayout.class);
    viewOpenPopupMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, openPopUpMenu receives the clicked view itself as a plain
        // View, with no cast.
        target.openPopUpMenu(p0);
      }
    });
    target.pageLoading = Utils.findRequiredViewAsType(source, R.id.pageLoading, "field 'pageLoading'", LinearLayout.class);
    target.currentBallInfo = Utils.findRequiredViewAsType(source, R.id.currentBallInfo, "field 'currentBallInfo'", TextView.class);
    // All eight run buttons route to the same clickScores method, so the TextView passed in is the
    // only thing that tells a tap on scoreZero apart from one on scoreSeven.
    view = Utils.findRequiredView(source, R.id.scoreZero, "field 'scoreZero' and method 'clickScores'");
    target.scoreZero = Utils.castView(view, R.id.scoreZero, "field 'scoreZero'", TextView.class);
    viewScoreZero = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Utils.castParam throws IllegalStateException naming doClick and clickScores if the
        // clicked view is not a TextView; castView above already checked that type for this view.
        target.clickScores((TextView) Utils.castParam(p0, "doClick", 0, "clickScores", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreOne, "field 'scoreOne' and method 'clickScores'");
    target.scoreOne = Utils.castView(view, R.id.scoreOne, "field 'scoreOne'", TextView.class);
    viewScoreOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScores((TextView) Utils.castParam(p0, "doClick", 0, "clickScores", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreTwo, "field 'scoreTwo' and method 'clickScores'");
    target.scoreTwo = Utils.castView(view, R.id.scoreTwo, "field 'scoreTwo'", TextView.class);
    viewScoreTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScores((TextView) Utils.castParam(p0, "doClick", 0, "clickScores", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreThree, "field 'scoreThree' and method 'clickScores'");
    target.scoreThree = Utils.castView(view, R.id.scoreThree, "field 'scoreThree'", TextView.class);
    viewScoreThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScores((TextView) Utils.castParam(p0, "doClick", 0, "clickScores", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreFour, "field 'scoreFour' and method 'clickScores'");
    target.scoreFour = Utils.castView(view, R.id.scoreFour, "field 'scoreFour'", TextView.class);
    viewScoreFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScores((TextView) Utils.castParam(p0, "doClick", 0, "clickScores", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreFive, "field 'scoreFive' and method 'clickScores'");
    target.scoreFive = Utils.castView(view, R.id.scoreFive, "field 'scoreFive'", TextView.class);
    viewScoreFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScores((TextView) Utils.castParam(p0, "doClick", 0, "clickScores", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreSix, "field 'scoreSix' and method 'clickScores'");
    target.scoreSix = Utils.castView(view, R.id.scoreSix, "field 'scoreSix'", TextView.class);
    viewScoreSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScores((TextView) Utils.castParam(p0, "doClick", 0, "clickScores", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreSeven, "field 'scoreSeven' and method 'clickScores'");
    target.scoreSeven = Utils.castView(view, R.id.scoreSeven, "field 'scoreSeven'", TextView.class);
    viewScoreSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScores((TextView) Utils.castParam(p0, "doClick", 0, "clickScores", 0, TextView.class));
      }
    });
    // The wicket button has its own handler, clickWicketBtn, rather than sharing clickScores with
    // the run buttons.
    view = Utils.findRequiredView(source, R.id.scoreWicket, "field 'scoreWicket' and method 'clickWicketBtn'");
    target.scoreWicket = Utils.castView(view, R.id.scoreWicket, "field 'scoreWicket'", TextView.class);
    viewScoreWicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWicketBtn((TextView) Utils.castParam(p0, "doClick", 0, "clickWicketBtn", 0, TextView.class));
      }
    });
    // Wide, no ball and penalty share clickExtras, while byes and leg byes below use clickExtras1.
    // Moving a button from one group to the other means changing both its listener here and the
    // list it is added to at the end of the constructor.
    view = Utils.findRequiredView(source, R.id.scoreWide, "field 'scoreWide' and method 'clickExtras'");
    target.scoreWide = Utils.castView(view, R.id.scoreWide, "field 'scoreWide'", TextView.class);
    viewScoreWide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExtras((TextView) Utils.castParam(p0, "doClick", 0, "clickExtras", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreNoBall, "field 'scoreNoBall' and method 'clickExtras'");
    target.scoreNoBall = Utils.castView(view, R.id.scoreNoBall, "field 'scoreNoBall'", TextView.class);
    viewScoreNoBall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExtras((TextView) Utils.castParam(p0, "doClick", 0, "clickExtras", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.scorePenalty, "field 'scorePenalty' and method 'clickExtras'");
    target.scorePenalty = Utils.castView(view, R.id.scorePenalty, "field 'scorePenalty'", TextView.class);
    viewScorePenalty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExtras((TextView) Utils.castParam(p0, "doClick", 0, "clickExtras", 0, TextView.class));
      }
    });
    // undoBall is only stored; unlike undoCurrentBallInfo, no listener is attached to it here.
    target.undoBall = Utils.findRequiredViewAsType(source, R.id.undoBall, "field 'undoBall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scoreByes, "field 'scoreByes' and method 'clickExtras1'");
    target.scoreByes = Utils.castView(view, R.id.scoreByes, "field 'scoreByes'", TextView.class);
    viewScoreByes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExtras1((TextView) Utils.castParam(p0, "doClick", 0, "clickExtras1", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreLegByes, "field 'scoreLegByes' and method 'clickExtras1'");
    target.scoreLegByes = Utils.castView(view, R.id.scoreLegByes, "field 'scoreLegByes'", TextView.class);
    viewScoreLegByes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExtras1((TextView) Utils.castParam(p0, "doClick", 0, "clickExtras1", 0, TextView.class));
      }
    });
    target.scroll_id = Utils.findRequiredViewAsType(source, R.id.scroll_id, "field 'scroll_id'", LinearLayout.class);
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nestedScroll, "field 'nestedScroll'", NestedScrollView.class);
    target.resultForMatch = Utils.findRequiredViewAsType(source, R.id.resultForMatch, "field 'resultForMatch'", TextView.class);
    target.resultForMatchInfo = Utils.findRequiredViewAsType(source, R.id.resultForMatchInfo, "field 'resultForMatchInfo'", LinearLayout.class);
    target.showBothMatchInfo = Utils.findRequiredViewAsType(source, R.id.show_both_match_info, "field 'showBothMatchInfo'", CardView.class);
    target.showSecondInningInfo = Utils.findRequiredViewAsType(source, R.id.show_second_inning_info, "field 'showSecondInningInfo'", CardView.class);
    // The back and reload views are bound for their click only: no activity field receives them,
    // and the description string names only the method.
    view = Utils.findRequiredView(source, R.id.getBack, "method 'getBackClick'");
    viewGetBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getBackClick();
      }
    });
    // A tap on reloadPage calls the activity's loadMatchInfo with no argument.
    view = Utils.findRequiredView(source, R.id.reloadPage, "method 'loadMatchInfo'");
    viewReloadPage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMatchInfo();
      }
    });
    // The run buttons are looked up a second time into a list whose index matches the run value:
    // index 0 is scoreZero and index 7 is scoreSeven, so scoreRuns.get(4) is the same view as
    // scoreFour. Reordering these lines changes that mapping.
    target.scoreRuns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.scoreZero, "field 'scoreRuns'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.scoreOne, "field 'scoreRuns'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.scoreTwo, "field 'scoreRuns'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.scoreThree, "field 'scoreRuns'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.scoreFour, "field 'scoreRuns'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.scoreFive, "field 'scoreRuns'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.scoreSix, "field 'scoreRuns'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.scoreSeven, "field 'scoreRuns'", TextView.class));
    // Extras list order is 0 wide, 1 no ball, 2 penalty; these are the same views as the single
    // fields bound above.
    target.scoreExtras = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.scoreWide, "field 'scoreExtras'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.scoreNoBall, "field 'scoreExtras'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.scorePenalty, "field 'scoreExtras'", TextView.class));
    // Bye list order is 0 byes, 1 leg byes.
    target.scoreExtras1 = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.scoreByes, "field 'scoreExtras1'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.scoreLegByes, "field 'scoreExtras1'", TextView.class));
  }

  /**
   * May be called at most once; the target field doubles as the guard against a second call.
   */
  @Override
  public void unbind() {
    ScoreActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any reset below, so a repeat call still hits the guard even if a later step
    // throws.
    this.target = null;

    // Nulling every view field lets the activity outlive its views without holding them. Code in
    // the activity that reads these fields after unbind() gets null.
    target.hide_touch = null;
    target.battingRecyclerView = null;
    target.bowlingRecyclerView = null;
    target.pageTitle = null;
    target.actionMatchComplete = null;
    target.teamAName = null;
    target.teamAScore = null;
    target.teamBScore = null;
    target.teamBName = null;
    target.overInformation = null;
    target.currentOverInfo = null;
    target.currentBallInfoLayout = null;
    target.undoCurrentBallInfo = null;
    target.scoreKeyboard = null;
    target.scoreActionButton = null;
    target.openPopupMenu = null;
    target.pageLoading = null;
    target.currentBallInfo = null;
    target.scoreZero = null;
    target.scoreOne = null;
    target.scoreTwo = null;
    target.scoreThree = null;
    target.scoreFour = null;
    target.scoreFive = null;
    target.scoreSix = null;
    target.scoreSeven = null;
    target.scoreWicket = null;
    target.scoreWide = null;
    target.scoreNoBall = null;
    target.scorePenalty = null;
    target.undoBall = null;
    target.scoreByes = null;
    target.scoreLegByes = null;
    target.scroll_id = null;
    target.nestedScroll = null;
    target.resultForMatch = null;
    target.resultForMatchInfo = null;
    target.showBothMatchInfo = null;
    target.showSecondInningInfo = null;
    // The grouped lists are dropped as a whole; their elements are the same view objects as the
    // single fields nulled above.
    target.scoreRuns = null;
    target.scoreExtras = null;
    target.scoreExtras1 = null;

    // Listeners are detached because each one holds the activity, so leaving them on views that
    // outlive the binding would keep the activity reachable. Each view field is then nulled so
    // this object drops its view references too.
    viewActionMatchComplete.setOnClickListener(null);
    viewActionMatchComplete = null;
    viewUndoCurrentBallInfo.setOnClickListener(null);
    viewUndoCurrentBallInfo = null;
    viewOpenPopupMenu.setOnClickListener(null);
    viewOpenPopupMenu = null;
    viewScoreZero.setOnClickListener(null);
    viewScoreZero = null;
    viewScoreOne.setOnClickListener(null);
    viewScoreOne = null;
    viewScoreTwo.setOnClickListener(null);
    viewScoreTwo = null;
    viewScoreThree.setOnClickListener(null);
    viewScoreThree = null;
    viewScoreFour.setOnClickListener(null);
    viewScoreFour = null;
    viewScoreFive.setOnClickListener(null);
    viewScoreFive = null;
    viewScoreSix.setOnClickListener(null);
    viewScoreSix = null;
    viewScoreSeven.setOnClickListener(null);
    viewScoreSeven = null;
    viewScoreWicket.setOnClickListener(null);
    viewScoreWicket = null;
    viewScoreWide.setOnClickListener(null);
    viewScoreWide = null;
    viewScoreNoBall.setOnClickListener(null);
    viewScoreNoBall = null;
    viewScorePenalty.setOnClickListener(null);
    viewScorePenalty = null;
    viewScoreByes.setOnClickListener(null);
    viewScoreByes = null;
    viewScoreLegByes.setOnClickListener(null);
    viewScoreLegByes = null;
    viewGetBack.setOnClickListener(null);
    viewGetBack = null;
    viewReloadPage.setOnClickListener(null);
    viewReloadPage = null;
  }
}
