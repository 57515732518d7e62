/*
 * ButterKnife binding for TournamentChooseCoachFragment, using the same six view ids and field
 * names as the board-member chooser's binding; the constructor fills the fields and unbind clears
 * them.
 */
package com.brinerio.gsem.tournament;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentChooseCoachFragment_ViewBinding implements Unbinder {
    private TournamentChooseCoachFragment target;

    public TournamentChooseCoachFragment_ViewBinding(TournamentChooseCoachFragment target, View source) {
        this.target = target;

        // Throws if an id is missing from the layout or names a view of another class, so the
        // coach layout must contain all six views.
        target.txt_selected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txt_selected'", TextView.class);
        target.txt_clear_all = Utils.findRequiredViewAsType(source, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
        target.nextBtn = Utils.findRequiredViewAsType(source, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.cPlayerEdTxt = Utils.findRequiredViewAsType(source, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
    }

    @Override
    public void unbind() {
        TournamentChooseCoachFragment target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clears the same six fields that the constructor sets.
        target.txt_selected = null;
        target.txt_clear_all = null;
        target.nextBtn = null;
        target.backBtn = null;
        target.progress_bar = null;
        target.cPlayerEdTxt = null;
    }
}
