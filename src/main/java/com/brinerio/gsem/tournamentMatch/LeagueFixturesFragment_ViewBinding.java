package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the fragment's views by id and routes each add-round button to its method. The same view
 * serves as both the field and the click target.
 */
public class LeagueFixturesFragment_ViewBinding implements Unbinder {
  private LeagueFixturesFragment target;

  private View quarterFinalView;

  private View semiFinalView;

  private View preQuarterFinalView;

  public LeagueFixturesFragment_ViewBinding(final LeagueFixturesFragment target, View source) {
    this.target = target;

    View view;
    // These fields must be set before the fragment builds its view, which reads toolBar and
    // backButton straight away.
    target.toolBar = d_2.b(source, R.id.toolbar, "field 'toolBar'", FrameLayout.class);
    target.knockoutRecyclerLayout = d_2.b(source, R.id.knockout_recycler_layout, "field 'knockoutRecyclerLayout'", LinearLayout.class);
    target.dummyFinalLayout = d_2.b(source, R.id.dummyFinalLayout, "field 'dummyFinalLayout'", LinearLayout.class);
    // Each add button's clicks call the fragment method with the same name.
    view = d_2.a(source, R.id.add_semifinal, "field 'addSemiFinal' and method 'addSemiFinal'");
    target.addSemiFinal = d_2.a(view, R.id.add_semifinal, "field 'addSemiFinal'", TextView.class);
    semiFinalView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.addSemiFinal();
      }
    });
    view = d_2.a(source, R.id.add_quarterfinal, "field 'addQuarterFinal' and method 'addQuarterFinal'");
    target.addQuarterFinal = d_2.a(view, R.id.add_quarterfinal, "field 'addQuarterFinal'", TextView.class);
    quarterFinalView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.addQuarterFinal();
      }
    });
    view = d_2.a(source, R.id.add_preQuarterfinal, "field 'addPreQuarterFinal' and method 'addPreQuarterFinal'");
    target.addPreQuarterFinal = d_2.a(view, R.id.add_preQuarterfinal, "field 'addPreQuarterFinal'", TextView.class);
    preQuarterFinalView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.addPreQuarterFinal();
      }
    });
    target.progressBar = d_2.b(source, R.id.progressBar, "field 'progressBar'", FrameLayout.class);
    target.backButton = d_2.b(source, R.id.back_button, "field 'backButton'", FrameLayout.class);
  }
}
