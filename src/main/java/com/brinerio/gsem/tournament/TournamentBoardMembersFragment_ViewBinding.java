/*
 * ButterKnife binding for TournamentBoardMembersFragment: the constructor looks up six required
 * views and stores them in the fragment's fields, and unbind sets them to null.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentBoardMembersFragment_ViewBinding implements Unbinder {
    private TournamentBoardMembersFragment target;

    public TournamentBoardMembersFragment_ViewBinding(TournamentBoardMembersFragment target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or the view isn't of the given
        // class. Some layout ids differ from the field names, e.g. R.id.select_player_mode fills
        // selectPlayerMode and R.id.noboardmember fills noBoardMember.
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.selectPlayerMode = Utils.findRequiredViewAsType(source, R.id.select_player_mode, "field 'selectPlayerMode'", Spinner.class);
        target.cPlayerEdTxt = Utils.findRequiredViewAsType(source, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
        target.noBoardMember = Utils.findRequiredViewAsType(source, R.id.noboardmember, "field 'noBoardMember'", TextView.class);
    }

    @Override
    public void unbind() {
        TournamentBoardMembersFragment target = this.target;
        // The first call clears target, so a second unbind throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.nextBtn = null;
        target.backBtn = null;
        target.progress_bar = null;
        target.selectPlayerMode = null;
        target.cPlayerEdTxt = null;
        target.noBoardMember = null;
    }
}
