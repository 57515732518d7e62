/*
 * Lists players in a RecyclerView, one row per entry of the given list, each showing the full name
 * and a red or light grey check mark depending on isSelected. A tap on a row reports its adapter
 * position to the PlayerClickListener passed in.
 */
package com.brinerio.gsem.scoring;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.model.Player;

import java.util.ArrayList;

public class SelectedPlayersAdapter extends RecyclerView.Adapter<SelectedPlayersAdapter.PlayerViewHolder> {
    private Context context;
    private ArrayList<Player> players;
    private PlayerClickListener listener;

    public SelectedPlayersAdapter(Context context, ArrayList<Player> data, PlayerClickListener listener) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it show here once the
        // adapter is notified.
        this.players = data;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.players.size();
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int i) {

        Player player = this.players.get(i);
        holder.nameText.setText(player.getFullName());
        // Red check for a selected player, light grey otherwise; both branches set the image, so a
        // recycled row never keeps the previous player's mark.
        if (players.get(i).isSelected())
            holder.selectIcon.setImageResource(R.drawable.check_red);
        else
            holder.selectIcon.setImageResource(R.drawable.check_light_grey);
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself.
        return new PlayerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_players_layout_recycler, viewGroup, false));
    }

    public interface PlayerClickListener {
        void onPlayerClick(int position);
    }

    /**
     * Non-static so a click can reach the outer adapter's listener.
     */
    public class PlayerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView selectIcon;
        private TextView nameText;

        public PlayerViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.recycler_player_name);
            this.selectIcon = view.findViewById(R.id.recycler_player_select);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition is -1 (NO_POSITION) while the row is being removed or the data
            // awaits a layout, so such taps, and taps with no listener, are dropped.
            if (SelectedPlayersAdapter.this.listener != null && adapterPosition >= 0) {
                SelectedPlayersAdapter.this.listener.onPlayerClick(adapterPosition);
            }
        }
    }
}
