/*
 * Binds the three clickable views of the dates fragment: each is looked up as required, cast to
 * TextView, stored in the fragment's field and given a click listener built from this binding and
 * the fragment. The views are also kept here so unbind can drop them, and unbind throws
 * IllegalStateException if called twice.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentWhenFragment_ViewBinding implements Unbinder {
    private TournamentWhenFragment target;
    private View startDateView;
    private View endDateView;
    private View nextView;

    public TournamentWhenFragment_ViewBinding(TournamentWhenFragment tournamentWhenFragment, View source) {
        this.target = tournamentWhenFragment;
        // The description names the field and the fragment method tied to the click, and it
        // appears in the exception when the id is missing.
        View view = Utils.findRequiredView(source, R.id.txtTournamentStartDate, "field 'txtTournamentStartDate' and method 'onmatchstartDate'");
        tournamentWhenFragment.txtTournamentStartDate = Utils.castView(view, R.id.txtTournamentStartDate, "field 'txtTournamentStartDate'", TextView.class);
        this.startDateView = view;
        view.setOnClickListener(new StartDateClickListener(this, tournamentWhenFragment));

        view = Utils.findRequiredView(source, R.id.txtTournamentEndDate, "field 'txtTournamentEndDate' and method 'onmatchEndDate'");
        tournamentWhenFragment.txtTournamentEndDate = Utils.castView(view, R.id.txtTournamentEndDate, "field 'txtTournamentEndDate'", TextView.class);
        this.endDateView = view;
        view.setOnClickListener(new EndDateClickListener(this, tournamentWhenFragment));

        view = Utils.findRequiredView(source, R.id.txtTournamentDateNext, "field 'txtTournamentDateNext' and method 'nextClicked'");
        tournamentWhenFragment.txtTournamentDateNext = Utils.castView(view, R.id.txtTournamentDateNext, "field 'txtTournamentDateNext'", TextView.class);
        this.nextView = view;
        view.setOnClickListener(new NextClickListener(this, tournamentWhenFragment));
    }

  @Override
  public void unbind() {
    TournamentWhenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Only this binding's own view references are cleared here.
    startDateView = null;
    endDateView = null;
    nextView = null;
  }
}
