/*
 * Wires ReMatchLocationFragment's views: the matchLocation TextView is stored in the fragment and
 * gets a click listener, and btnNext gets only a click listener, with no field. unbind clears the
 * target and the matchLocation field.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ReMatchLocationFragment_ViewBinding implements Unbinder {
  private ReMatchLocationFragment target;

  private View matchLocationView;

  private View nextView;

  public ReMatchLocationFragment_ViewBinding(ReMatchLocationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.matchLocation, "field 'matchLocation' and method 'clickMatchLocation'");
    target.matchLocation = Utils.castView(view, R.id.matchLocation, "field 'matchLocation'", TextView.class);
    matchLocationView = view;
    view.setOnClickListener(new MatchLocationClickListener(this,target));

    // The description names only method 'nextClicked' because no field receives this view.
    view= Utils.findRequiredView(source, R.id.btnNext, "method 'nextClicked'");
    nextView = view;
    view.setOnClickListener(new NextClickListener(this,target));

  }

  @Override
  public void unbind() {
    ReMatchLocationFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchLocation = null;


  }
}
