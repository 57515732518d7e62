/*
 * Shows players in a RecyclerView with name, skills, photo and a selection mark, and reports taps
 * on a player's photo to a PlayerSelectListener with the position and the image view. The first
 * time position 0 is bound, its photo view is also handed to the listener, once for the adapter's
 * lifetime. Selection state is read from each Player's own flag; the adapter never changes it.
 */
package com.brinerio.gsem.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.helpers.AppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PlayerSelectAdapter extends RecyclerView.Adapter<PlayerSelectAdapter.PlayerViewHolder>{
    private ArrayList<Player> players;
    private Context context;
    private PlayerSelectListener listener;
    /**
     * Set on the first bind of position 0 and never reset, so onFirstImageBound fires once even if
     * that row is rebound or the list changes.
     */
    private boolean selectionFired = false;
    /**
     * Holds only the most recently inflated row.
     */
    View itemView;

    public PlayerSelectAdapter(Context context, ArrayList<Player> players, PlayerSelectListener listener)
    {
        this.context = context;
        this.players=players;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(final PlayerViewHolder holder, int position) {
        Player player = players.get(position);

        if (position == 0 && !selectionFired) {
            selectionFired = true;
            listener.onFirstImageBound(holder.playerImage);
        }

     String imageUrl = player.getImageUrl();

        holder.nameView.setText(player.getFullName());

        holder.roleView.setText(player.getSkills());

        // The team text is hidden in every row.
        holder.teamView.setVisibility(View.GONE);

        // An empty URL skips loading and sets the placeholder directly; the else branch is needed
        // because reused holders may still show an earlier player's photo.
        if(!imageUrl.isEmpty()) {
            AppHelper.loadImageWithPlaceholder(context, holder.playerImage, imageUrl, R.drawable.placeholder_player);
        }

        else {
            holder.playerImage.setImageResource(R.drawable.placeholder_player);
        }
        if (player.isSelected()){
            holder.selectImage.setVisibility(View.VISIBLE);
        }else {
            holder.selectImage.setVisibility(View.GONE);
        }
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's.
        itemView = LayoutInflater.from(context).inflate(R.layout.row_tournament_select_players, parent, false);
        PlayerViewHolder holder = new PlayerViewHolder(itemView);
        return holder;
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView nameView,roleView,teamView;
        CircleImageView playerImage;
        CircleImageView selectImage;
        public PlayerViewHolder(View view)
        {
            super(view);
            nameView = view.findViewById(R.id.pName_id);
            playerImage = view.findViewById(R.id.trnmt_player);
            selectImage = view.findViewById(R.id.trnmt_player_select_img);
            roleView = view.findViewById(R.id.pRole_id);
            teamView = view.findViewById(R.id.pTeam_id);

            playerImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == playerImage) {
                try {
                    int position = getAdapterPosition();
                    // Rejects NO_POSITION (-1) and positions past the end of the list, which can
                    // occur when the list shrank before the adapter was notified.
                    if (position < 0 || position >= players.size())
                        return;
                    if (listener == null)
                        return;
                    listener.onPlayerSelected(position, playerImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface PlayerSelectListener{
        void onPlayerSelected(int position, ImageView imageView);

        void onFirstImageBound(CircleImageView image);
    }
}
