/*
 * Copies views out of an inflated layout into the fields of a FragmentLeaderBoardSix and gives the
 * allTeams view a click listener; unbind() nulls the fields and detaches that listener. It must
 * run on the fragment's inflated layout before onCreateView uses any of these fields, and unbind()
 * may run only once.
 */
package com.brinerio.gsem.tournamentMatch;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class FragmentLeaderBoardSix_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); null means the bindings are already
   * cleared.
   */
  private FragmentLeaderBoardSix target;

  /**
   * Holds allTeams, the only view given a listener, so unbind() can remove it.
   */
  private View view;

  public FragmentLeaderBoardSix_ViewBinding(final FragmentLeaderBoardSix target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view is
    // of another type; the quoted text is put into that message.
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.playerDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.playerDetailsRecycler, "field 'playerDetailsRecycler'", RecyclerView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FrameLayout.class);
    target.teamRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.teamRecyclerLayout, "field 'teamRecyclerLayout'", LinearLayout.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", NestedScrollView.class);
    // Looked up as a plain View so the one object can be cast for the field and also get the click
    // listener.
    view = Utils.findRequiredView(source, R.id.allTeams, "field 'allTeams' and method 'filterAll'");
    target.allTeams = Utils.castView(view, R.id.allTeams, "field 'allTeams'", LinearLayout.class);
    this.view = view;
    view.setOnClickListener(new LeaderBoardSixFilterAllClickListener(this, target));
    target.noOfSixesOne = Utils.findRequiredViewAsType(source, R.id.noOfSixesOne, "field 'noOfSixesOne'", TextView.class);
    target.noOfSixesTwo = Utils.findRequiredViewAsType(source, R.id.noOfSixesTwo, "field 'noOfSixesTwo'", TextView.class);
    target.noOfSixesThree = Utils.findRequiredViewAsType(source, R.id.noOfSixesThree, "field 'noOfSixesThree'", TextView.class);
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", FrameLayout.class);
    target.no_value = Utils.findRequiredViewAsType(source, R.id.no_value, "field 'no_value'", TextView.class);
    target.headingLayout = Utils.findRequiredViewAsType(source, R.id.headingLayout, "field 'headingLayout'", FrameLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentLeaderBoardSix target = this.target;
    // A repeat call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRecyclerView = null;
    target.playerDetailsRecycler = null;
    target.filter = null;
    target.teamRecyclerLayout = null;
    target.root_view = null;
    target.allTeams = null;
    target.noOfSixesOne = null;
    target.noOfSixesTwo = null;
    target.noOfSixesThree = null;
    target.back_button = null;
    target.no_value = null;
    target.headingLayout = null;
    target.progress_bar = null;

    // Clearing the listener removes the view's hold on this binding and the fragment.
    view.setOnClickListener(null);
    view = null;
  }
}
