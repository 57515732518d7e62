/*
 * ButterKnife binding that fills the ball-type fragment's spinner and next button from the layout,
 * and clears them again in unbind.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * Provides unbinding for {@link TournamentBallTypeChooseFragment}
 */
public class TournamentBallTypeChooseFragment_ViewBinding implements Unbinder {
    private TournamentBallTypeChooseFragment target;

    public TournamentBallTypeChooseFragment_ViewBinding(TournamentBallTypeChooseFragment target, View source) {
        this.target = target;

        // Throws if R.id.typeSpinner or R.id.txtTmTypeNext is missing from the layout or has a
        // different view type.
        target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'typeSpinner'", Spinner.class);
        target.txtTypeNext = Utils.findRequiredViewAsType(source, R.id.txtTmTypeNext, "field 'txtTypeNext'", TextView.class);
    }

    @Override
    public void unbind() {
        TournamentBallTypeChooseFragment target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeSpinner = null;
        target.txtTypeNext = null;
    }
}
