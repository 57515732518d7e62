/*
 * Connects NearMatchesFragment to its inflated layout. The constructor finds the scroller, the two
 * action texts and the message text by id and stores them in the fragment's fields, then attaches
 * click listeners to the create-match and skip views. Those two views are also kept here so that
 * unbind can detach their listeners. unbind clears the fragment's fields and its own references,
 * and it works only once.
 */
package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class NearMatchesFragment_ViewBinding implements Unbinder {
  private NearMatchesFragment target;

  private View createMatchView;

  private View skipView;

  public NearMatchesFragment_ViewBinding(final NearMatchesFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout, and the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", DiscreteScrollView.class);
    view = Utils.findRequiredView(source, R.id.btnCreateMatch, "field 'btnCreateMatch' and method 'createNewMatch'");
    target.btnCreateMatch = Utils.castView(view, R.id.btnCreateMatch, "field 'btnCreateMatch'", TextView.class);
    createMatchView = view;
    // The view is looked up first as a plain View so that the same object serves the typed field,
    // the click listener and the reference kept for unbind.
    view.setOnClickListener(new CreateMatchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'skipAll'");
    target.txtSkip = Utils.castView(view, R.id.txtSkip, "field 'txtSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new NearMatchesSkipAllClickListener(this, target));
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    NearMatchesFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnCreateMatch = null;
    target.txtSkip = null;
    target.txtMsg = null;

    createMatchView.setOnClickListener(null);
    createMatchView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
