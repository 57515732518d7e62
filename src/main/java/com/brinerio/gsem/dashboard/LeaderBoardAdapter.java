/*
 * Supplies leaderboard rows to a RecyclerView. It sizes itself from the list passed in, inflates
 * one row layout per holder, and reports row taps to the caller's ItemClickListener as adapter
 * positions. The list is kept by reference, not copied, so the caller edits it and then notifies
 * the adapter.
 */
package com.brinerio.gsem.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.LeaderBoardFragment;
import com.brinerio.gsem.LeaderBoardItem;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.List;

public class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.ViewHolder> {
    private ItemClickListener clickListener;
    private List<LeaderBoardItem> items;
    private Context context;
    SharedPreferences preferences;

    private LeaderBoardFragment fragment;
    public LeaderBoardAdapter(Context context, List<LeaderBoardItem> items, LeaderBoardFragment fragment, ItemClickListener itemclickListener) {
        this.items = items;
        this.fragment = fragment;
        this.context = context;
        this.clickListener = itemclickListener;
        // The preferences handle is opened once, at construction, under AppHelper.PREFS_NAME in
        // private mode, and kept for the adapter's lifetime.
        preferences = context.getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeaderBoardItem menu = items.get(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself while the parent's
        // layout params are still applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_leader_board_adapter, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView menuImageView;

        TextView menuNameView;

        TextView messageCountView;

        public ViewHolder(View itemView) {
            super(itemView);

            menuImageView = itemView.findViewById(R.id.menuImage);
            menuNameView = itemView.findViewById(R.id.menuName);
            messageCountView = itemView.findViewById(R.id.messageCount);
            // Each holder is its own click listener, so a tap is translated into that row's
            // current position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int adapterPosition = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION, which is -1, while a row is being removed or
            // awaits layout. Such taps are dropped instead of passing an invalid index on.
            if(adapterPosition>=0) {
                clickListener.onItemClick(adapterPosition);
            }
        }
    }


    /**
     * Callback for row taps; the position it receives is never negative.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

}
