/*
 * RecyclerView adapter that shows players as numbered rows with an avatar and a tick. The player's
 * out flag serves as the selection mark, and the tick is visible only when isOut is true. A tap
 * updates the adapter's own selectedCount, capped by setMaxPlayers, and reports it with the tapped
 * position to the listener. The adapter itself never changes the flag.
 */
package com.brinerio.gsem.tournamentToss;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.scoring.PlayerScoreCard;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChoosePlayingPlayerAdapter extends RecyclerView.Adapter<ChoosePlayingPlayerAdapter.MyViewHolder> {
    private Context context;

    private List<PlayerScoreCard> players;
    private OnSelectionChangedListener listener;

    public ChoosePlayingPlayerAdapter(Context context, List<PlayerScoreCard> players, OnSelectionChangedListener listener) {
        this.context = context;
        this.players = players;
        this.listener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.playerImage)
        CircleImageView playerImage;
        @BindView(R.id.playerName)
        TextView playerName;
        @BindView(R.id.scorer_Image_Selected)
        ImageView scorer_Image_Selected;
        @BindView(R.id.txtIndex)
        TextView txtIndex;

        View rowView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rowView = view;
            rowView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is negative (NO_POSITION) while a row is being removed or the
            // data is being refreshed, so such taps are ignored.
            int pos = getAdapterPosition();
            if (pos >= 0) {
                PlayerScoreCard player = players.get(pos);
                // a selected player is being deselected, otherwise a new one is added up to the limit
                if (player.isOut()) {
                    selectedCount--;
                } else {
                    // With maxPlayers left at its default of 0, every new pick is refused. With a
                    // cap of 11 and 11 picked, the twelfth pick is blocked, but deselecting still
                    // works.
                    if (selectedCount >= maxPlayers) {
                        Toast.makeText(context, "Maximum Player Count Reached", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedCount++;
                }
                // The count passed here is already updated, but the player's flag is still
                // unchanged; flipping it is the listener's job.
                listener.onSelectionChanged(selectedCount, pos);
            }
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_player_card, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PlayerScoreCard player = players.get(position);

        holder.playerName.setText(player.getPlayerId());
        // The index is 1-based, so the row at position 0 shows "1".
        holder.txtIndex.setText("" + (position + 1));

        // The text avatar is drawn first so the row has an image when the team image load is
        // skipped or still pending.
        AppHelper.setTextAvatar(holder.playerImage, player.getPlayerId(), AppHelper.PRIMARY_COLOR);
        String teamName = player.getTeamName();
        if (!teamName.isEmpty() && !teamName.equals(AppHelper.blankText))
            AppHelper.loadImageWithPlaceholder(context, holder.playerImage, teamName, R.drawable.placeholder_player);

        ImageView scorer_Image_Selected = holder.scorer_Image_Selected;
        scorer_Image_Selected.setVisibility(player.isOut() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * Selection state lives here, not in the player list. selectedCount starts at 0, so if players
     * are already flagged out, deselecting them drives it below zero.
     */
    private int spareCount = 0;
    private int spareIndex = 0;
    private int maxPlayers = 0;
    private int selectedCount = 0;

    /**
     * Sets the cap the click handler checks; it needs to be called before rows can be picked.
     */
    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selectedCount, int clickedPosition);
    }
}
