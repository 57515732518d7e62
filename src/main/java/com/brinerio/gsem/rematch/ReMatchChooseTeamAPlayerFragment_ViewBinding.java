/*
 * Connects the views of the choose-player layout to the thirteen fields of
 * ReMatchChooseTeamAPlayerFragment and clears them again on unbind. The constructor must run on
 * the inflated root view: each lookup searches that view by id. unbind nulls the same thirteen
 * fields and the target, so calling it twice throws IllegalStateException. The ids and field names
 * mirror those bound for ReMatchChooseTeamAFragment, so both fragments can use one layout's ids.
 */
package com.brinerio.gsem.rematch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ReMatchChooseTeamAPlayerFragment_ViewBinding implements Unbinder {
    private ReMatchChooseTeamAPlayerFragment target;

    /**
     * Utils.findRequiredViewAsType throws when an id is absent or the view has another type, and
     * it puts the quoted field description in the message. teamName comes from team_name and
     * choosePlayerSinner from cPlayerSpinner; the other eleven ids equal their field names. A
     * field added to the fragment needs a lookup here and a matching null in unbind, or it stays
     * unset.
     */
    public ReMatchChooseTeamAPlayerFragment_ViewBinding(ReMatchChooseTeamAPlayerFragment reMatchChooseTeamAPlayerFragment, View view) {
        this.target = reMatchChooseTeamAPlayerFragment;
        reMatchChooseTeamAPlayerFragment.txt_selected = Utils.findRequiredViewAsType(view, R.id.txt_selected, "field 'txt_selected'", TextView.class);
        reMatchChooseTeamAPlayerFragment.txt_clear_all = Utils.findRequiredViewAsType(view, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
        reMatchChooseTeamAPlayerFragment.nextBtn = Utils.findRequiredViewAsType(view, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        reMatchChooseTeamAPlayerFragment.btnGoBack = Utils.findRequiredViewAsType(view, R.id.btnGoBack, "field 'btnGoBack'", ImageView.class);
        reMatchChooseTeamAPlayerFragment.no_value = Utils.findRequiredViewAsType(view, R.id.no_value, "field 'no_value'", TextView.class);
        reMatchChooseTeamAPlayerFragment.teamName = Utils.findRequiredViewAsType(view, R.id.team_name, "field 'teamName'", TextView.class);
        reMatchChooseTeamAPlayerFragment.progress_bar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        reMatchChooseTeamAPlayerFragment.cPlayerEdTxt = Utils.findRequiredViewAsType(view, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
        reMatchChooseTeamAPlayerFragment.destination_container = Utils.findRequiredViewAsType(view, R.id.destination_container, "field 'destination_container'", LinearLayout.class);
        reMatchChooseTeamAPlayerFragment.destination_container1 = Utils.findRequiredViewAsType(view, R.id.destination_container1, "field 'destination_container1'", LinearLayout.class);
        reMatchChooseTeamAPlayerFragment.choosePlayerRecycler = Utils.findRequiredViewAsType(view, R.id.choosePlayerRecycler, "field 'choosePlayerRecycler'", RecyclerView.class);
        reMatchChooseTeamAPlayerFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        reMatchChooseTeamAPlayerFragment.choosePlayerSinner = Utils.findRequiredViewAsType(view, R.id.cPlayerSpinner, "field 'choosePlayerSinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: it is set by the constructor and cleared here before
        // the fields, so a repeated call reaches the exception.
        ReMatchChooseTeamAPlayerFragment reMatchChooseTeamAPlayerFragment = target;
        if (reMatchChooseTeamAPlayerFragment != null) {
            target = null;
            reMatchChooseTeamAPlayerFragment.txt_selected = null;
            reMatchChooseTeamAPlayerFragment.txt_clear_all = null;
            reMatchChooseTeamAPlayerFragment.nextBtn = null;
            reMatchChooseTeamAPlayerFragment.btnGoBack = null;
            reMatchChooseTeamAPlayerFragment.no_value = null;
            reMatchChooseTeamAPlayerFragment.teamName = null;
            reMatchChooseTeamAPlayerFragment.progress_bar = null;
            reMatchChooseTeamAPlayerFragment.cPlayerEdTxt = null;
            reMatchChooseTeamAPlayerFragment.destination_container = null;
            reMatchChooseTeamAPlayerFragment.destination_container1 = null;
            reMatchChooseTeamAPlayerFragment.choosePlayerRecycler = null;
            reMatchChooseTeamAPlayerFragment.scrollView = null;
            reMatchChooseTeamAPlayerFragment.choosePlayerSinner = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
