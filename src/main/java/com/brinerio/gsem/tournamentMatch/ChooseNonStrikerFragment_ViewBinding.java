/*
 * Wires ChooseNonStrikerFragment to its layout. The constructor fills the recycler, progress and
 * top layout fields and attaches click listeners to the next and back buttons. unbind nulls those
 * fields and removes both listeners, and it throws IllegalStateException if it is called a second
 * time.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChooseNonStrikerFragment_ViewBinding implements Unbinder {
  private ChooseNonStrikerFragment target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View viewBtnNext;

  private View viewBtnBack;

  public ChooseNonStrikerFragment_ViewBinding(final ChooseNonStrikerFragment target,
      View source) {
    this.target = target;

    View view;
    target.batsmanRecyclerView = Utils.findRequiredViewAsType(source, R.id.batsmanRecyclerView, "field 'batsmanRecyclerView'", RecyclerView.class);
    target.scorePlayersProgress = Utils.findRequiredViewAsType(source, R.id.scorePlayersProgress, "field 'scorePlayersProgress'", LinearLayout.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.topLay, "field 'topLay'", LinearLayout.class);
    // A required lookup throws if btnNext is absent from the layout, and this text names
    // nextClicked.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'nextClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new NextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    viewBtnBack = view;
    view.setOnClickListener(new ChooseNonStrikerBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChooseNonStrikerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batsmanRecyclerView = null;
    target.scorePlayersProgress = null;
    target.topLay = null;

    // With the listeners removed, clicks after unbinding no longer reach the fragment, whose
    // fields are already null.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
