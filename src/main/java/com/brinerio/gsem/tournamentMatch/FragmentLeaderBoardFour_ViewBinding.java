/*
 * Copies views out of an inflated layout into the fields of a FragmentLeaderBoardFour and gives
 * the allTeams view a click listener; unbind() reverses both steps. The fields it fills are the
 * ones the fragment's onCreateView reads just after ButterKnife.bind, so every id here has to be
 * present in that layout.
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

public class FragmentLeaderBoardFour_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(), so it also records whether the binding is
   * still live.
   */
  private FragmentLeaderBoardFour target;

  /**
   * Holds the allTeams view, the only one given a listener, so unbind() can detach it later.
   */
  private View view;

  public FragmentLeaderBoardFour_ViewBinding(final FragmentLeaderBoardFour target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view has
    // another type; the quoted text becomes part of that message.
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", NestedScrollView.class);
    target.playerDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.playerDetailsRecycler, "field 'playerDetailsRecycler'", RecyclerView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FrameLayout.class);
    target.teamRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.teamRecyclerLayout, "field 'teamRecyclerLayout'", LinearLayout.class);
    // Fetched as a plain View first because the same object is needed both for the typed field and
    // for the listener.
    view = Utils.findRequiredView(source, R.id.allTeams, "field 'allTeams' and method 'filterAll'");
    target.allTeams = Utils.castView(view, R.id.allTeams, "field 'allTeams'", LinearLayout.class);
    this.view = view;
    view.setOnClickListener(new FilterAllClickListener(this, target));
    target.noOfFoursOne = Utils.findRequiredViewAsType(source, R.id.noOfFoursOne, "field 'noOfFoursOne'", TextView.class);
    target.noOfFoursTwo = Utils.findRequiredViewAsType(source, R.id.noOfFoursTwo, "field 'noOfFoursTwo'", TextView.class);
    target.noOfFoursThree = Utils.findRequiredViewAsType(source, R.id.noOfFoursThree, "field 'noOfFoursThree'", TextView.class);
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", FrameLayout.class);
    target.headingLayout = Utils.findRequiredViewAsType(source, R.id.headingLayout, "field 'headingLayout'", FrameLayout.class);
    target.no_value = Utils.findRequiredViewAsType(source, R.id.no_value, "field 'no_value'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentLeaderBoardFour target = this.target;
    // A second unbind() fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRecyclerView = null;
    target.root_view = null;
    target.playerDetailsRecycler = null;
    target.filter = null;
    target.teamRecyclerLayout = null;
    target.allTeams = null;
    target.noOfFoursOne = null;
    target.noOfFoursTwo = null;
    target.noOfFoursThree = null;
    target.back_button = null;
    target.headingLayout = null;
    target.no_value = null;
    target.progress_bar = null;

    // Removing the listener drops the view's reference to this binding and the fragment once the
    // fields are cleared.
    view.setOnClickListener(null);
    view = null;
  }
}
