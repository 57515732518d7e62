/*
 * Shows players in a RecyclerView, one row_near_player row each with name, distance, avatar and a
 * selected mark. Binding reads the Player at the row's position from the list given to the
 * constructor, so the owner changes that list and then notifies the adapter. Row taps go through
 * the view holder to the PlayerClickCallback with the holder's current adapter position.
 */
package com.brinerio.gsem.replaceplayer;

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

public class NearPlayerAdapter extends RecyclerView.Adapter<NearPlayerAdapter.PlayerViewHolder>
{
    private PlayerClickCallback listener;
    private Context context;
    /**
     * Holds the caller's list by reference, so clearing or filling that list changes what the
     * adapter shows.
     */
    private ArrayList<Player> players;

    NearPlayerAdapter(Context context, ArrayList<Player> playerItems, PlayerClickCallback listener) {
        this.context = context;
        this.players = playerItems;
        this.listener = listener;
    }

    @Override public int getItemCount() {
        return players.size();
    }

    @Override public void onBindViewHolder(PlayerViewHolder holder, int position)
    {
        Player player = players.get(position);
        String playerImage = player.getImageUrl();

        holder.nameView.setText(player.getFullName());
        // "Challenge" rows hide this text; the other rows show it with the " KM" suffix.
        holder.distanceView.setText(player.getDistance() + " KM");

        // Compared without regard to case, so "challenge" and "CHALLENGE" also hide the distance.
        if (player.getDescription().equalsIgnoreCase("Challenge"))
            holder.distanceView.setVisibility(View.GONE);
        else {
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.distanceView.setText(player.getDistance() + " KM");
        }

        // The text avatar is drawn first and stays when the image URL is empty; otherwise an image
        // load with a transparent placeholder is started over it.
        AppHelper.setTextAvatar(holder.photoView, player.getFullName(), AppHelper.PRIMARY_COLOR);

        if (!player.getImageUrl().isEmpty())
            AppHelper.loadImageWithPlaceholder(context, holder.photoView, playerImage, R.drawable.transparent_circle);

        // The accept mark follows each Player's selected flag, so selecting another player and
        // notifying the adapter moves the mark.
        if (players.get(position).isSelected())
            holder.acceptView.setVisibility(View.VISIBLE);
        else
            holder.acceptView.setVisibility(View.GONE);
    }

    @Override public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_near_player, parent, false);
        return new PlayerViewHolder(rowView);
    }

    class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView nameView;
        TextView distanceView;
        CircleImageView photoView;
        CircleImageView acceptView;

        PlayerViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txtPlayerName);
            distanceView = view.findViewById(R.id.txtPlayerDIstance);
            photoView = view.findViewById(R.id.imgPlayer);
            acceptView = view.findViewById(R.id.imgAccept);
            view.setOnClickListener(this);
        }

        @Override public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or before
            // layout settles, so such taps are dropped; a null listener drops them too.
            if (listener != null && position >= 0)
                listener.onPlayerSelected(position);
        }
    }

    public interface PlayerClickCallback { void onPlayerSelected(int position); }
}
