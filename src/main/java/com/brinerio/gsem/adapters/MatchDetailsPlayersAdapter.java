/*
 * Shows a match's players in a RecyclerView, with one inflated row per list entry showing name and
 * avatar, plus a three-dot menu for admins. The list is held by reference, so callers change it
 * and then notify the adapter. The remove button and the menu's replace item both report through
 * the one OnPlayerActionListener with the row's adapter position.
 */
package com.brinerio.gsem.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MatchDetailsPlayersAdapter extends RecyclerView.Adapter<MatchDetailsPlayersAdapter.MyViewHolder> {

    private List<Player> players;
    private Context context;
    private OnPlayerActionListener listener;

    /**
     * Receives the adapter position of the row whose remove button or replace item was tapped; the
     * two actions are not told apart.
     */
    public interface OnPlayerActionListener {
        void onPlayerAction(int position);
    }


    @Override
    public MatchDetailsPlayersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_details_player_row, parent, false);

        return new MyViewHolder(itemView);
    }

    public MatchDetailsPlayersAdapter(Context context, List<Player> players, OnPlayerActionListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
        // The admin flag is read only here, so a later change to the stored value shows only in
        // adapters built afterwards.
        prefs = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        isAdmin = prefs.getBoolean("sp_is_admin", false);
    }

    boolean isAdmin;

    @Override
    public void onBindViewHolder(final MatchDetailsPlayersAdapter.MyViewHolder holder, int position) {

        Player player = players.get(position);
        // The row view carries the player's id as its tag for code that holds only the view.
        holder.itemView.setTag(player.getPlayerId());

        // Rows are recycled, so visibility is reset on every bind before the admin check sets it
        // again.
        holder.menuImage.setVisibility(View.GONE);
        if (isAdmin) holder.menuImage.setVisibility(View.VISIBLE);

        if (player.isBlocked()) {
            holder.playerName.setText("CD User");
            holder.playerImage.setImageResource(R.drawable.placeholder_player);
        } else {
            holder.playerName.setText(player.getFullName());
            AppHelper.setTextAvatar(holder.playerImage, player.getFullName(), AppHelper.PRIMARY_COLOR);

            String imageUrl = player.getImageUrl();
            // A remote image is loaded only when the URL is non-empty and not just the bare base
            // URL; otherwise the placeholder replaces the text avatar set above.
            if (!imageUrl.isEmpty() && !imageUrl.equals(AppHelper.baseUrl)) {
                AppHelper.loadImageWithPlaceholder(context, holder.playerImage, player.getImageUrl(), R.drawable.placeholder_player);
            } else {
                holder.playerImage.setImageResource(R.drawable.placeholder_player);
            }
        }
    }

    SharedPreferences prefs;
    int selectedPosition = 0;

    @Override
    public int getItemCount() {
        return players.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView playerName;
        CircleImageView playerImage;
        View itemView;
        TextView playerRemove;
        ImageView menuImage;

        MyViewHolder(View view) {
            super(view);
            itemView = view;
            ButterKnife.bind(this, view);
            playerRemove.setOnClickListener(this);
            menuImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, not at bind time, so it follows moves made since
            // the row was bound.
            int position = getAdapterPosition();
            if (playerRemove == view) {
                listener.onPlayerAction(position);
            } else if (menuImage == view) {
                showPlayerMenu(view, position);
            }
        }
    }


    private void showPlayerMenu(final View view, final int position) {
        android.support.v7.widget.PopupMenu popupMenu = new android.support.v7.widget.PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.match_detail_remove_player, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.action_replace).setVisible(true);
        // Choosing replace calls the same listener as the remove button, with the position
        // captured when the menu was opened.
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_replace) {
                listener.onPlayerAction(position);
            }
            return false;
        });
        popupMenu.show();
    }
}
