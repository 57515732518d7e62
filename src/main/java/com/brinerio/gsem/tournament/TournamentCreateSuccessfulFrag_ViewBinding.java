/*
 * Binds TournamentCreateSuccessfulFrag to its layout. The constructor finds the manage, map and
 * heading views, assigns them to the fragment and attaches click listeners to the first two.
 * unbind clears those fields and removes the listeners.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentCreateSuccessfulFrag_ViewBinding implements Unbinder {
  private TournamentCreateSuccessfulFrag target;

  /**
   * Kept only so that unbind can remove the click listeners after the fragment's fields are set to
   * null.
   */
  private View manageClickView;

  private View mapClickView;

  public TournamentCreateSuccessfulFrag_ViewBinding(final TournamentCreateSuccessfulFrag target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.go_to_manage_tournament, "field 'goToManageTournament' and method 'goToManageTournaments'");
    target.goToManageTournament = Utils.castView(view, R.id.go_to_manage_tournament, "field 'goToManageTournament'", TextView.class);
    manageClickView = view;
    view.setOnClickListener(new SuccessManageClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.go_to_map, "field 'goToMapFrag' and method 'goToMapFragments'");
    target.goToMapFrag = Utils.castView(view, R.id.go_to_map, "field 'goToMapFrag'", TextView.class);
    mapClickView = view;
    view.setOnClickListener(new SuccessMapClickListener(this, target));

    // goAddTxt gets no listener; the fragment only sets its text after binding.
    target.goAddTxt = Utils.findRequiredViewAsType(source, R.id.go_add_txt, "field 'goAddTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    TournamentCreateSuccessfulFrag target = this.target;
    // unbind works only once; because target has been cleared, a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goToManageTournament = null;
    target.goToMapFrag = null;
    target.goAddTxt = null;

    manageClickView.setOnClickListener(null);
    manageClickView = null;
    mapClickView.setOnClickListener(null);
    mapClickView = null;
  }
}
