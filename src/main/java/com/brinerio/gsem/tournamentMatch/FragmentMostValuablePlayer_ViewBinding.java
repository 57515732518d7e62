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
 * Binds the MVP fragment's views by resource id into target's package-private fields, including
 * toolbar, which the fragment shows or hides by mode.
 */
public class FragmentMostValuablePlayer_ViewBinding implements Unbinder {
  private FragmentMostValuablePlayer target;

  private View view;

  public FragmentMostValuablePlayer_ViewBinding(final FragmentMostValuablePlayer target,
      View source) {
    this.target = target;

    target.teamRecyclerView = d_2.b(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.playerDetailsRecycler = d_2.b(source, R.id.playerDetailsRecycler, "field 'playerDetailsRecycler'", RecyclerView.class);
    target.filter = d_2.b(source, R.id.filter, "field 'filter'", FrameLayout.class);
    target.toolbar = d_2.b(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.teamRecyclerLayout = d_2.b(source, R.id.teamRecyclerLayout, "field 'teamRecyclerLayout'", LinearLayout.class);
    // allTeams is looked up once and kept in this.view, so the field and the click listener
    // labelled for filterAll share one instance.
    view = d_2.a(source, R.id.allTeams, "field 'allTeams' and method 'filterAll'");
    target.allTeams = d_2.a(view, R.id.allTeams, "field 'allTeams'", LinearLayout.class);
    this.view = view;
    view.setOnClickListener(new FilterAllClickListener3(this, target));
    target.back_button = d_2.b(source, R.id.back_button, "field 'back_button'", FrameLayout.class);
    target.no_value = d_2.b(source, R.id.no_value, "field 'no_value'", TextView.class);
    target.progress_bar = d_2.b(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }
}
