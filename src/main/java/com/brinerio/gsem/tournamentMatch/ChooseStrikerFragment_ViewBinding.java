/*
 * Wires ChooseStrikerFragment to its layout. Besides the recycler, progress and top layout fields,
 * btnNext is stored on the fragment as a TextView and also given a click listener, and back gets a
 * listener of its own. unbind nulls the four fields and detaches both listeners, and it throws if
 * called twice.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChooseStrikerFragment_ViewBinding implements Unbinder {
  private ChooseStrikerFragment target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View viewBtnNext;

  private View viewBtnBack;

  public ChooseStrikerFragment_ViewBinding(final ChooseStrikerFragment target, View source) {
    this.target = target;

    View view;
    target.batsmanRecyclerView = Utils.findRequiredViewAsType(source, R.id.batsmanRecyclerView, "field 'batsmanRecyclerView'", RecyclerView.class);
    // The view is looked up once and then cast, because the same view serves as both field and
    // click target. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'next'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new ChooseStrikerClickListener(this, target));
    target.scorePlayersProgress = Utils.findRequiredViewAsType(source, R.id.scorePlayersProgress, "field 'scorePlayersProgress'", LinearLayout.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.topLay, "field 'topLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    viewBtnBack = view;
    view.setOnClickListener(new ChooseStrikerBackClick(this, target));
  }

  @Override
  public void unbind() {
    ChooseStrikerFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batsmanRecyclerView = null;
    target.btnNext = null;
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
