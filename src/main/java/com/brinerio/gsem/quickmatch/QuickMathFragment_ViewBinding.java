/*
 * Connects QuickMathFragment to its inflated layout. The constructor finds the list and three
 * buttons (submit, skip and close) and stores them in the fragment's fields. It gives each button
 * its own click listener object, built with this binding and the fragment. unbind clears the
 * fields and the listeners, which is why the button views are also kept here.
 */
package com.brinerio.gsem.quickmatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

public class QuickMathFragment_ViewBinding implements Unbinder {
  private QuickMathFragment target;

  private View submitBadgeInfoView;

  private View skipBtnView;

  private View closeBadgesView;

  public QuickMathFragment_ViewBinding(final QuickMathFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing or the view has another type, and
    // the description text goes into that error.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.submite_badge_info, "field 'submitBadgeInfo' and method 'submitBadgesInformation'");
    target.submitBadgeInfo = butterknife.internal.Utils.castView(view, R.id.submite_badge_info, "field 'submitBadgeInfo'", TextView.class);
    submitBadgeInfoView = view;
    view.setOnClickListener(new QuickMathSubmitClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.skipBtn, "field 'skipBtn' and method 'skipMethod'");
    target.skipBtn = butterknife.internal.Utils.castView(view, R.id.skipBtn, "field 'skipBtn'", TextView.class);
    skipBtnView = view;
    view.setOnClickListener(new QuickMathSkipClickListener(this, target));
    // The close button is looked up and wired for every user; onCreateView only decides whether it
    // is visible.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.close_badges, "field 'closeBadges' and method 'closeTheDialog'");
    target.closeBadges = butterknife.internal.Utils.castView(view, R.id.close_badges, "field 'closeBadges'", TextView.class);
    closeBadgesView = view;
    view.setOnClickListener(new QuickMathCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    QuickMathFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.submitBadgeInfo = null;
    target.skipBtn = null;
    target.closeBadges = null;

    // Clearing the listeners removes the references they hold to the fragment.
    submitBadgeInfoView.setOnClickListener(null);
    submitBadgeInfoView = null;
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
    closeBadgesView.setOnClickListener(null);
    closeBadgesView = null;
  }
}
