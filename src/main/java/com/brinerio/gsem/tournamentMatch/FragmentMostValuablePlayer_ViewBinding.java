/*
 * Copies views out of an inflated layout into the fields of a FragmentMostValuablePlayer and gives
 * the allTeams view a click listener; unbind() nulls those fields and removes that listener. The
 * layout must contain every id here, including the toolbar, even in match mode where the fragment
 * hides it, and unbind() may run only once.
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

public class FragmentMostValuablePlayer_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null marks a released binding.
   */
  private FragmentMostValuablePlayer target;

  /**
   * Keeps the listened-to allTeams view so unbind() can detach it.
   */
  private View view;

  public FragmentMostValuablePlayer_ViewBinding(final FragmentMostValuablePlayer target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException for a missing id or a wrong view
    // type, with the quoted text in that message.
    target.teamRecyclerView = Utils.findRequiredViewAsType(source, R.id.teamRecyclerView, "field 'teamRecyclerView'", RecyclerView.class);
    target.playerDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.playerDetailsRecycler, "field 'playerDetailsRecycler'", RecyclerView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.teamRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.teamRecyclerLayout, "field 'teamRecyclerLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.allTeams, "field 'allTeams' and method 'filterAll'");
    target.allTeams = Utils.castView(view, R.id.allTeams, "field 'allTeams'", LinearLayout.class);
    this.view = view;
    view.setOnClickListener(new MostValuablePlayerFilterAllClickListener(this, target));
    target.back_button = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'back_button'", FrameLayout.class);
    target.no_value = Utils.findRequiredViewAsType(source, R.id.no_value, "field 'no_value'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentMostValuablePlayer target = this.target;
    // A second unbind() throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRecyclerView = null;
    target.playerDetailsRecycler = null;
    target.filter = null;
    target.toolbar = null;
    target.teamRecyclerLayout = null;
    target.allTeams = null;
    target.back_button = null;
    target.no_value = null;
    target.progress_bar = null;

    // Removing the listener drops the view's reference to this binding and the fragment.
    view.setOnClickListener(null);
    view = null;
  }
}
