/*
 * Connects a LiveMatchBatsmanAdapter.MyViewHolder to the seven TextViews of one batsman row. The
 * constructor, reached through ButterKnife.bind, looks each view up by id and casts it. unbind
 * clears the fields again and can run only once.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class LiveMatchBatsmanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveMatchBatsmanAdapter.MyViewHolder target;

  /**
   * Each lookup is required, so the batsman row layout must contain all seven ids as TextViews, or
   * building the holder throws.
   */
  public LiveMatchBatsmanAdapter$MyViewHolder_ViewBinding(LiveMatchBatsmanAdapter.MyViewHolder target, View source) {
    this.target = target;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.runs = Utils.findRequiredViewAsType(source, R.id.runs, "field 'runs'", TextView.class);
    target.balls = Utils.findRequiredViewAsType(source, R.id.balls, "field 'balls'", TextView.class);
    target.fours = Utils.findRequiredViewAsType(source, R.id.fours, "field 'fours'", TextView.class);
    target.sixes = Utils.findRequiredViewAsType(source, R.id.sixes, "field 'sixes'", TextView.class);
    target.sr = Utils.findRequiredViewAsType(source, R.id.sr, "field 'sr'", TextView.class);
    target.howOut = Utils.findRequiredViewAsType(source, R.id.howOut, "field 'howOut'", TextView.class);
  }

  public void unbind() {
    LiveMatchBatsmanAdapter.MyViewHolder target = this.target;
    // The cleared target marks the binding as finished, so a second unbind throws instead of
    // running again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.name = null;
    target.runs = null;
    target.balls = null;
    target.fours = null;
    target.sixes = null;
    target.sr = null;
    target.howOut = null;
  }
}
