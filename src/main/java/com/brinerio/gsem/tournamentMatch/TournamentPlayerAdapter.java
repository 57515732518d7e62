/*
 * Shows PlayerScoreCard rows so the user can pick a player for the role named by mode.
 * onBindViewHolder fills the name, avatar and run text, and marks the row whose getFours() equals
 * activePlayerId with a tick chosen by mode. It then sets a click handler that records the tapped
 * row, reports it through PlayerSelectionListener.onPlayerSelected with a mode string, and redraws
 * every row. setListener must be called before the first bind, because binding can call
 * listener.onSelectionReset().
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TournamentPlayerAdapter extends RecyclerView.Adapter<TournamentPlayerAdapter.MyViewHolder> {

    private Context context;
    private List<PlayerScoreCard> players;
    /**
     * currentStrikerId and nonStrikerId are fixed at construction, while activeTeamId and
     * activePlayerId change when a row is tapped.
     */
    private int currentStrikerId = 0, nonStrikerId = 0, activeTeamId, activePlayerId;
    private String mode;
    private boolean hideRuns;
    /**
     * A boxed Integer that stays null until a row is tapped.
     */
    private Integer selectedPosition;
    private PlayerSelectionListener listener;

    public interface PlayerSelectionListener {
        public void onPlayerSelected(PlayerScoreCard player, String mode);

        public void onSelectionReset();
    }

    public TournamentPlayerAdapter(Context context, List<PlayerScoreCard> players, String mode, int activeTeamId, int activePlayerId, boolean hideRuns, int currentStrikerId, int nonStrikerId) {
        this.context = context;
        this.mode = mode;
        this.players = players;
        this.activeTeamId = activeTeamId;
        this.activePlayerId = activePlayerId;
        this.hideRuns = hideRuns;
        this.currentStrikerId = currentStrikerId;
        this.nonStrikerId = nonStrikerId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_batsman_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final PlayerScoreCard player = players.get(position);

        holder.playerName.setText(player.getPlayerId());

        if (hideRuns) {
            holder.runInfo.setVisibility(View.GONE);
        } else {
            holder.runInfo.setVisibility(View.VISIBLE);
        }

        // This reads the visibility left from the holder's previous bind, or from the layout for a
        // new holder, before the tick logic below resets it, so any row whose imgAccept is hidden
        // at this point triggers onSelectionReset().
        if (holder.imgAccept.getVisibility() != View.VISIBLE) {
            listener.onSelectionReset();
        }

        AppHelper.setTextAvatar(holder.playerImage, player.getPlayerId(), AppHelper.PRIMARY_COLOR);
        String logoPath = player.getTeamName();

        // The avatar image loads only when the path is non-empty and is not just the base URL.
        // Otherwise the text avatar set above stays.
        if (!logoPath.isEmpty() && !logoPath.equals(AppHelper.baseUrl)) {
            AppHelper.loadImageWithPlaceholder(this.context, holder.playerImage, logoPath, R.drawable.team_primary);
        }

        // For example, getFours2() = 34 and getWickets() = 2 give "34(2)".
        holder.runInfo.setText(String.valueOf(player.getFours2()) + "(" + String.valueOf(player.getWickets()) + ")");

        // Only rows where isBowling() is true get their status and striker labels set here.
        if (player.isBowling()) {
            holder.howOutInfo.setText(player.getBattingStatus());
            holder.howOutInfo.setVisibility(View.VISIBLE);
            holder.strikerText.setVisibility(player.isStriker() ? View.VISIBLE : View.GONE);
            // For example, with nonStrikerId = 7 and getFours() = 7, the non-striker label shows.
            holder.nonStrikerText.setVisibility(player.getFours() == nonStrikerId ? View.VISIBLE : View.GONE);
        }

        // This runs after the bowling block, so in scorer mode it overrides any status or run text
        // just made visible.
        if (mode.equals("change-scorer")) {
            holder.howOutInfo.setVisibility(View.GONE);
            holder.runInfo.setVisibility(View.GONE);
        }

        // Striker and non-striker use imgAccept1, with non-striker's tick tinted grey_400. Bowler
        // uses imgAccept with the bal drawable. Any other mode, such as "choose-fielder" or
        // "change-scorer", shows the plain imgAccept.
        if (activePlayerId == player.getFours()) {
            if (mode.equals("striker")) {
                holder.imgAccept1.setVisibility(View.VISIBLE);
                holder.imgAccept.setVisibility(View.GONE);
            } else if (mode.equals("non-striker")) {
                holder.imgAccept.setVisibility(View.GONE);
                holder.imgAccept1.setVisibility(View.VISIBLE);
                holder.imgAccept1.setColorFilter(ContextCompat.getColor(context, R.color.grey_400), PorterDuff.Mode.SRC_IN);
            } else if (mode.equals("bowler")) {
                holder.imgAccept1.setVisibility(View.GONE);
                holder.imgAccept.setVisibility(View.VISIBLE);
                holder.imgAccept.setMaxWidth(36);
                holder.imgAccept.setMaxHeight(36);
                holder.imgAccept.setImageResource(R.drawable.bal);
            } else {
                holder.imgAccept.setVisibility(View.VISIBLE);
                holder.imgAccept1.setVisibility(View.GONE);
            }
        } else {
            holder.imgAccept.setVisibility(View.GONE);
            holder.imgAccept1.setVisibility(View.GONE);
        }

        // In scorer mode, a tap always stores the row's position, getBalls() and getFours(). The
        // listener and the redraw fire only if that ID is neither the current striker nor the
        // non-striker. For example, with currentStrikerId = 5, tapping the player whose getFours()
        // is 5 changes the fields but reports nothing.
        if (mode.equals("change-scorer")) {
            holder.itemView.setOnClickListener(view -> {
                selectedPosition = position;
                activeTeamId = player.getBalls();
                activePlayerId = player.getFours();

                if (currentStrikerId != activePlayerId && nonStrikerId != activePlayerId) {
                    listener.onPlayerSelected(player, "change-scorer");
                    notifyDataSetChanged();
                }
            });
        } else if (player.isBowling() && !player.getBattingStatus().equals("YET TO BAT") || mode.equals("change-scorer")) {
            // Taking no action
            holder.itemView.setOnClickListener(null);
        } else {

            holder.itemView.setOnClickListener(view -> {
                // position is captured when the row is bound, so this is the row's index at that
                // bind.
                selectedPosition = position;

                switch (mode) {
                    case "striker":
                        activePlayerId = player.getFours();
                        listener.onPlayerSelected(player, "striker");
                        notifyDataSetChanged();
                        break;
                    case "non-striker":
                        activePlayerId = player.getFours();
                        listener.onPlayerSelected(player, "non-striker");
                        notifyDataSetChanged();
                        break;
                    case "choose-fielder":
                        activePlayerId = player.getFours();
                        listener.onPlayerSelected(player, "choose-fielder");
                        break;
                    // Any mode not named above is reported as "bowler".
                    default:
                        activePlayerId = player.getFours();
                        listener.onPlayerSelected(player, "bowler");
                        notifyDataSetChanged();
                        break;
                }

                // This runs for every case, so "choose-fielder" also redraws the list even though
                // its case does not call notifyDataSetChanged() itself.
                notifyDataSetChanged();
            });
        }
    }

    public void setListener(PlayerSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * ButterKnife.bind fills the view fields. The itemView field holds the same view as the
     * inherited itemView and hides it inside this class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        CircleImageView playerImage;
        TextView playerName, runInfo, howOutInfo, strikerText, nonStrikerText;
        ImageView imgAccept, imgAccept1;
        View itemView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }
}
