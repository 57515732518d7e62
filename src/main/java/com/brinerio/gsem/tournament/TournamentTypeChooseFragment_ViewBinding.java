/*
 * Binds the type-choice fragment's two spinners, next button and format section from the inflated
 * layout into its fields, failing with the quoted field description when an id is missing or the
 * view has another type. Unbind only clears the stored target, and a second call throws
 * IllegalStateException.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentTypeChooseFragment_ViewBinding implements Unbinder {
    private TournamentTypeChooseFragment target;

    public TournamentTypeChooseFragment_ViewBinding(TournamentTypeChooseFragment tournamentTypeChooseFragment, View view) {
        this.target = tournamentTypeChooseFragment;

        tournamentTypeChooseFragment.typeSpinner = Utils.findRequiredViewAsType(view, R.id.typeSpinner, "field 'typeSpinner'", Spinner.class);
        // Layout ids and field names do not always match, as here and for txtTmTypeNext, so a
        // rename must follow the layout id, not the field.
        tournamentTypeChooseFragment.tournamentLevelSpinner = Utils.findRequiredViewAsType(view, R.id.tournament_level_Spinner, "field 'tournamentLevelSpinner'", Spinner.class);
        tournamentTypeChooseFragment.txtTypeNext = Utils.findRequiredViewAsType(view, R.id.txtTmTypeNext, "field 'txtTypeNext'", TextView.class);
        tournamentTypeChooseFragment.tourType = Utils.findRequiredViewAsType(view, R.id.tourType, "field 'tourType'", LinearLayout.class);
    }

  @Override
  public void unbind() {
    TournamentTypeChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
