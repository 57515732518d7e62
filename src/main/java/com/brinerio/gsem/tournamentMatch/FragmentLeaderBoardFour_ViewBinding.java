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
 * Binds the fours fragment's views by resource id into target's package-private fields. Renaming a
 * field there means changing its line here too.
 */
public class FragmentLeaderBoardFour_ViewBinding implements Unbinder {
  private FragmentLeaderBoardFour target;

  private View view;

  public FragmentLeaderBoardFour_ViewBinding(final FragmentLeaderBoardFour target, View source) {
    this.target = target;

    target.teamRecyclerView = d_2.b(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.root_view = d_2.b(source, R.id.root_view, "field 'root_view'", NestedScrollView.class);
    target.playerDetailsRecycler = d_2.b(source, R.id.playerDetailsRecycler, "field 'playerDetailsRecycler'", RecyclerView.class);
    target.filter = d_2.b(source, R.id.filter, "field 'filter'", FrameLayout.class);
    target.teamRecyclerLayout = d_2.b(source, R.id.teamRecyclerLayout, "field 'teamRecyclerLayout'", LinearLayout.class);
    // allTeams is looked up once and kept in this.view. That single instance receives both the
    // field assignment and the listener labelled for filterAll, so the tap and the field always
    // refer to the same view.
    view = d_2.a(source, R.id.allTeams, "field 'allTeams' and method 'filterAll'");
    target.allTeams = d_2.a(view, R.id.allTeams, "field 'allTeams'", LinearLayout.class);
    this.view = view;
    view.setOnClickListener(new FilterAllClick(this, target));
    // The three count labels are bound separately and are not touched by the allTeams wiring.
    target.noOfFoursOne = d_2.b(source, R.id.noOfFoursOne, "field 'noOfFoursOne'", TextView.class);
    target.noOfFoursTwo = d_2.b(source, R.id.noOfFoursTwo, "field 'noOfFoursTwo'", TextView.class);
    target.noOfFoursThree = d_2.b(source, R.id.noOfFoursThree, "field 'noOfFoursThree'", TextView.class);
    target.back_button = d_2.b(source, R.id.back_button, "field 'back_button'", FrameLayout.class);
    target.headingLayout = d_2.b(source, R.id.headingLayout, "field 'headingLayout'", FrameLayout.class);
    target.no_value = d_2.b(source, R.id.no_value, "field 'no_value'", TextView.class);
    target.progress_bar = d_2.b(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }
}
