package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the fragment_tournament_where views to the fragment and wires three click handlers:
 * location, next and add ground. The clicked views are also kept in fields here.
 */
public class TournamentWhereFragment_ViewBinding implements Unbinder {
  private TournamentWhereFragment target;

  private View locationView;
  private View placeNextView;
  private View addGroundView;

  public TournamentWhereFragment_ViewBinding(final TournamentWhereFragment target, View source) {
    this.target = target;

    View view;
    view = d_2.a(source, R.id.txtTournamentLocation, "field 'txtTournamentLocation' and method 'onTeamLocationClicked'");
    target.txtTournamentLocation = d_2.a(view, R.id.txtTournamentLocation, "field 'txtTournamentLocation'", TextView.class);
    locationView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onTeamLocationClicked();
      }
    });
    view = d_2.a(source, R.id.txtTournamentPlaceNext, "field 'txtTournamentPlaceNext' and method 'onClickTournamentTeamName'");
    target.txtTournamentPlaceNext = d_2.a(view, R.id.txtTournamentPlaceNext, "field 'txtTournamentPlaceNext'", TextView.class);
    placeNextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClickTournamentTeamName();
      }
    });
    view = d_2.a(source, R.id.add_multiple_ground_location, "field 'addMultipleGroundLocation' and method 'addNewGround'");
    target.addMultipleGroundLocation = d_2.a(view, R.id.add_multiple_ground_location, "field 'addMultipleGroundLocation'", TextView.class);
    addGroundView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.addNewGround();
      }
    });
    // The list and its container are bound without click handlers; only the three text views
    // respond to taps.
    target.showListOfLocation = d_2.b(source, R.id.show_list_of_location, "field 'showListOfLocation'", RecyclerView.class);
    target.changeHeightLayout = d_2.b(source, R.id.change_height_layout, "field 'changeHeightLayout'", LinearLayout.class);
  }
}
