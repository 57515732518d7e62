/*
 * Binds a ChangeStrikerFragment's five match-detail TextViews and its close control from the
 * inflated layout, and unbind undoes this. Each lookup requires the id to exist with the right
 * type, so a layout missing one fails at construction instead of leaving a null field.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChangeStrikerFragment_ViewBinding implements Unbinder {
  private ChangeStrikerFragment target;

  private View closePopUpView;

  public ChangeStrikerFragment_ViewBinding(final ChangeStrikerFragment target, View source) {
    this.target = target;

    View view;
    target.matchLocation = Utils.findRequiredViewAsType(source, R.id.matchLocation, "field 'matchLocation'", TextView.class);
    target.matchDateTime = Utils.findRequiredViewAsType(source, R.id.matchDateTime, "field 'matchDateTime'", TextView.class);
    target.matchBallType = Utils.findRequiredViewAsType(source, R.id.matchBallType, "field 'matchBallType'", TextView.class);
    target.matchTotalPlayers = Utils.findRequiredViewAsType(source, R.id.matchTotalPlayers, "field 'matchTotalPlayers'", TextView.class);
    target.matchOvers = Utils.findRequiredViewAsType(source, R.id.matchOvers, "field 'matchOvers'", TextView.class);
    // The close view is kept in a field so that unbind can detach the listener that forwards taps
    // to cancel.
    view = Utils.findRequiredView(source, R.id.closePopUp, "method 'cancel'");
    closePopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeStrikerFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchLocation = null;
    target.matchDateTime = null;
    target.matchBallType = null;
    target.matchTotalPlayers = null;
    target.matchOvers = null;

    closePopUpView.setOnClickListener(null);
    closePopUpView = null;
  }
}
