/*
 * Connects RematchWhenFragment to its inflated layout. It sets the fragment's three text fields
 * and puts a click listener on each view: MatchDateClickListener on the date,
 * MatchTimeClickListener on the time and RematchWhenConfirmClickListener on the confirm button.
 * The views are kept here so that unbind can remove those listeners and clear the fragment's
 * fields. A second unbind throws.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class RematchWhenFragment_ViewBinding implements Unbinder {
  private RematchWhenFragment target;

  private View currentDateView;

  private View currentTimeView;

  private View confirmButtonView;

  public RematchWhenFragment_ViewBinding(final RematchWhenFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    view = Utils.findRequiredView(source, R.id.txtCurrentDate, "field 'txtTournamentCurrentDate' and method 'clickMatchDate'");
    target.txtTournamentCurrentDate = Utils.castView(view, R.id.txtCurrentDate, "field 'txtTournamentCurrentDate'", TextView.class);
    // The view is kept in a field so that unbind can remove its listener later.
    currentDateView = view;
    currentDateView.setOnClickListener(new MatchDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txtCurrentTime, "field 'txtCurrentTime' and method 'clickMatchTime'");
    target.txtCurrentTime = Utils.castView(view, R.id.txtCurrentTime, "field 'txtCurrentTime'", TextView.class);
    currentTimeView = view;
    currentTimeView.setOnClickListener(new MatchTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txtConfimBtn, "field 'txtConfirmButton' and method 'nextClicked'");
    target.txtConfirmButton = Utils.castView(view, R.id.txtConfimBtn, "field 'txtConfirmButton'", TextView.class);
    confirmButtonView = view;
    confirmButtonView.setOnClickListener(new RematchWhenConfirmClickListener(this, target));
  }

  @Override
  public void unbind() {
    RematchWhenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the cleanup, so any later unbind call hits the exception above.
    this.target = null;

    target.txtTournamentCurrentDate = null;
    target.txtCurrentTime = null;
    target.txtConfirmButton = null;

    // Removing each listener before dropping the view means the views no longer refer to the
    // binding or the fragment.
    currentDateView.setOnClickListener(null);
    currentDateView = null;
    currentTimeView.setOnClickListener(null);
    currentTimeView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
