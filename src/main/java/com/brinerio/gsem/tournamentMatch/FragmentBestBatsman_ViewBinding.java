/*
 * Connects FragmentBestBatsman to its inflated layout. The constructor assigns each view field and
 * routes clicks on the allTeams view to filterAll; unbind nulls those fields and removes the click
 * listener. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw
 * when the id is absent or the view has another type, so the layout must hold all eight ids. The
 * target and allTeamsView fields hold the state unbind needs, and unbind can run only once per
 * construction.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class FragmentBestBatsman_ViewBinding implements Unbinder {
    private FragmentBestBatsman target;

    /**
     * Held apart from target.allTeams so that unbind can still remove the listener after that
     * field is nulled.
     */
    private View allTeamsView;

    public FragmentBestBatsman_ViewBinding(final FragmentBestBatsman target, View source) {
        this.target = target;

        target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
        target.playerDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.playerDetailsRecycler, "field 'playerDetailsRecycler'", RecyclerView.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FrameLayout.class);
        target.teamRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.teamRecyclerLayout, "field 'teamRecyclerLayout'", LinearLayout.class);
        View view;
        // This one lookup serves as both the field and the click source, and the description
        // string names both for the error text.
        view = Utils.findRequiredView(source, R.id.allTeams, "field 'allTeams' and method 'filterAll'");
        target.allTeams = Utils.castView(view, R.id.allTeams, "field 'allTeams'", LinearLayout.class);
        allTeamsView = view;
        view.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View clicked) {
                target.filterAll();
              }
        });
        target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", FrameLayout.class);
        target.no_value = Utils.findRequiredViewAsType(source, R.id.no_value, "field 'no_value'", TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        FragmentBestBatsman target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamRecyclerView = null;
        target.playerDetailsRecycler = null;
        target.filter = null;
        target.teamRecyclerLayout = null;
        target.allTeams = null;
        target.back_button = null;
        target.no_value = null;
        target.progress_bar = null;

        // Uses the separately held view, because target.allTeams was nulled a few lines above.
        allTeamsView.setOnClickListener(null);
        allTeamsView = null;
    }
}
