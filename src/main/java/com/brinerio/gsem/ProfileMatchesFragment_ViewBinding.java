package com.brinerio.gsem;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

public class ProfileMatchesFragment_ViewBinding implements Unbinder {
  private ProfileMatchesFragment target;

  private View textCreateMatchView;

  private View filterLayoutView;

  public ProfileMatchesFragment_ViewBinding(final ProfileMatchesFragment target, View source) {
    this.target = target;

    View view;
    // recyclerPlayerTeams is bound from R.id.profileMatchesRecyler, so this id must be kept when
    // either name is renamed.
    target.recyclerPlayerTeams = d_2.b(source, R.id.profileMatchesRecyler, "field 'recyclerPlayerTeams'", RecyclerView.class);
    // textCreateMatch is both a typed field and the onClick trigger. The same view is also kept
    // for its listener.
    view = d_2.a(source, R.id.textCreateMatch, "field 'textCreateMatch' and method 'onClick'");
    target.textCreateMatch = d_2.a(view, R.id.textCreateMatch, "field 'textCreateMatch'", TextView.class);
    textCreateMatchView = view;
    textCreateMatchView.setOnClickListener(new ProfileMatchesClickListener(this, target));
    target.linearLayoutForMatchList = d_2.b(source, R.id.linearLayoutForMatchList, "field 'linearLayoutForMatchList'", FrameLayout.class);
    target.noMatch = d_2.b(source, R.id.noMatch, "field 'noMatch'", TextView.class);
    target.progressBar = d_2.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // filterLayout likewise serves as both a field and the filterMatches trigger, through its own
    // listener.
    view = d_2.a(source, R.id.filterLayout, "field 'filterLayout' and method 'filterMatches'");
    target.filterLayout = d_2.a(view, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    filterLayoutView = view;
    filterLayoutView.setOnClickListener(new ProfileMatchesFilterClickListener(this, target));
    target.txtMsg = d_2.b(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
  }

}
