/*
 * Wires ChooseBowlerFragment to its layout. The constructor fills the recycler, progress and top
 * layout fields and attaches click listeners to the next and back buttons. unbind clears those
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChooseBowlerFragment_ViewBinding implements Unbinder {
  private ChooseBowlerFragment target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View viewBtnNext;

  private View viewBtnBack;

  public ChooseBowlerFragment_ViewBinding(final ChooseBowlerFragment target, View source) {
    this.target = target;

    View view;
    target.bowlerRecycler = Utils.findRequiredViewAsType(source, R.id.bowlerRecycler, "field 'bowlerRecycler'", RecyclerView.class);
    target.scorePlayersProgress = Utils.findRequiredViewAsType(source, R.id.scorePlayersProgress, "field 'scorePlayersProgress'", LinearLayout.class);
    target.topLay = Utils.findRequiredViewAsType(source, R.id.topLay, "field 'topLay'", LinearLayout.class);
    // A missing id throws, and this text names the method that needed the view.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'nextClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new ChooseBowlerNextListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackPressed'");
    viewBtnBack = view;
    view.setOnClickListener(new ChooseBowlerBackListener(this, target));
  }

  @Override
  public void unbind() {
    ChooseBowlerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bowlerRecycler = null;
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
