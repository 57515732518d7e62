/*
 * Connects the views of the team-A layout to the fields of ReMatchChooseTeamAFragment when the
 * fragment calls ButterKnife.bind, and clears them again on unbind. The constructor looks up
 * thirteen views by id and assigns them to the target. unbind nulls the same thirteen fields and
 * the target, so a second unbind throws IllegalStateException. The fragment's code reads these
 * fields, so it must not use them before binding or after unbinding.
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

public class ReMatchChooseTeamAFragment_ViewBinding implements Unbinder {
    private ReMatchChooseTeamAFragment target;

    /**
     * Utils.findRequiredViewAsType throws when an id is missing from the layout or the view has
     * another type, and it names the quoted field in its message. Two field names differ from
     * their ids: teamName is bound from team_name and choosePlayerSinner from cPlayerSpinner.
     * Adding a widget field to the fragment means adding a lookup here and a matching null in
     * unbind.
     */
    public ReMatchChooseTeamAFragment_ViewBinding(ReMatchChooseTeamAFragment reMatchChooseTeamAFragment, View view) {
        this.target = reMatchChooseTeamAFragment;
        reMatchChooseTeamAFragment.txt_selected = Utils.findRequiredViewAsType(view, R.id.txt_selected, "field 'txt_selected'", TextView.class);
        reMatchChooseTeamAFragment.txt_clear_all = Utils.findRequiredViewAsType(view, R.id.txt_clear_all, "field 'txt_clear_all'", TextView.class);
        reMatchChooseTeamAFragment.nextBtn = Utils.findRequiredViewAsType(view, R.id.nextBtn, "field 'nextBtn'", TextView.class);
        reMatchChooseTeamAFragment.btnGoBack = Utils.findRequiredViewAsType(view, R.id.btnGoBack, "field 'btnGoBack'", ImageView.class);
        reMatchChooseTeamAFragment.no_value = Utils.findRequiredViewAsType(view, R.id.no_value, "field 'no_value'", TextView.class);
        reMatchChooseTeamAFragment.teamName = Utils.findRequiredViewAsType(view, R.id.team_name, "field 'teamName'", TextView.class);
        reMatchChooseTeamAFragment.progress_bar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        reMatchChooseTeamAFragment.cPlayerEdTxt = Utils.findRequiredViewAsType(view, R.id.cPlayerEdTxt, "field 'cPlayerEdTxt'", EditText.class);
        reMatchChooseTeamAFragment.destination_container = Utils.findRequiredViewAsType(view, R.id.destination_container, "field 'destination_container'", LinearLayout.class);
        reMatchChooseTeamAFragment.destination_container1 = Utils.findRequiredViewAsType(view, R.id.destination_container1, "field 'destination_container1'", LinearLayout.class);
        reMatchChooseTeamAFragment.choosePlayerRecycler = Utils.findRequiredViewAsType(view, R.id.choosePlayerRecycler, "field 'choosePlayerRecycler'", RecyclerView.class);
        reMatchChooseTeamAFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        reMatchChooseTeamAFragment.choosePlayerSinner = Utils.findRequiredViewAsType(view, R.id.cPlayerSpinner, "field 'choosePlayerSinner'", Spinner.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target also serves as the bound flag: non-null means the fields are set and may be
        // cleared once.
        ReMatchChooseTeamAFragment reMatchChooseTeamAFragment = this.target;
        if (reMatchChooseTeamAFragment != null) {
            this.target = null;
            reMatchChooseTeamAFragment.txt_selected = null;
            reMatchChooseTeamAFragment.txt_clear_all = null;
            reMatchChooseTeamAFragment.nextBtn = null;
            reMatchChooseTeamAFragment.btnGoBack = null;
            reMatchChooseTeamAFragment.no_value = null;
            reMatchChooseTeamAFragment.teamName = null;
            reMatchChooseTeamAFragment.progress_bar = null;
            reMatchChooseTeamAFragment.cPlayerEdTxt = null;
            reMatchChooseTeamAFragment.destination_container = null;
            reMatchChooseTeamAFragment.destination_container1 = null;
            reMatchChooseTeamAFragment.choosePlayerRecycler = null;
            reMatchChooseTeamAFragment.scrollView = null;
            reMatchChooseTeamAFragment.choosePlayerSinner = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
