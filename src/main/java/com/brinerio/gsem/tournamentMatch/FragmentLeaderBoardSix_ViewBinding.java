package com.brinerio.gsem.tournamentMatch;

import android.support.v4.widget.NestedScrollView;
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
 * Binds the sixes fragment's views by resource id straight into target's package-private fields.
 * The field names here must match the fragment's declarations.
 */
public class FragmentLeaderBoardSix_ViewBinding implements Unbinder {
  private FragmentLeaderBoardSix target;

  private View view;

  public FragmentLeaderBoardSix_ViewBinding(final FragmentLeaderBoardSix target, View source) {
    this.target = target;

    target.teamRecyclerView = d_2.b(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.playerDetailsRecycler = d_2.b(source, R.id.playerDetailsRecycler, "field 'playerDetailsRecycler'", RecyclerView.class);
    target.filter = d_2.b(source, R.id.filter, "field 'filter'", FrameLayout.class);
    target.teamRecyclerLayout = d_2.b(source, R.id.teamRecyclerLayout, "field 'teamRecyclerLayout'", LinearLayout.class);
    target.root_view = d_2.b(source, R.id.root_view, "field 'root_view'", NestedScrollView.class);
    // allTeams is fetched once and kept in this.view. The same instance is then assigned to the
    // field and given the click listener labelled for filterAll, so both stay tied to one view.
    view = d_2.a(source, R.id.allTeams, "field 'allTeams' and method 'filterAll'");
    target.allTeams = d_2.a(view, R.id.allTeams, "field 'allTeams'", LinearLayout.class);
    this.view = view;
    view.setOnClickListener(new FilterAllClickListener2(this, target));
    // The three sixes count labels are bound independently of the allTeams click wiring.
    target.noOfSixesOne = d_2.b(source, R.id.noOfSixesOne, "field 'noOfSixesOne'", TextView.class);
    target.noOfSixesTwo = d_2.b(source, R.id.noOfSixesTwo, "field 'noOfSixesTwo'", TextView.class);
    target.noOfSixesThree = d_2.b(source, R.id.noOfSixesThree, "field 'noOfSixesThree'", TextView.class);
    target.back_button = d_2.b(source, R.id.back_button, "field 'back_button'", FrameLayout.class);
    target.no_value = d_2.b(source, R.id.no_value, "field 'no_value'", TextView.class);
    target.headingLayout = d_2.b(source, R.id.headingLayout, "field 'headingLayout'", FrameLayout.class);
    target.progress_bar = d_2.b(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }
}
