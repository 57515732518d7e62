/*
 * Fills the three view fields of the group row holder from its inflated layout and clears them
 * again on unbind. Every lookup is required, so a missing id or a view of another type fails at
 * bind time with the field named in the message.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class PointTableGroupAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PointTableGroupAdapter.MyViewHolder target;

  public PointTableGroupAdapter$MyViewHolder_ViewBinding(PointTableGroupAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.teamRecycler = Utils.findRequiredViewAsType(source, R.id.team_list_recycler, "field 'teamRecycler'", RecyclerView.class);
    target.showGroupHead = Utils.findRequiredViewAsType(source, R.id.show_group_head, "field 'showGroupHead'", LinearLayout.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
  }

  @Override
  public void unbind() {
    PointTableGroupAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRecycler = null;
    target.showGroupHead = null;
    target.groupName = null;
  }
}
