/*
 * Copies views out of an inflated layout into the fields of a FragmentLeaderBoardBestBowler and
 * gives the allTeams view a click listener; unbind() later nulls those fields and removes that
 * listener. The constructor needs a view tree that holds every id it asks for, and unbind() may
 * run only once per binding.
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

public class FragmentLeaderBoardBestBowler_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind(); null here means the binding has
   * already been released.
   */
  private FragmentLeaderBoardBestBowler target;

  /**
   * Holds the allTeams view, the only one given a listener, so unbind() can detach it after the
   * fields are gone.
   */
  private View view;

  public FragmentLeaderBoardBestBowler_ViewBinding(final FragmentLeaderBoardBestBowler target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException if the id is missing from
    // the tree or the view has another type; the quoted text goes into that message.
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.playerDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.playerDetailsRecycler, "field 'playerDetailsRecycler'", RecyclerView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FrameLayout.class);
    target.teamRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.teamRecyclerLayout, "field 'teamRecyclerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.allTeams, "field 'allTeams' and method 'filterAll'");
    target.allTeams = Utils.castView(view, R.id.allTeams, "field 'allTeams'", LinearLayout.class);
    this.view = view;
    view.setOnClickListener(new FilterAllClick(this, target));
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", FrameLayout.class);
    target.no_value = Utils.findRequiredViewAsType(source, R.id.no_value, "field 'no_value'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentLeaderBoardBestBowler target = this.target;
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

    view.setOnClickListener(null);
    view = null;
  }
}
