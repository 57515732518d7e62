package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * Binds both spinners, the next button and the format row. The format row is the container hidden
 * when no format is enabled.
 */
public class TournamentTypeChooseFragment_ViewBinding implements Unbinder {
    private TournamentTypeChooseFragment target;

    public TournamentTypeChooseFragment_ViewBinding(TournamentTypeChooseFragment tournamentTypeChooseFragment, View view) {
        this.target = tournamentTypeChooseFragment;

        tournamentTypeChooseFragment.typeSpinner = Utils.b(view, R.id.typeSpinner, "field 'typeSpinner'", Spinner.class);
        tournamentTypeChooseFragment.tournamentLevelSpinner = Utils.b(view, R.id.tournament_level_Spinner, "field 'tournamentLevelSpinner'", Spinner.class);
        tournamentTypeChooseFragment.txtTypeNext = Utils.b(view, R.id.txtTmTypeNext, "field 'txtTypeNext'", TextView.class);
        tournamentTypeChooseFragment.tourType = Utils.b(view, R.id.tourType, "field 'tourType'", LinearLayout.class);
    }
}
