/*
 * Lists fallen wickets in a RecyclerView, one row per PlayerInfo in the given list.
 * onCreateViewHolder inflates wicket_fallen_card, and the holder binds its TextViews through
 * ButterKnife. onBindViewHolder then fills those views for the row's position.
 */
package com.brinerio.gsem.scoring;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brinerio.dya.R;

import java.util.List;

public class WicketFallenAdapter extends RecyclerView.Adapter<WicketFallenAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView wickets;
        TextView run;
        TextView over;
        TextView batsman;
        View rowView;
        public MyViewHolder(View itemView) {
            super(itemView);
            // bind must run before any of the four TextViews is used; rowView is set here because
            // the binding does not fill it.
            ButterKnife.bind(this, itemView);
            rowView = itemView;
        }
    }

    int selectedPosition = 0;
    private Context context;
    private List<PlayerInfo> items;

    public WicketFallenAdapter(Context context, List<PlayerInfo> items) {
        this.context = context;
        // The list is stored as passed, not copied, so later changes show only after the caller
        // notifies the adapter.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final PlayerInfo item = items.get(position);
        // The wicket number comes from the position rather than the data: position 0 shows "1",
        // position 4 shows "5".
        holder.wickets.setText(""+(position+1));
        holder.run.setText(item.getTotalRuns());
        holder.over.setText(item.getOver());
        holder.batsman.setText(item.getFullName());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wicket_fallen_card, parent, false);

        return new MyViewHolder(itemView);
    }
}
