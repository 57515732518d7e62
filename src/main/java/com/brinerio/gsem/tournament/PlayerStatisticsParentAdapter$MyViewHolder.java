/*
 * Holds one group row: its group name, a showGroupHead header layout, and a nested teamRecycler
 * list. The constructor only passes itemView up; its ViewBinding fills the fields.
 */
package com.brinerio.gsem.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class PlayerStatisticsParentAdapter$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{
    RecyclerView teamRecycler;
    LinearLayout showGroupHead;
    TextView groupName;

    protected PlayerStatisticsParentAdapter$MyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
    }
}
