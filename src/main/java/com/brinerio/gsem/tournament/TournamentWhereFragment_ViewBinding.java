/*
 * Connects TournamentWhereFragment's fields to views in its layout and routes clicks. The
 * constructor looks up each required view by id, assigns it to the fragment and, for three of
 * them, installs a debounced listener calling onTeamLocationClicked, onClickTournamentTeamName or
 * addNewGround. Those clickable views are also kept here so unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentWhereFragment_ViewBinding implements Unbinder {
  private TournamentWhereFragment target;

  private View locationView;
  private View placeNextView;
  private View addGroundView;

  public TournamentWhereFragment_ViewBinding(final TournamentWhereFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a layout that drops one of these views breaks binding immediately.
    view = Utils.findRequiredView(source, R.id.txtTournamentLocation, "field 'txtTournamentLocation' and method 'onTeamLocationClicked'");
    target.txtTournamentLocation = Utils.castView(view, R.id.txtTournamentLocation, "field 'txtTournamentLocation'", TextView.class);
    locationView = view;
    // Debouncing drops further taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTeamLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTournamentPlaceNext, "field 'txtTournamentPlaceNext' and method 'onClickTournamentTeamName'");
    target.txtTournamentPlaceNext = Utils.castView(view, R.id.txtTournamentPlaceNext, "field 'txtTournamentPlaceNext'", TextView.class);
    placeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTournamentTeamName();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_multiple_ground_location, "field 'addMultipleGroundLocation' and method 'addNewGround'");
    target.addMultipleGroundLocation = Utils.castView(view, R.id.add_multiple_ground_location, "field 'addMultipleGroundLocation'", TextView.class);
    addGroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewGround();
      }
    });
    // The list and its container get no click handler, so they are only assigned.
    target.showListOfLocation = Utils.findRequiredViewAsType(source, R.id.show_list_of_location, "field 'showListOfLocation'", RecyclerView.class);
    target.changeHeightLayout = Utils.findRequiredViewAsType(source, R.id.change_height_layout, "field 'changeHeightLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TournamentWhereFragment target = this.target;
    // A second unbind finds target null and throws, which guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTournamentLocation = null;
    target.txtTournamentPlaceNext = null;
    target.addMultipleGroundLocation = null;
    target.showListOfLocation = null;
    target.changeHeightLayout = null;

    // Listeners are removed so the views no longer hold the fragment through them after unbinding.
    locationView.setOnClickListener(null);
    locationView = null;
    placeNextView.setOnClickListener(null);
    placeNextView = null;
    addGroundView.setOnClickListener(null);
    addGroundView = null;
  }
}
