/*
 * Connects AddBadgeFragment to its inflated layout. The constructor looks up the list and the two
 * buttons, stores them in the fragment's fields, and sets a click listener object on each button.
 * unbind undoes all of this, which is why the button views are also kept here.
 */
package com.brinerio.gsem.quickmatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinerio.dya.R;

public class AddBadgeFragment_ViewBinding implements Unbinder {
  private AddBadgeFragment target;

  private View submitBadgeInfoView;

  private View skipBtnView;

  public AddBadgeFragment_ViewBinding(final AddBadgeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent or the view has another type, and the
    // description string goes into that error message.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.submite_badge_info, "field 'submitBadgeInfo' and method 'submitBadgesInformation'");
    target.submitBadgeInfo = butterknife.internal.Utils.castView(view, R.id.submite_badge_info, "field 'submitBadgeInfo'", TextView.class);
    submitBadgeInfoView = view;
    // The listener object is given both this binding and the fragment.
    view.setOnClickListener(new AddBadgeSubmitClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.skipBtn, "field 'skipBtn' and method 'skipMethod'");
    target.skipBtn = butterknife.internal.Utils.castView(view, R.id.skipBtn, "field 'skipBtn'", TextView.class);
    skipBtnView = view;
    view.setOnClickListener(new AddBadgeSkipClickListener(this, target));
  }

  @Override
  public void unbind() {
    AddBadgeFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.submitBadgeInfo = null;
    target.skipBtn = null;

    // Removing the listeners stops the views from holding references back to the fragment through
    // them.
    submitBadgeInfoView.setOnClickListener(null);
    submitBadgeInfoView = null;
    skipBtnView.setOnClickListener(null);
    skipBtnView = null;
  }
}
