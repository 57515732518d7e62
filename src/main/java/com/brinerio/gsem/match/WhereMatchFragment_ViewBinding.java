package com.brinerio.gsem.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.d_2;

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
    view = d_2.a(source, R.id.matchLocation, "field 'matchLocation' and method 'clickMatchLocation'");
    target.matchLocation = d_2.a(view, R.id.matchLocation, "field 'matchLocation'", TextView.class);
    matchLocationView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.clickMatchLocation();
      }
    });
    view = d_2.a(source, R.id.btnNext, "method 'nextClicked'");
    nextButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.nextClicked();
      }
    });
  }
}
