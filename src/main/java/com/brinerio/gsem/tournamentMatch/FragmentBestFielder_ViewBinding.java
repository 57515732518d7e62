package com.brinerio.gsem.tournamentMatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Writes the views of fragment_best_fielder directly into the fragment's package-private fields,
 * which needs both classes in one package.
 */
public class FragmentBestFielder_ViewBinding implements Unbinder {
    private FragmentBestFielder target;

    private View allTeamsView;

    /**
     * target is final so the click listener below can capture it.
     */
    public FragmentBestFielder_ViewBinding(final FragmentBestFielder target, View source) {
        this.target = target;

        target.teamRecyclerView = d_2.b(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
        target.playerDetailsRecycler = d_2.b(source, R.id.playerDetailsRecycler, "field 'playerDetailsRecycler'", RecyclerView.class);
        target.filter = d_2.b(source, R.id.filter, "field 'filter'", FrameLayout.class);
        target.teamRecyclerLayout = d_2.b(source, R.id.teamRecyclerLayout, "field 'teamRecyclerLayout'", LinearLayout.class);
        View view;
        // One lookup serves both the allTeams field and its click handler. The description string
        // names allTeams, so keep it in step with the method the handler calls.
        view = d_2.a(source, R.id.allTeams, "field 'allTeams' and method 'allTeams'");
        target.allTeams = d_2.a(view, R.id.allTeams, "field 'allTeams'", LinearLayout.class);
        allTeamsView = view;
        view.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View clicked) {
                target.allTeams();
              }
        });
        target.back_button = d_2.b(source, R.id.back_button, "field 'back_button'", FrameLayout.class);
        target.no_value = d_2.b(source, R.id.no_value, "field 'no_value'", TextView.class);
        target.progress_bar = d_2.b(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }
}
