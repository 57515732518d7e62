/*
 * Binds the location-editing dialog's views. Three text views are looked up as required, cast,
 * stored in the fragment and given click listeners created from this binding and the fragment. The
 * location list and a linear layout are assigned without listeners. The clickable views are also
 * kept in this binding so unbind can drop them, and a second unbind throws IllegalStateException.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentWhereEditFragment_ViewBinding implements Unbinder {
    private TournamentWhereEditFragment target;
    private View locationView;
    private View placeNextView;
    private View addGroundView;

    public TournamentWhereEditFragment_ViewBinding(TournamentWhereEditFragment tournamentWhereEditFragment, View source) {
        this.target = tournamentWhereEditFragment;
        // Each quoted description names a field and the fragment method paired with its click, and
        // it is shown in the error if the id is absent or the view has another type.
        View view = Utils.findRequiredView(source, R.id.txtTournamentLocation, "field 'txtTournamentLocation' and method 'onTeamLocationClicked'");
        tournamentWhereEditFragment.txtTournamentLocation = Utils.castView(view, R.id.txtTournamentLocation, "field 'txtTournamentLocation'", TextView.class);
        this.locationView = view;
        view.setOnClickListener(new WhereEditLocationClickListener(this, tournamentWhereEditFragment));

        view = Utils.findRequiredView(source, R.id.txtTournamentPlaceNext, "field 'txtTournamentPlaceNext' and method 'onClickTournamentTeamName'");
        tournamentWhereEditFragment.txtTournamentPlaceNext = Utils.castView(view, R.id.txtTournamentPlaceNext, "field 'txtTournamentPlaceNext'", TextView.class);
        this.placeNextView = view;
        view.setOnClickListener(new WhereEditTeamNameClickListener(this, tournamentWhereEditFragment));

        view = Utils.findRequiredView(source, R.id.add_multiple_ground_location, "field 'addMultipleGroundLocation' and method 'addNewGround'");
        tournamentWhereEditFragment.addMultipleGroundLocation = Utils.castView(view, R.id.add_multiple_ground_location, "field 'addMultipleGroundLocation'", TextView.class);
        this.addGroundView = view;
        view.setOnClickListener(new AddGroundClickListener(this, tournamentWhereEditFragment));

        // These two ids take no click listener, so findRequiredViewAsType does the lookup and the
        // cast in one step.
        tournamentWhereEditFragment.showListOfLocation = Utils.findRequiredViewAsType(source, R.id.show_list_of_location, "field 'showListOfLocation'", RecyclerView.class);
        tournamentWhereEditFragment.changeHeightLayout = Utils.findRequiredViewAsType(source, R.id.change_height_layout, "field 'changeHeightLayout'", LinearLayout.class);
    }

  @Override
  public void unbind() {
    TournamentWhereEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // The target's fields keep their views; only this binding's references are cleared.
    locationView = null;
    placeNextView = null;
    addGroundView = null;
  }
}
