/*
 * Connects the views in ChoosePlayersFragment's layout to the fragment's fields and sets a click
 * listener on btnBack; unbind clears them, once only. Unlike the match-players binding, btnNext is
 * bound here only as a field, with no click handler.
 */
package com.brinerio.gsem.tournamentToss;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

public class ChoosePlayersFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated call is detected.
   */
  private ChoosePlayersFragment target;

  /**
   * Kept so that unbind can clear the back button's listener.
   */
  private View backButtonView;

  public ChoosePlayersFragment_ViewBinding(final ChoosePlayersFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the layout lacks the id or the
    // view has another type.
    target.batsmanRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.batsmanRecyclerView, "field 'batsmanRecyclerView'", RecyclerView.class);
    target.btnNext = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.btnNext, "field 'btnNext'", TextView.class);
    target.topLay = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.topLay, "field 'topLay'", LinearLayout.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.show_progress, "field 'progressBar'", ProgressBar.class);
    target.playerRole = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.playerRole, "field 'playerRole'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    backButtonView = view;
    view.setOnClickListener(new ChoosePlayersBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChoosePlayersFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batsmanRecyclerView = null;
    target.btnNext = null;
    target.topLay = null;
    target.progressBar = null;
    target.playerRole = null;

    // Clearing the listener drops the view's link to the listener object that holds the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
