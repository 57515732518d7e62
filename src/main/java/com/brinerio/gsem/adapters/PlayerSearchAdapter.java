package com.brinerio.gsem.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PlayerSearchAdapter extends RecyclerView.Adapter<PlayerSearchAdapter.PlayerViewHolder> {
    private ArrayList<Player> items;
    private Boolean isLoading = true;
    private PlayerClickListener listener;
    private Context context;

    public PlayerSearchAdapter(Context context, ArrayList<Player> items, PlayerClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (isLoading) {
            return 1;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        Player player = items.get(position);

        holder.nameText.setText(player.getFullName());
        holder.distanceText.setText(player.getDistance());
        holder.skillsText.setText(player.getSkills());
        holder.ratingBar.setRating(Float.parseFloat(String.valueOf(player.getRating())));

        AppHelper.loadImageWithPlaceholder(context, holder.avatarImage, player.getImageUrl(), R.drawable.no_profile_pic_default);
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_search_players, parent, false);
        return new PlayerViewHolder(itemView);
    }

    class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameText;
        TextView skillsText;
        TextView distanceText;
        CircleImageView avatarImage;
        RatingBar ratingBar;

        PlayerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtPlayerName);
            skillsText = itemView.findViewById(R.id.txtPlayerSkills);
            distanceText = itemView.findViewById(R.id.txtPlayerDistance);
            avatarImage = itemView.findViewById(R.id.imgPlayer);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position >= 0 && position < items.size() && listener != null) {
                listener.onItemClick(position);
            }
        }
    }

    public interface PlayerClickListener {
        void onItemClick(int position);
    }
}
