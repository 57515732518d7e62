/*
 * Connects WhereMatchFragment to its inflated layout. The constructor finds both views, stores
 * matchLocation in the fragment and attaches a debounced click listener to each view. unbind
 * undoes each of those steps, and the stored views exist so it can clear their listeners.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * Binds matchLocation as both a field and the click target that opens the place picker, and wires
 * btnNext to nextClicked.
 */
public class WhereMatchFragment_ViewBinding implements Unbinder {
  private WhereMatchFragment target;

  private View matchLocationView;

  private View nextButtonView;

  public WhereMatchFragment_ViewBinding(final WhereMatchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so the layout must contain both
    // matchLocation and btnNext.
    view = Utils.findRequiredView(source, R.id.matchLocation, "field 'matchLocation' and method 'clickMatchLocation'");
    target.matchLocation = Utils.castView(view, R.id.matchLocation, "field 'matchLocation'", TextView.class);
    matchLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMatchLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'nextClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WhereMatchFragment target = this.target;
    // A second call to unbind finds target already null and throws, so unbind can succeed only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchLocation = null;

    matchLocationView.setOnClickListener(null);
    matchLocationView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
