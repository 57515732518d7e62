package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

public class TournamentCreateSuccessfulFrag_ViewBinding implements Unbinder {
  private TournamentCreateSuccessfulFrag target;

  private View manageClickView;

  private View mapClickView;

  /**
   * Both navigation views fill a field and forward clicks to goToManageTournaments and
   * goToMapFragments. goAddTxt is only bound, with no click handler.
   */
  public TournamentCreateSuccessfulFrag_ViewBinding(final TournamentCreateSuccessfulFrag target,
      View source) {
    this.target = target;

    View view;
    view = d_2.a(source, R.id.go_to_manage_tournament, "field 'goToManageTournament' and method 'goToManageTournaments'");
    target.goToManageTournament = d_2.a(view, R.id.go_to_manage_tournament, "field 'goToManageTournament'", TextView.class);
    manageClickView = view;
    view.setOnClickListener(new SuccessManageClickListener(this, target));

    view = d_2.a(source, R.id.go_to_map, "field 'goToMapFrag' and method 'goToMapFragments'");
    target.goToMapFrag = d_2.a(view, R.id.go_to_map, "field 'goToMapFrag'", TextView.class);
    mapClickView = view;
    view.setOnClickListener(new SuccessMapClickListener(this, target));

    target.goAddTxt = d_2.b(source, R.id.go_add_txt, "field 'goAddTxt'", TextView.class);
  }
}
