/*
 * Binds seven views of ProfileMatchesFragment and attaches click listeners to the create-match
 * text and the filter layout. unbind sets the fields to null and removes both listeners. Only
 * those two views are kept beyond the target, since they are the only ones with listeners to
 * detach. Each lookup throws when its id is missing, with the field and method named in the
 * message.
 */
package com.brinerio.gsem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ProfileMatchesFragment_ViewBinding implements Unbinder {
  private ProfileMatchesFragment target;

  private View textCreateMatchView;

  private View filterLayoutView;

  public ProfileMatchesFragment_ViewBinding(final ProfileMatchesFragment target, View source) {
    this.target = target;

    View view;
    // The id profileMatchesRecyler fills the field recyclerPlayerTeams, so the layout must carry
    // that exact id.
    target.recyclerPlayerTeams = Utils.findRequiredViewAsType(source, R.id.profileMatchesRecyler, "field 'recyclerPlayerTeams'", RecyclerView.class);
    // findRequiredView followed by castView lets one view be both stored in the typed field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.textCreateMatch, "field 'textCreateMatch' and method 'onClick'");
    target.textCreateMatch = Utils.castView(view, R.id.textCreateMatch, "field 'textCreateMatch'", TextView.class);
    textCreateMatchView = view;
    textCreateMatchView.setOnClickListener(new ProfileMatchesClickListener(this, target));
    target.linearLayoutForMatchList = Utils.findRequiredViewAsType(source, R.id.linearLayoutForMatchList, "field 'linearLayoutForMatchList'", FrameLayout.class);
    target.noMatch = Utils.findRequiredViewAsType(source, R.id.noMatch, "field 'noMatch'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.filterLayout, "field 'filterLayout' and method 'filterMatches'");
    target.filterLayout = Utils.castView(view, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    filterLayoutView = view;
    filterLayoutView.setOnClickListener(new ProfileMatchesFilterClickListener(this, target));
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
  }

    @Override
    public void unbind() {
        ProfileMatchesFragment target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerPlayerTeams = null;
        target.textCreateMatch = null;
        target.linearLayoutForMatchList = null;
        target.noMatch = null;
        target.progressBar = null;
        target.filterLayout = null;
        target.txtMsg = null;
        textCreateMatchView.setOnClickListener(null);
        textCreateMatchView = null;
        filterLayoutView.setOnClickListener(null);
        filterLayoutView = null;
    }
}
