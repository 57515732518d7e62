/*
 * Fills PointTableFragment's groupRecycler, backOption, noPointAvailable and layoutTitle fields
 * from a view tree, failing on any missing id. Debounced taps on back_option go to backOption,
 * which presses back on the host activity. unbind reverses all of this once; the fragment calls it
 * from onDestroyView.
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

public class PointTableFragment_ViewBinding implements Unbinder {
  private PointTableFragment target;

  private View backOptionView;

  public PointTableFragment_ViewBinding(final PointTableFragment target, View source) {
    this.target = target;

    View view;
    target.groupRecycler = Utils.findRequiredViewAsType(source, R.id.group_recycler, "field 'groupRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_option, "field 'backOption' and method 'backOption'");
    target.backOption = Utils.castView(view, R.id.back_option, "field 'backOption'", FrameLayout.class);
    // The view is kept so that unbind can still detach its listener after the fragment's
    // backOption field has been nulled.
    backOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOption();
      }
    });
    target.noPointAvailable = Utils.findRequiredViewAsType(source, R.id.no_point_available, "field 'noPointAvailable'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'layoutTitle'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PointTableFragment target = this.target;
    // PointTableFragment nulls its unbinder after one call, so this guard only fires if unbind is
    // reached some other way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRecycler = null;
    target.backOption = null;
    target.noPointAvailable = null;
    target.layoutTitle = null;

    backOptionView.setOnClickListener(null);
    backOptionView = null;
  }
}
