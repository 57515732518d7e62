package com.brinerio.gsem.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds dialog_when_match to WhenMatchFragment with two TextView fields and four click handlers.
 * It keeps each view it set a listener on.
 */
public class WhenMatchFragment_ViewBinding implements Unbinder {
  private WhenMatchFragment target;

  private View matchDateView;

  private View matchTimeView;

  private View quickImageView;

  private View nextButtonView;

  public WhenMatchFragment_ViewBinding(final WhenMatchFragment target, View source) {
    this.target = target;

    View view;
    // matchDate is both a bound field and the click target that opens the date picker. matchTime
    // below works the same way for the time picker.
    view = d_2.a(source, R.id.matchDate, "field 'matchDate' and method 'clickMatchDate'");
    target.matchDate = d_2.a(view, R.id.matchDate, "field 'matchDate'", TextView.class);
    matchDateView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.clickMatchDate();
      }
    });
    view = d_2.a(source, R.id.matchTime, "field 'matchTime' and method 'clickMatchTime'");
    target.matchTime = d_2.a(view, R.id.matchTime, "field 'matchTime'", TextView.class);
    matchTimeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.clickMatchTime();
      }
    });
    // quick_img and btnNext get click handlers only and are not bound to fields.
    view = d_2.a(source, R.id.quick_img, "method 'imageClicked'");
    quickImageView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.imageClicked();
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
