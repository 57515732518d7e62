/*
 * Shows the point table as a list of groups. Each row holds a header with the group name and a
 * nested vertical list of that group's teams. On every bind, the group's team JSON is turned into
 * TournamentTeamData objects and handed to a fresh PointTableTeamListAdapter, so each group row
 * renders its own team table. Taps on a group name go to the supplied listener with the row
 * position.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointTableGroupAdapter extends RecyclerView.Adapter<PointTableGroupAdapter.MyViewHolder> {

    private OnGroupClickListener listener;
    private List<TournamentGroup> groups;
    private Context context;

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RecyclerView teamRecycler;
        LinearLayout showGroupHead;
        TextView groupName;

        MyViewHolder(View view) {
            super(view);
            // ButterKnife fills teamRecycler, showGroupHead and groupName through the matching
            // _ViewBinding class; this must run before groupName is used on the next line.
            ButterKnife.bind(this, view);
            // setup on click listener
            groupName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (v == groupName) {
                // Forwards the adapter position of the tapped group name. The listener is called
                // directly, so a non-null one must be passed to the constructor.
                listener.onGroupClick(position);
            }
        }

    }

    public PointTableGroupAdapter(Context context, List<TournamentGroup> groups, OnGroupClickListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TournamentGroup group = groups.get(position);

        // Html.fromHtml renders markup and entities in the group name, so &amp; shows as &.
        holder.groupName.setText(Html.fromHtml(group.getGroupName()));

        // Even positions use the primary colour and odd ones the secondary, so rows 0 and 2 are
        // primary and row 1 is secondary. The name text and the header background take the same
        // colour.
        if (position % 2 == 0) {
            holder.groupName.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorBgPTPrimary));
            holder.showGroupHead.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorBgPTPrimary));
        } else {
            holder.groupName.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorBgPTSecondary));
            holder.showGroupHead.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorBgPTSecondary));
        }

        List<TournamentTeamData> teamDatas = new ArrayList<>();
        JSONArray teamDetails;
        // A null team array leaves the list empty. A malformed entry is skipped on its own,
        // because the catch sits inside the loop.
        if (group.getTeamDetails() != null) {
            teamDetails = group.getTeamDetails();
            for (int i = 0; i < teamDetails.length(); i++) {
                try {
                    JSONObject teamObj = teamDetails.getJSONObject(i);
                    teamDatas.add(new TournamentTeamData(teamObj));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // setup the team list recycler
        PointTableTeamListAdapter adapter = new PointTableTeamListAdapter(context, teamDatas,
                new PointTableTeamListAdapter.OnTeamClickListener() {

                });
        // A new layout manager and adapter are set on every bind, replacing whatever the recycled
        // holder kept from an earlier group.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        holder.teamRecycler.setLayoutManager(layoutManager);
        holder.teamRecycler.setAdapter(adapter);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.group_point_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    public interface OnGroupClickListener {
        void onGroupClick(int position);
    }

}
