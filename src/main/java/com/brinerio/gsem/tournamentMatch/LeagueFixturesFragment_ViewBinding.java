/*
 * Connects a LeagueFixturesFragment to its inflated layout: the constructor finds each required
 * view in source, casts it and stores it in the fragment's fields, and gives the three add-round
 * views debounced click listeners that call the fragment's addSemiFinal, addQuarterFinal and
 * addPreQuarterFinal. unbind clears those fields and listeners and may run once; a second call
 * throws IllegalStateException.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class LeagueFixturesFragment_ViewBinding implements Unbinder {
  private LeagueFixturesFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  private View quarterFinalView;

  private View semiFinalView;

  private View preQuarterFinalView;

  public LeagueFixturesFragment_ViewBinding(final LeagueFixturesFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, naming the
    // field in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", FrameLayout.class);
    target.knockoutRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.knockout_recycler_layout, "field 'knockoutRecyclerLayout'", LinearLayout.class);
    target.dummyFinalLayout = Utils.findRequiredViewAsType(source, R.id.dummyFinalLayout, "field 'dummyFinalLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_semifinal, "field 'addSemiFinal' and method 'addSemiFinal'");
    target.addSemiFinal = Utils.castView(view, R.id.add_semifinal, "field 'addSemiFinal'", TextView.class);
    semiFinalView = view;
    // The debouncing listener drops a repeated tap that comes before it re-enables, so a double
    // tap does not call addSemiFinal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addSemiFinal();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_quarterfinal, "field 'addQuarterFinal' and method 'addQuarterFinal'");
    target.addQuarterFinal = Utils.castView(view, R.id.add_quarterfinal, "field 'addQuarterFinal'", TextView.class);
    quarterFinalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addQuarterFinal();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_preQuarterfinal, "field 'addPreQuarterFinal' and method 'addPreQuarterFinal'");
    target.addPreQuarterFinal = Utils.castView(view, R.id.add_preQuarterfinal, "field 'addPreQuarterFinal'", TextView.class);
    preQuarterFinalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addPreQuarterFinal();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LeagueFixturesFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.knockoutRecyclerLayout = null;
    target.dummyFinalLayout = null;
    target.addSemiFinal = null;
    target.addQuarterFinal = null;
    target.addPreQuarterFinal = null;
    target.progressBar = null;
    target.backButton = null;

    quarterFinalView.setOnClickListener(null);
    quarterFinalView = null;
    semiFinalView.setOnClickListener(null);
    semiFinalView = null;
    preQuarterFinalView.setOnClickListener(null);
    preQuarterFinalView = null;
  }
}
