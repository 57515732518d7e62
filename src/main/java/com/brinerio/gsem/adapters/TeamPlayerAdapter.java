/*
 * Shows a team's players as cards with avatar, name, skills, owner and current-player marks, plus
 * a per-player action menu. The constructor reads the admin flag once from shared preferences.
 * onBindViewHolder combines that flag with each player's own flags to decide badges, click
 * handling and whether the menu button shows. Tapping a card reports its position to the
 * PlayerActionListener. The menu hands the chosen action to a PlayerMenuListener, which reports
 * admin changes back through the same listener.
 */
package com.brinerio.gsem.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.model.Player;
import com.brinerio.gsem.team.PlayerMenuListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeamPlayerAdapter extends RecyclerView.Adapter<TeamPlayerAdapter.PlayerViewHolder> {

    /**
     * This list is public and is indexed by positions captured at bind time, which the menu and
     * click handlers use later.
     */
    public List<Player> players;
    private PlayerActionListener listener;
    private Context context;
    private int teamId;
    boolean isAdmin = false;
    View cardView;
    SharedPreferences preferences;

    public TeamPlayerAdapter(
            Activity context,
            List<Player> players,
            int teamId,
            PlayerActionListener listener) {
        this.context = context;
        this.teamId = teamId;
        this.players = players;
        this.listener = listener;
        preferences = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        // isAdmin is read only here, so a later change to the stored flag shows only in a new
        // adapter.
        isAdmin = preferences.getBoolean("sp_is_admin", false);
    }

    public interface PlayerActionListener {
        void onPlayerSelected(int position);

        void onAdminChanged(boolean admin);
    }

    private void showPlayerMenu(View view, final int position) {
        android.support.v7.widget.PopupMenu popupMenu = new android.support.v7.widget.PopupMenu(context, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        Player mPlayer = players.get(position);

        inflater.inflate(R.menu.menu_team_player, popupMenu.getMenu());

        popupMenu.getMenu().findItem(R.id.player_action_play_remove).setVisible(true);

        // The menu listener gets this adapter, the team id, the chosen player's user id and the
        // position. Its admin callback is passed on to this adapter's listener, which must not be
        // null.
        popupMenu.setOnMenuItemClickListener(new PlayerMenuListener(this, teamId, players.get(position).getUserId(), context, position, new PlayerMenuListener.AdminListener() {
            @Override
            public void onAdminChanged(boolean admin) {
                TeamPlayerAdapter.this.listener.onAdminChanged(admin);
            }
        }));

        popupMenu.show();
    }


    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(final PlayerViewHolder holder, final int position) {
        Player player = players.get(position);
        // Holders are recycled, so each bind resets both containers before anything else.
        holder.addMoreContainer.setVisibility(View.GONE);
        holder.detailsContainer.setVisibility(View.VISIBLE);
        // Blocked players show a fixed name and the default icon instead of their own name and
        // photo. Skills still show.
        if (player.isBlocked()) {
            holder.nameText.setText("CD User");
            holder.skillsText.setText(player.getSkills());
            holder.playerImage.setImageResource(R.drawable.user_icon_1);
        } else {
            holder.nameText.setText(player.getFullName());
            holder.skillsText.setText(player.getSkills());
            AppHelper.setTextAvatar(holder.playerImage, player.getFullName(), AppHelper.PRIMARY_COLOR);
            // A null or empty URL falls back to the default user icon.
            if (player.getImageUrl() != null && !player.getImageUrl().isEmpty())
                AppHelper.loadImageWithPlaceholder(context, holder.playerImage, player.getImageUrl(), R.drawable.user_icon_1);
            else {
                holder.playerImage.setImageResource(R.drawable.user_icon_1);
            }
        }
        // The owner badge follows isTeamOwner and the admin text follows isCurrentPlayer. Both are
        // set in either case because holders are recycled.
        if (player.isTeamOwner()) {
            holder.adminBadge.setVisibility(View.VISIBLE);
        } else {
            holder.adminBadge.setVisibility(View.GONE);
        }
        if (player.isCurrentPlayer()) {
            holder.adminText.setVisibility(View.VISIBLE);
        } else {
            holder.adminText.setVisibility(View.GONE);
        }
        if (player.isTeamOwner()) {
            holder.adminBadge.setVisibility(View.VISIBLE);
        }
        holder.menuButton.setTag(player.getPlayerId());

        // The admin check at the end of this method sets the button's visibility again in every
        // case, so its result is what shows.
        holder.menuButton.setVisibility(View.GONE);
        if(player.isAvailable()&&!player.isTeamOwner()) {
            holder.menuButton.setVisibility(View.VISIBLE);
            holder.menuButton.setOnClickListener(view -> showPlayerMenu(holder.menuButton,position));
        }

        // Current and other players are treated the same way. A blocked player's card is not
        // clickable, has no click handler and gets a translucent white background. Any other card
        // gets back the layout's background and reports its position on tap.
        if (!player.isCurrentPlayer()) {
            if (player.isBlocked()) {
                holder.itemView.setClickable(false);
                holder.itemView.setFocusableInTouchMode(false);
                holder.detailsContainer.setOnClickListener(null);
                holder.detailsContainer.setBackground(new ColorDrawable(Color.parseColor("#80ffffff")));
            } else {
                // Restoring defaultBackground removes the blocked tint that a recycled holder may
                // still carry.
                holder.detailsContainer.setBackground(holder.defaultBackground);
                holder.detailsContainer.setOnClickListener(view -> {
                    if (TeamPlayerAdapter.this.listener != null)
                        TeamPlayerAdapter.this.listener.onPlayerSelected(position);
                });
            }
        } else {
            if (player.isBlocked()) {
                holder.itemView.setClickable(false);
                holder.itemView.setFocusableInTouchMode(false);
                holder.detailsContainer.setOnClickListener(null);
                holder.detailsContainer.setBackground(new ColorDrawable(Color.parseColor("#80ffffff")));
            } else {
                holder.detailsContainer.setBackground(holder.defaultBackground);
                holder.detailsContainer.setOnClickListener(view -> {
                    if (TeamPlayerAdapter.this.listener != null)
                        TeamPlayerAdapter.this.listener.onPlayerSelected(position);
                });
            }
        }
        // Only an admin viewing a player who is neither the current player nor the owner gets the
        // menu. The handler reuses the position captured at this bind.
        if (isAdmin && !player.isCurrentPlayer() && !player.isTeamOwner()) {
            holder.menuButton.setVisibility(View.VISIBLE);
            holder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPlayerMenu(holder.menuButton, position);
                }
            });
        } else {
            holder.menuButton.setVisibility(View.GONE);
        }
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        // cardView keeps only the most recently inflated card.
        cardView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.bottom_team_player_card, parent, false);
        return new PlayerViewHolder(cardView);
    }

    class PlayerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout detailsContainer, addMoreContainer;
        Drawable defaultBackground;

        CircleImageView playerImage;
        TextView nameText, skillsText, adminBadge, adminText;
        ImageView menuButton;

        PlayerViewHolder(View view) {
            super(view);
            playerImage = view.findViewById(R.id.playerImage);
            nameText = view.findViewById(R.id.playerName);
            skillsText = view.findViewById(R.id.playerSkills);
            adminBadge = view.findViewById(R.id.isTeamAdmin);
            menuButton = view.findViewById(R.id.menuTeamPlayer);
            adminText = view.findViewById(R.id.playerAdmin);
            addMoreContainer = view.findViewById(R.id.addMorePlayersContainer);
            detailsContainer = view.findViewById(R.id.playerDetailsContainer);
            // Saved once at creation so that a reused holder can have the blocked tint replaced.
            defaultBackground = detailsContainer.getBackground();
        }
    }
}
