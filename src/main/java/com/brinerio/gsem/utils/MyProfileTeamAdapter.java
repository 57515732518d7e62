/*
 * Shows each Team from a list owned by the caller as a row with a name, an optional address and an
 * image, and reports row clicks as positions through TeamItemClickListener. The list is kept by
 * reference, so the owner's changes appear after it notifies the adapter. Holders bind their views
 * in the constructor and look up the current adapter position when clicked.
 */
package com.brinerio.gsem.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Team;

import java.util.ArrayList;

public class MyProfileTeamAdapter extends RecyclerView.Adapter<MyProfileTeamAdapter.MyViewHolder> {
    private Context context;
    /**
     * This is the caller's list object, not a copy; getItemCount and onClick both read it
     * directly.
     */
    ArrayList<Team> teams;
    private TeamItemClickListener listener;

    public MyProfileTeamAdapter(Context context, ArrayList<Team> teams, TeamItemClickListener listener) {
        this.context = context;
        this.teams = teams;
        this.listener = listener;

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_my_teammates, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position must lie within teams, the same list whose size getItemCount() returns.
        Team team = teams.get(position);

        // Holders are recycled, so this is reset on every bind.
        holder.adminText.setVisibility(View.GONE);

        // Address visibility is read from an app setting on every bind, so a change in the setting
        // shows on rows bound afterwards.
        if (AppHelper.isTeamAddressVisible(context)) {
            holder.txtTeamAddress.setVisibility(View.VISIBLE);
        } else {
            holder.txtTeamAddress.setVisibility(View.GONE);
        }

        holder.txtTeamName.setText(team.getTeamName());
        holder.txtTeamAddress.setText(team.getAddress());

        String imageUrl = team.getImageUrl();
        // getImageUrl must not return null here. An empty URL, or one equal to
        // AppHelper.blankValue as a string, shows the default drawable; any other URL is loaded
        // with that same drawable as its placeholder.
        if (imageUrl.isEmpty() || imageUrl.equals(AppHelper.blankValue + "")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.no_team_image_icon_blue);
            holder.imgTeam.setImageDrawable(drawable);
        } else {
            AppHelper.loadImageWithPlaceholder(context, holder.imgTeam, imageUrl, R.drawable.no_team_image_icon_blue);
        }

        team.isTeamAdmin();
    }


    @Override
    public int getItemCount() {
        return teams.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        ImageView imgTeam;

        TextView txtTeamName;

        TextView txtTeamAddress;

        TextView sendRequest;

        TextView cancelRequest;

        TextView receivedRequest;

        TextView exitTeam;

        TextView chatTeam;

        TextView otherUserAdmin;

        ProgressBar commonLoader;

        TextView adminText;

        MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Both the chat view and the whole row use this holder as their listener; onClick
            // tells them apart by comparing v with chatTeam.
            chatTeam.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time from getAdapterPosition(), not kept from bind time.
            int position = getAdapterPosition();
            // NO_POSITION appears when the holder has been removed or the data changed before the
            // next layout; such clicks are dropped.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Team team = teams.get(position);

            // A click on chatTeam is not forwarded, and any other click passes the position on to
            // the listener.
            if (v != chatTeam) {
                listener.onItemClick(position);
            }
        }
    }

    public interface TeamItemClickListener {
        void onItemClick(int position);
    }
}
