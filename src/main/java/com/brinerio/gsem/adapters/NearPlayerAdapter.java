/*
 * Shows nearby players with an avatar, name, distance and selected badge, and reports row taps by
 * position to the listener given at construction. onBindViewHolder draws a text avatar from the
 * full name first. It then loads the remote photo only when an image URL exists. The holder
 * listens for clicks on the whole row.
 */
package com.brinerio.gsem.adapters;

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

public class NearPlayerAdapter extends RecyclerView.Adapter<NearPlayerAdapter.NearPlayerViewHolder> {

    private ArrayList<Player> players;
    private Context context;
    private PlayerClickListener listener;

    public NearPlayerAdapter(Context context, ArrayList<Player> players,PlayerClickListener listener) {
        this.context = context;
        this.players = players;
        this.listener=listener;
    }

    public interface PlayerClickListener{
        void onPlayerClick(int position);
    }

    @Override
    public int getItemCount() {
        return players.size();

    }

    @Override
    public void onBindViewHolder(final NearPlayerViewHolder holder, final int position) {
        Player player = players.get(position);
        String url = player.getImageUrl();
        holder.playerName.setText(player.getFullName());

        // Challenge rows hide the view, and the other rows show the distance with the " KM"
        // suffix.
        holder.distanceText.setText(player.getDistance()+" KM");

        if (player.getDescription().equalsIgnoreCase("Challenge"))
            holder.distanceText.setVisibility(View.GONE);
        else {
            holder.distanceText.setVisibility(View.VISIBLE);
            holder.distanceText.setText(player.getDistance()+" KM");
        }
        // The text avatar is set before any photo load, so it stays in place for players whose
        // image URL is empty.
        AppHelper.setTextAvatar(holder.playerImage, player.getFullName(), AppHelper.PRIMARY_COLOR);

        // getImageUrl must not return null, since isEmpty is called on it.
        if (!player.getImageUrl().isEmpty())
            AppHelper.loadImageWithPlaceholder(context, holder.playerImage, url, R.drawable.user_icon_1);


        // Visibility is set in both branches because a recycled holder keeps whatever the last
        // bound player left.
        if(players.get(position).isSelected()){
            holder.acceptImage.setVisibility(View.VISIBLE);
        }else
            holder.acceptImage.setVisibility(View.GONE);
    }

    @Override
    public NearPlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_near_player, parent, false);
        return new NearPlayerViewHolder(view);
    }

    class NearPlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView playerName,distanceText;
        CircleImageView playerImage,acceptImage;

        NearPlayerViewHolder(View view) {
            super(view);
            playerName = view.findViewById(R.id.txtPlayerName);
            distanceText = view.findViewById(R.id.txtPlayerDIstance);
            playerImage = view.findViewById(R.id.imgPlayer);
            acceptImage=view.findViewById(R.id.imgAccept);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position=getAdapterPosition();
            // A position below zero, such as NO_POSITION while the row is being removed, is
            // ignored. The listener gets only the position, so it must index the same players
            // list.
            if(listener!=null&&position>=0){
                listener.onPlayerClick(position);
            }
        }
    }
}
