/*
 * Fills a PlayerStatisticsParentAdapter$MyViewHolder's nested team list, group header layout and
 * group name from the row's view tree, failing on any missing id. No listeners are attached, so
 * unbind only clears these three fields.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class PlayerStatisticsParentAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PlayerStatisticsParentAdapter$MyViewHolder target;

  public PlayerStatisticsParentAdapter$MyViewHolder_ViewBinding(
      PlayerStatisticsParentAdapter$MyViewHolder target, View source) {
    this.target = target;

    target.teamRecycler = Utils.findRequiredViewAsType(source, R.id.team_list_recycler, "field 'teamRecycler'", RecyclerView.class);
    target.showGroupHead = Utils.findRequiredViewAsType(source, R.id.show_group_head, "field 'showGroupHead'", LinearLayout.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerStatisticsParentAdapter$MyViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamRecycler = null;
    target.showGroupHead = null;
    target.groupName = null;
  }
}
