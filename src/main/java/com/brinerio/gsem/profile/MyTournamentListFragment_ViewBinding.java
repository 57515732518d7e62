/*
 * ButterKnife view binding for MyTournamentListFragment. The constructor looks up each view in the
 * inflated layout, assigns it to the fragment's package-visible fields, and wires the filter
 * button to call filterMatches through a debouncing listener. unbind reverses this by nulling
 * every bound field and removing the filter button's click listener. Because unbind clears target
 * first, it must be called at most once.
 */
package com.brinerio.gsem.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MyTournamentListFragment_ViewBinding implements Unbinder {
  private MyTournamentListFragment target;

  private View filterTournamentView;

  public MyTournamentListFragment_ViewBinding(final MyTournamentListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent or the view has the
    // wrong type.
    target.myTournamentRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_my_tournament_list, "field 'myTournamentRecycler'", RecyclerView.class);
    target.textMessageForNoTournament = Utils.findRequiredViewAsType(source, R.id.textMessageForNoTournament, "field 'textMessageForNoTournament'", TextView.class);
    target.linearTournamentName = Utils.findRequiredViewAsType(source, R.id.linearTournamentName, "field 'linearTournamentName'", LinearLayout.class);
    target.linearTournamentRecyclerviewList = Utils.findRequiredViewAsType(source, R.id.linearLayoutForTournamentList, "field 'linearTournamentRecyclerviewList'", LinearLayout.class);
    // The filter view is found once as a plain View, kept in filterTournamentView for unbind, and
    // only then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.filterTournament, "field 'filterTournament' and method 'filterMatches'");
    target.filterTournament = Utils.castView(view, R.id.filterTournament, "field 'filterTournament'", LinearLayout.class);
    filterTournamentView = view;
    // Collapses rapid repeated taps into one call; filterMatches later replaces this listener on
    // the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterMatches();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.filterImage = Utils.findRequiredViewAsType(source, R.id.filterImg, "field 'filterImage'", ImageView.class);
    target.upcoming = Utils.findRequiredViewAsType(source, R.id.upcomingText, "field 'upcoming'", TextView.class);
    target.noTournament = Utils.findRequiredViewAsType(source, R.id.noTournament, "field 'noTournament'", TextView.class);
    target.tournamentList = Utils.findRequiredViewAsType(source, R.id.tournamentList, "field 'tournamentList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    final MyTournamentListFragment target = this.target;
    // target is cleared before the fields, so a second call finds it null and fails.
    this.target = null;

    target.myTournamentRecycler = null;
    target.textMessageForNoTournament = null;
    target.linearTournamentName = null;
    target.linearTournamentRecyclerviewList = null;
    target.filterTournament = null;
    target.progress = null;
    target.filterImage = null;
    target.upcoming = null;
    target.noTournament = null;
    target.tournamentList = null;

    // Removes whichever listener is set at this point, which may be FilterDialogClickListener
    // rather than the debouncing one installed above.
    filterTournamentView.setOnClickListener(null);
    filterTournamentView = null;
  }
}
