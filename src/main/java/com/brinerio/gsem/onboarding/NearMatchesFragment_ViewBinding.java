package com.brinerio.gsem.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

/**
 * Wires NearMatchesFragment's views. btnCreateMatch calls createNewMatch and txtSkip calls
 * skipAll, as the description strings state.
 */
public class NearMatchesFragment_ViewBinding implements Unbinder {
  private NearMatchesFragment target;

  /**
   * The clicked views are kept in fields alongside the target.
   */
  private View createMatchView;

  private View skipView;

  public NearMatchesFragment_ViewBinding(final NearMatchesFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = d_2.b(source, R.id.recyclerView, "field 'recyclerView'", DiscreteScrollView.class);
    view = d_2.a(source, R.id.btnCreateMatch, "field 'btnCreateMatch' and method 'createNewMatch'");
    target.btnCreateMatch = d_2.a(view, R.id.btnCreateMatch, "field 'btnCreateMatch'", TextView.class);
    createMatchView = view;
    view.setOnClickListener(new CreateMatchClickListener(this, target));
    view = d_2.a(source, R.id.txtSkip, "field 'txtSkip' and method 'skipAll'");
    target.txtSkip = d_2.a(view, R.id.txtSkip, "field 'txtSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new SkipAllClickListener(this, target));
    target.txtMsg = d_2.b(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
  }
}
