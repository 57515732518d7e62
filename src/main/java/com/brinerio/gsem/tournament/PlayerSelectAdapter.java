/*
 * Lists Player rows for choosing tournament players, showing name, skills, team, a photo and a
 * selected marker. Photo taps are reported to a PlayerSelectListener by position. The adapter only
 * reads isSelected when it binds a row, so a change the listener makes shows once that row is
 * rebound.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PlayerSelectAdapter extends RecyclerView.Adapter<PlayerSelectAdapter.PlayerViewHolder> {
    private ArrayList<Player> players;
    private Context context;
    /**
     * Holds the most recently inflated row; each call to onCreateViewHolder overwrites it.
     */
    View rowView;
    private PlayerSelectListener listener;

    boolean loadMoreFinished;

    public void setLoadMoreFinished(boolean loadMoreFinished) {
        this.loadMoreFinished = loadMoreFinished;
    }

    public PlayerSelectAdapter(Context context, ArrayList<Player> playerList, PlayerSelectListener listener) {
        this.context=context;
        this.players=playerList;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        Player currentPlayer = players.get(position);
        String profileImage = currentPlayer.getImageUrl();
        holder.name.setText(currentPlayer.getFullName());
        holder.role.setText(currentPlayer.getSkills());
        holder.team.setText(currentPlayer.getTeamName());
        // An empty URL gets the placeholder set directly, while a non-empty one loads through
        // AppHelper with the same placeholder. getImageUrl must not return null, since the result
        // goes straight to isEmpty.
        if (!(profileImage.isEmpty())) {
            AppHelper.loadImageWithPlaceholder(context, holder.photo, profileImage, R.drawable.placeholder_player);
        } else {
            holder.photo.setImageResource(R.drawable.placeholder_player);

        }


        // Both branches set the visibility, because a recycled holder keeps the state of the row
        // it showed before.
        if(currentPlayer.isSelected()){

             holder.selectedImage.setVisibility(View.VISIBLE);


        }else{
            holder.selectedImage.setVisibility(View.GONE);
        }

    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the adapter's context and not attached, so the RecyclerView can
        // add it itself.
        rowView=LayoutInflater.from(context).inflate(R.layout.row_tournament_select_players, parent, false);
        return new PlayerViewHolder(rowView);
    }


    public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name,role,team;
        CircleImageView photo,selectedImage;

        public PlayerViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.pName_id);
            photo = itemView.findViewById(R.id.trnmt_player);
            selectedImage = itemView.findViewById(R.id.trnmt_player_select_img);
            role = itemView.findViewById(R.id.pRole_id);
            team = itemView.findViewById(R.id.pTeam_id);
            // Only the photo is clickable; taps elsewhere on the row are not passed on.
            photo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

            if (v == photo) {
                // Forwards the tap only when the position is known and does not exceed the last
                // index of the current list.
                if (position != RecyclerView.NO_POSITION && position <= players.size() - 1)
                    listener.onPlayerSelected(getAdapterPosition());
            }

        }
    }


    /**
     * Receives the adapter position of the tapped photo, which has already been checked to be in
     * range.
     */
    public interface PlayerSelectListener {
        public void onPlayerSelected(int position);
    }
}
