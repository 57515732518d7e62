/*
 * Binds SelectYourTeamFragment's create-team text, skip text and RecyclerView from the inflated
 * layout. It attaches click listeners to the two text views and keeps those views for unbind.
 * unbind nulls the fragment's three fields, detaches both listeners and drops its own references.
 * A second call throws because the target is already cleared.
 */
package com.brinerio.gsem.onboarding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class SelectYourTeamFragment_ViewBinding implements Unbinder {
  private SelectYourTeamFragment target;

  private View createTeamView;

  private View skipView;

  public SelectYourTeamFragment_ViewBinding(final SelectYourTeamFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up as a plain View first so that the same object serves the typed field,
    // the click listener and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnCreateTeam, "field 'btnCreateTeam' and method 'onClickSubmit'");
    target.btnCreateTeam = Utils.castView(view, R.id.btnCreateTeam, "field 'btnCreateTeam'", TextView.class);
    createTeamView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.txtSkip, "field 'txtSkip' and method 'OnClickSkip'");
    target.txtSkip = Utils.castView(view, R.id.txtSkip, "field 'txtSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new SkipClickListener(this, target));
    // Throws if the layout lacks recyclerView or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectYourTeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreateTeam = null;
    target.txtSkip = null;
    target.recyclerView = null;

    createTeamView.setOnClickListener(null);
    createTeamView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
