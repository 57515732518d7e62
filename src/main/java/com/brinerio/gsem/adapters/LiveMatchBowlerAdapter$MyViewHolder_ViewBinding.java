/*
 * Connects a LiveMatchBowlerAdapter.MyViewHolder to the six TextViews of one bowler row by
 * required lookups. unbind clears the fields and the target once; a second call throws.
 */
package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class LiveMatchBowlerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LiveMatchBowlerAdapter.MyViewHolder target;

  /**
   * Runs from ButterKnife.bind in the holder's constructor. A missing id, or a view that is not a
   * TextView, throws and names the field.
   */
  public LiveMatchBowlerAdapter$MyViewHolder_ViewBinding(LiveMatchBowlerAdapter.MyViewHolder target, View source) {
    this.target = target;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.runs = Utils.findRequiredViewAsType(source, R.id.runs, "field 'runs'", TextView.class);
    target.overs = Utils.findRequiredViewAsType(source, R.id.overs, "field 'overs'", TextView.class);
    target.wickets = Utils.findRequiredViewAsType(source, R.id.wickets, "field 'wickets'", TextView.class);
    target.maiden = Utils.findRequiredViewAsType(source, R.id.maiden, "field 'maiden'", TextView.class);
    target.econ = Utils.findRequiredViewAsType(source, R.id.econ, "field 'econ'", TextView.class);
  }

  public void unbind() {
    LiveMatchBowlerAdapter.MyViewHolder target = this.target;
    // The target is null after the first unbind, so this check rejects any later call.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    target.name = null;
    target.runs = null;
    target.overs = null;
    target.wickets = null;
    target.maiden = null;
    target.econ = null;
  }
}
