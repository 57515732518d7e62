package com.brinerio.gsem.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ChooseScorerAdapter extends RecyclerView.Adapter<ChooseScorerAdapter.ScorerViewHolder> {
    private ArrayList<Player> items;
    private Context context;
    private ScorerListener listener;

    public ChooseScorerAdapter(Context context, ArrayList<Player> items, ScorerListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ScorerViewHolder holder, int position) {
        Player player = items.get(position);
        String imageUrl = player.getImageUrl();

        holder.nameText.setText(player.getFullName());
        holder.distanceText.setText(player.getDistance() + " KM");

        if (player.getDescription().equalsIgnoreCase("Challenge")) {
            holder.distanceText.setVisibility(View.GONE);
        } else {
            holder.distanceText.setVisibility(View.VISIBLE);
            holder.distanceText.setText(player.getDistance() + " KM");
        }

        if (!player.getImageUrl().isEmpty()) {
            AppHelper.loadImageWithPlaceholder(context, holder.avatarImage, imageUrl, R.drawable.no_profile_pic_default);
        } else {
            holder.avatarImage.setImageResource(R.drawable.no_profile_pic_default);
        }

        if (items.get(position).isSelected()) {
            holder.acceptIcon.setVisibility(View.VISIBLE);
        } else {
            holder.acceptIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public ScorerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_scorer_row, parent, false);
        return new ScorerViewHolder(itemView);
    }

    class ScorerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameText;
        TextView distanceText;
        CircleImageView avatarImage;
        ImageView acceptIcon;

        ScorerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txtPlayerName);
            distanceText = itemView.findViewById(R.id.txtPlayerDIstance);
            avatarImage = itemView.findViewById(R.id.imgPlayer);
            acceptIcon = itemView.findViewById(R.id.imgAccept);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Player player = items.get(position);
            if (player.canJoin() || !player.getDescription().equalsIgnoreCase("Challenge")) {
                items.get(position).setSelected(!items.get(position).isSelected());
            } else {
                listener.onPlayerChallenged(player.getJoinReason());
            }
            notifyDataSetChanged();

            if (listener != null) {
                listener.onScorerSelected(position);
            }
        }
    }

    public interface ScorerListener {
        void onScorerSelected(int position);
        void onPlayerChallenged(String reason);
    }
}
