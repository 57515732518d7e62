/*
 * Shows PlayerScoreCard rows from row_team_player_card and passes the card of a tapped row to a
 * PlayerClickListener. Each row shows a one-based index and an avatar that a loaded image may
 * replace. Only when playerRole is "batsman" does a row also get a striker or non-striker label,
 * found by comparing getRuns() with the stored id strings. The adapter reads the caller's list
 * directly, so the caller must notify it after changing that list.
 */
package com.brinerio.gsem.tournamentToss;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChoosePlayerAdapter extends RecyclerView.Adapter<ChoosePlayerAdapter.MyViewHolder> {
    private List<PlayerScoreCard> players;
    private Context context;
    /**
     * These start as empty strings, and the constructor replaces them with its arguments.
     */
    private String strikerId = "", nonStrikerId = "", playerRole = "";
    private ChoosePlayerAdapter.PlayerClickListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView playerImage;
        TextView playerName;
        TextView strikerText;
        TextView nonStrikerText,txtIndex,strikerStatus;
        View rootView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rootView = view;
            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // The card is looked up by the holder's adapter position at the moment of the click,
            // not at bind time.
            listener.onPlayerClick(players.get(position));
        }
    }

    /**
     * The striker and non-striker values are kept as strings and compared against getRuns() in
     * onBindViewHolder.
     */
    public ChoosePlayerAdapter(Context context, String playerRole, List<PlayerScoreCard> players, String role, int strikerId, int requiredPlayers, boolean isBowlerSelection, String strikerId2, String nonStrikerId, PlayerClickListener listener) {
        // Of the ten arguments, only context, the list, the two id strings, the listener and
        // playerRole are stored; the rest do not affect this adapter.
        this.context = context;
        this.players = players;
        this.strikerId = strikerId2;
        this.nonStrikerId = nonStrikerId;
        this.listener = listener;
        this.playerRole = playerRole;
    }

    @Override
    public int getItemCount() {
        return this.players.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PlayerScoreCard playerCard = players.get(position);
        holder.playerName.setText(playerCard.getPlayerId());
        // Position 0 shows "1".
        holder.txtIndex.setText(""+(position+1));
        // The text avatar is drawn first so the row always has an image; a non-empty, non-blank
        // getTeamName() value then loads over it, with user_default as the placeholder.
        AppHelper.setTextAvatar(holder.playerImage, playerCard.getPlayerId(), AppHelper.PRIMARY_COLOR);
        String iconString = playerCard.getTeamName();
        if (!iconString.isEmpty() && !iconString.equals(AppHelper.blankText)) {
            AppHelper.loadImageWithPlaceholder(this.context, holder.playerImage, iconString, R.drawable.user_default);
        }
        // In other roles strikerStatus is left as it is. In batsman role it is made visible first,
        // so a recycled row that was hidden earlier shows again before the checks.
        if (this.playerRole.equals("batsman")) {
            holder.strikerStatus.setVisibility(View.VISIBLE);
            // Example: with strikerId "12", a card whose getRuns() is 12 shows "Striker"; with
            // nonStrikerId "12" instead it shows "Non Striker"; otherwise the label is hidden.
            if (this.strikerId.equals("" + playerCard.getRuns())) {
                holder.strikerStatus.setText("Striker");
            } else if (this.nonStrikerId.equals("" + playerCard.getRuns())) {
                holder.strikerStatus.setText("Non Striker");
            } else {
                holder.strikerStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ChoosePlayerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_team_player_card, parent, false);
        return new ChoosePlayerAdapter.MyViewHolder(view);
    }

    /**
     * The host implements this to receive the card behind a tapped row.
     */
    public interface PlayerClickListener {
        void onPlayerClick(PlayerScoreCard playerDetail);
    }
}
