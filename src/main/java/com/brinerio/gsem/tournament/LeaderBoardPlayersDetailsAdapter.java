/*
 * Shows BowlingEntry rows in a RecyclerView, each with a name and a type image. Taps on a row's
 * frame are reported back to a LeaderBoardClickListener by position. The adapter keeps a reference
 * to the caller's list, so changes the caller makes show up after a notify call.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;

import java.util.ArrayList;
import java.util.List;

class LeaderBoardPlayersDetailsAdapter extends RecyclerView.Adapter<LeaderBoardPlayersDetailsAdapter.MyViewHolder> {
    private List<BowlingEntry> players;

    private LeaderBoardClickListener listener;
    Context context ;

    public LeaderBoardPlayersDetailsAdapter(Context context, ArrayList<BowlingEntry> playerList, LeaderBoardClickListener onPlayerClick) {
        this.context =context;
        this.players =playerList;
        this.listener=onPlayerClick;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public LeaderBoardPlayersDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.leaderboard_details_player_row, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(LeaderBoardPlayersDetailsAdapter.MyViewHolder holder, int position) {
        BowlingEntry currentPlayer = players.get(position);
        holder.textPlayer.setText(currentPlayer.getName());
        // getTypeImage must return a drawable resource id, because the value is passed to
        // setImageResource.
        holder.typePlayerImage.setImageResource(currentPlayer.getTypeImage());
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textPlayer;
        ImageView typePlayerImage;
        FrameLayout playerLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills textPlayer and typePlayerImage. playerLayout is looked up by hand
            // right after, and it is the only view given this click listener.
            ButterKnife.bind(this, itemView);
            playerLayout = itemView.findViewById(R.id.MVP);
            playerLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, not bind time, so it reflects later inserts or
            // removals. The listener gets this index into the same players list.
            int position = getAdapterPosition();
            if (playerLayout == v) {
                listener.onPlayerClick(position);
            }
        }
    }



    public interface LeaderBoardClickListener {

        void onPlayerClick( int position);

    }
}
