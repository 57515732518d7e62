/*
 * Wires WhenMatchFragment's layout to the fragment. The constructor looks up the date, time, quick
 * image and next views by id, stores the first two in the fragment's matchDate and matchTime
 * fields, and routes each view's clicks to the matching fragment method. unbind undoes this by
 * clearing those fields and click listeners, and it can run only once per binding.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class WhenMatchFragment_ViewBinding implements Unbinder {
  private WhenMatchFragment target;

  private View matchDateView;

  private View matchTimeView;

  private View quickImageView;

  private View nextButtonView;

  public WhenMatchFragment_ViewBinding(final WhenMatchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.matchDate, "field 'matchDate' and method 'clickMatchDate'");
    target.matchDate = Utils.castView(view, R.id.matchDate, "field 'matchDate'", TextView.class);
    matchDateView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMatchDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.matchTime, "field 'matchTime' and method 'clickMatchTime'");
    target.matchTime = Utils.castView(view, R.id.matchTime, "field 'matchTime'", TextView.class);
    matchTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMatchTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.quick_img, "method 'imageClicked'");
    quickImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.imageClicked();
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
    WhenMatchFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchDate = null;
    target.matchTime = null;

    // Removing the listeners drops the references they hold to the fragment.
    matchDateView.setOnClickListener(null);
    matchDateView = null;
    matchTimeView.setOnClickListener(null);
    matchTimeView = null;
    quickImageView.setOnClickListener(null);
    quickImageView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
