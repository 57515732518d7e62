/*
 * Binds the date, time and next-button views of DialogMatchDateTimeFragment and connects their
 * clicks to clickMatchDate, clickMatchTime and nextClicked. unbind() clears the fields and removes
 * the click listeners, and may run only once.
 */
package com.brinerio.gsem.match;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class DialogMatchDateTimeFragment_ViewBinding implements Unbinder {
  private DialogMatchDateTimeFragment target;

  /**
   * The clickable views are kept here so unbind() can remove their listeners even after the
   * fragment fields are nulled.
   */
  private View matchDateView;

  private View matchTimeView;

  private View nextButtonView;

  public DialogMatchDateTimeFragment_ViewBinding(final DialogMatchDateTimeFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is found once, then cast to TextView for the field and given a click listener that
    // calls the fragment.
    view = Utils.findRequiredView(source, R.id.matchDate, "field 'matchDate' and method 'clickMatchDate'");
    target.matchDate = Utils.castView(view, R.id.matchDate, "field 'matchDate'", TextView.class);
    matchDateView = view;
    view.setOnClickListener(new MatchDateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.matchTime, "field 'matchTime' and method 'clickMatchTime'");
    target.matchTime = Utils.castView(view, R.id.matchTime, "field 'matchTime'", TextView.class);
    matchTimeView = view;
    view.setOnClickListener(new MatchTimeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'nextClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new NextButtonListener(this, target));
    // quickImg is bound without a click handler; the fragment hides it in onCreateView.
    target.quickImg = Utils.findRequiredViewAsType(source, R.id.quick_img, "field 'quickImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogMatchDateTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchDate = null;
    target.matchTime = null;
    target.btnNext = null;
    target.quickImg = null;

    // Removing the listeners stops the views from calling into a fragment whose views have been
    // released.
    matchDateView.setOnClickListener(null);
    matchDateView = null;
    matchTimeView.setOnClickListener(null);
    matchTimeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
