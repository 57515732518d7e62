/*
 * Connects MatchDrawDialogFragment's view fields to views in a given layout and clears them again.
 * ButterKnife.bind finds this class from the target's class name and calls its (target, View)
 * constructor. It sets no click listeners, so onCreateDialog attaches those itself after binding.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchDrawDialogFragment_ViewBinding implements Unbinder {
  private MatchDrawDialogFragment target;

  public MatchDrawDialogFragment_ViewBinding(MatchDrawDialogFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given view type. Otherwise
    // ButterKnife throws IllegalStateException, and its message uses the quoted field description.
    target.teamAImage = Utils.findRequiredViewAsType(source, R.id.team_A_Image, "field 'teamAImage'", ImageView.class);
    target.teamBImage = Utils.findRequiredViewAsType(source, R.id.team_B_Image, "field 'teamBImage'", ImageView.class);
    target.teamASelected = Utils.findRequiredViewAsType(source, R.id.teamASelected, "field 'teamASelected'", ImageView.class);
    target.teamBSelected = Utils.findRequiredViewAsType(source, R.id.teamBSelected, "field 'teamBSelected'", ImageView.class);
    target.teamAName = Utils.findRequiredViewAsType(source, R.id.team_A_Name, "field 'teamAName'", TextView.class);
    target.teamBName = Utils.findRequiredViewAsType(source, R.id.team_B_Name, "field 'teamBName'", TextView.class);
    target.dialogClose = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'dialogClose'", FrameLayout.class);
    target.teamA = Utils.findRequiredViewAsType(source, R.id.team_A, "field 'teamA'", FrameLayout.class);
    target.teamB = Utils.findRequiredViewAsType(source, R.id.team_B, "field 'teamB'", FrameLayout.class);
    target.teamAScore = Utils.findRequiredViewAsType(source, R.id.team_A_Score, "field 'teamAScore'", TextView.class);
    target.teamBScore = Utils.findRequiredViewAsType(source, R.id.team_B_Score, "field 'teamBScore'", TextView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete_btn, "field 'complete'", TextView.class);
    target.btnSuperOver = Utils.findRequiredViewAsType(source, R.id.btnSuperOver, "field 'btnSuperOver'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchDrawDialogFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the fragment, and any code that touches them
    // afterwards sees null.
    target.teamAImage = null;
    target.teamBImage = null;
    target.teamASelected = null;
    target.teamBSelected = null;
    target.teamAName = null;
    target.teamBName = null;
    target.dialogClose = null;
    target.teamA = null;
    target.teamB = null;
    target.teamAScore = null;
    target.teamBScore = null;
    target.complete = null;
    target.btnSuperOver = null;
  }
}
