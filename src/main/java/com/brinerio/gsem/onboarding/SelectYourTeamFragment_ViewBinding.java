package com.brinerio.gsem.onboarding;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Wires SelectYourTeamFragment's views. btnCreateTeam calls onClickSubmit and txtSkip calls
 * OnClickSkip, as the description strings state.
 */
public class SelectYourTeamFragment_ViewBinding implements Unbinder {
  private SelectYourTeamFragment target;

  /**
   * The clicked views are kept in fields together with the target.
   */
  private View createTeamView;

  private View skipView;

  public SelectYourTeamFragment_ViewBinding(final SelectYourTeamFragment target, View source) {
    this.target = target;

    View view;
    view = d_2.a(source, R.id.btnCreateTeam, "field 'btnCreateTeam' and method 'onClickSubmit'");
    target.btnCreateTeam = d_2.a(view, R.id.btnCreateTeam, "field 'btnCreateTeam'", TextView.class);
    createTeamView = view;
    view.setOnClickListener(new CreateTeamClickListener(this, target));
    view = d_2.a(source, R.id.txtSkip, "field 'txtSkip' and method 'OnClickSkip'");
    target.txtSkip = d_2.a(view, R.id.txtSkip, "field 'txtSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new SkipTeamClickListener(this, target));
    target.recyclerView = d_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
