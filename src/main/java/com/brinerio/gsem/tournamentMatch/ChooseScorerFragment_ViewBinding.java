/*
 * Wires ChooseScorerFragment to its layout. The constructor fills its three view fields and
 * attaches listeners to the next and back buttons. unbind clears the fields and listeners, and it
 * may run only once.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChooseScorerFragment_ViewBinding implements Unbinder {
  private ChooseScorerFragment target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View viewBtnNext;

  private View viewBtnBack;

  public ChooseScorerFragment_ViewBinding(final ChooseScorerFragment target, View source) {
    this.target = target;

    View view;
    target.batsmanRecyclerView = Utils.findRequiredViewAsType(source, R.id.batsmanRecyclerView, "field 'batsmanRecyclerView'", RecyclerView.class);
    target.scorePlayersProgress = Utils.findRequiredViewAsType(source, R.id.scorePlayersProgress, "field 'scorePlayersProgress'", LinearLayout.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.topLay, "field 'topLay'", LinearLayout.class);
    // The description names both next and nextClicked, so an error for a missing btnNext mentions
    // both methods.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'next' and method 'nextClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new ChooseScorerNextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    viewBtnBack = view;
    view.setOnClickListener(new ChooseScorerBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChooseScorerFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batsmanRecyclerView = null;
    target.scorePlayersProgress = null;
    target.topLay = null;

    // With the listeners removed, clicks after unbinding no longer reach the fragment, whose
    // fields were nulled above.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
