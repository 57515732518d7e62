/*
 * Wires ChooseBatOrBowlFragment to its inflated layout. The constructor looks up the two text
 * views and two accept icons and stores them in the fragment's fields. It then attaches a click
 * listener to each of the bat, bowl, next and back views. unbind reverses this by clearing the
 * fragment fields and the listeners, and it may run only once per binding.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChooseBatOrBowlFragment_ViewBinding implements Unbinder {
  private ChooseBatOrBowlFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners later.
   */
  private View viewBatImg;

  private View viewBalImg;

  private View viewBtnBack;

  private View viewBtnNext;

  public ChooseBatOrBowlFragment_ViewBinding(final ChooseBatOrBowlFragment target, View source) {
    this.target = target;

    View view;
    target.wonTeamName = Utils.findRequiredViewAsType(source, R.id.wonTeamName, "field 'wonTeamName'", TextView.class);
    target.tossDecision = Utils.findRequiredViewAsType(source, R.id.tossDecision, "field 'tossDecision'", TextView.class);
    target.imgBatAccept = Utils.findRequiredViewAsType(source, R.id.imgBatAccept, "field 'imgBatAccept'", ImageView.class);
    target.imgBalAccept = Utils.findRequiredViewAsType(source, R.id.imgBalAccept, "field 'imgBalAccept'", ImageView.class);
    // A required lookup throws if the id is missing from the layout, and this text names what
    // needed the view.
    view = Utils.findRequiredView(source, R.id.batImg, "method 'batSelected'");
    viewBatImg = view;
    view.setOnClickListener(new BatSelectedClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.balImg, "method 'bowlSelected'");
    viewBalImg = view;
    view.setOnClickListener(new BowlSelectedClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'nextClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new ChooseBatOrBowlNextListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    viewBtnBack = view;
    view.setOnClickListener(new ChooseBatOrBowlBackListener(this, target));
  }

  @Override
  public void unbind() {
    ChooseBatOrBowlFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wonTeamName = null;
    target.tossDecision = null;
    target.imgBatAccept = null;
    target.imgBalAccept = null;

    // Once each listener is removed, clicks no longer reach the fragment, whose view fields were
    // nulled above.
    viewBatImg.setOnClickListener(null);
    viewBatImg = null;
    viewBalImg.setOnClickListener(null);
    viewBalImg = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
