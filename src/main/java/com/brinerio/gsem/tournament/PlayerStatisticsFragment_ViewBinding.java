/*
 * Fills PlayerStatisticsFragment's groupRecycler, backOption and noPointAvailable fields from a
 * view tree, failing on any missing id. Debounced taps on back_option are sent to the fragment's
 * backOption method. unbind clears the three fields and the click listener, and may run only once.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class PlayerStatisticsFragment_ViewBinding implements Unbinder {
  private PlayerStatisticsFragment target;

  private View backOptionView;

  public PlayerStatisticsFragment_ViewBinding(final PlayerStatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.groupRecycler = Utils.findRequiredViewAsType(source, R.id.group_recycler, "field 'groupRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_option, "field 'backOption' and method 'backOption'");
    target.backOption = Utils.castView(view, R.id.back_option, "field 'backOption'", FrameLayout.class);
    // Kept so that unbind can still detach the click listener after the fragment's backOption
    // field has been nulled.
    backOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOption();
      }
    });
    target.noPointAvailable = Utils.findRequiredViewAsType(source, R.id.no_point_available, "field 'noPointAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerStatisticsFragment target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecycler = null;
    target.backOption = null;
    target.noPointAvailable = null;

    backOptionView.setOnClickListener(null);
    backOptionView = null;
  }
}
