/*
 * Connects the layout of InningsBeginsFragment to its fields and click handlers. The constructor
 * looks up each required view by id and stores it in the matching fragment field. It wires five of
 * those views to goToStriker, goToNonStriker, goToBowler, goToContinue and onBackPressed. It keeps
 * its own references to those five clickable views so that unbind can detach their listeners, and
 * then clears every field it filled. The fragment's ButterKnife.bind call in onCreateView leads
 * here, so the fields are null before that call and after unbind.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class InningsBeginsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, where null also marks the binding as already
   * released.
   */
  private InningsBeginsFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View selectStrikerView;

  private View selectNonStrikerView;

  private View selectBowlerView;

  private View btnContinueView;

  private View btnBackView;

  public InningsBeginsFragment_ViewBinding(final InningsBeginsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted field and method text when the id is missing from
    // the layout, and castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.selectStriker, "field 'selectStriker' and method 'goToStriker'");
    target.selectStriker = Utils.castView(view, R.id.selectStriker, "field 'selectStriker'", TextView.class);
    selectStrikerView = view;
    // ButterKnife's debouncing listener forwards clicks to doClick while filtering rapid repeats;
    // goToStriker also adds its own one-second block.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToStriker();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectNonStriker, "field 'selectNonStriker' and method 'goToNonStriker'");
    target.selectNonStriker = Utils.castView(view, R.id.selectNonStriker, "field 'selectNonStriker'", TextView.class);
    selectNonStrikerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToNonStriker();
      }
    });
    view = Utils.findRequiredView(source, R.id.selectBowler, "field 'selectBowler' and method 'goToBowler'");
    target.selectBowler = Utils.castView(view, R.id.selectBowler, "field 'selectBowler'", TextView.class);
    selectBowlerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToBowler();
      }
    });
    // These views have no click handler, so lookup and cast happen in one call.
    target.teamAname = Utils.findRequiredViewAsType(source, R.id.teamAname, "field 'teamAname'", TextView.class);
    target.teamBname = Utils.findRequiredViewAsType(source, R.id.teamBname, "field 'teamBname'", TextView.class);
    target.strikerImg = Utils.findRequiredViewAsType(source, R.id.strikerImg, "field 'strikerImg'", ImageView.class);
    target.nonStrikerImg = Utils.findRequiredViewAsType(source, R.id.nonStrikerImg, "field 'nonStrikerImg'", ImageView.class);
    target.bowlerImg = Utils.findRequiredViewAsType(source, R.id.bowlerImg, "field 'bowlerImg'", ImageView.class);
    target.strikerName = Utils.findRequiredViewAsType(source, R.id.strikerName, "field 'strikerName'", TextView.class);
    target.Nonstrikername = Utils.findRequiredViewAsType(source, R.id.Nonstrikername, "field 'Nonstrikername'", TextView.class);
    target.bowlername = Utils.findRequiredViewAsType(source, R.id.bowlername, "field 'bowlername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'goToContinue'");
    target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", TextView.class);
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToContinue();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onBackPressed'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    InningsBeginsFragment target = this.target;
    // A second call throws IllegalStateException instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the fragment holds no views after unbind.
    target.selectStriker = null;
    target.selectNonStriker = null;
    target.selectBowler = null;
    target.teamAname = null;
    target.teamBname = null;
    target.strikerImg = null;
    target.nonStrikerImg = null;
    target.bowlerImg = null;
    target.strikerName = null;
    target.Nonstrikername = null;
    target.bowlername = null;
    target.btnContinue = null;
    target.btnBack = null;

    // Each listener is removed before its view reference is dropped.
    selectStrikerView.setOnClickListener(null);
    selectStrikerView = null;
    selectNonStrikerView.setOnClickListener(null);
    selectNonStrikerView = null;
    selectBowlerView.setOnClickListener(null);
    selectBowlerView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
