/*
 * Shows the scorers of an AssignScorerDialog as rows with a name, an image and a tick, and keeps
 * at most one scorer selected. The selection lives in each BoardMemberItem's selected flag, which
 * onBindViewHolder reads to show or hide the tick. selectedPosition remembers which item to clear
 * on the next tap. Each tap is passed on to an OnScorerSelectedListener after the flags change.
 */
package com.brinerio.gsem.tournamentMatch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.AppHelper;

import java.util.List;

class ScorerAdapter extends RecyclerView.Adapter<ScorerAdapter.ScorerViewHolder> {
    private List<BoardMemberItem> scorers;
    private Context context;
    private OnScorerSelectedListener listener;
    /**
     * -1 means nothing has been tapped yet through this adapter.
     */
    private int selectedPosition = -1;
    private AssignScorerDialog fragment;
    public ScorerAdapter(Context context, List<BoardMemberItem> scorers,AssignScorerDialog fragment, OnScorerSelectedListener listener) {
        this.scorers = scorers;
        this.fragment = fragment;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return scorers.size();
    }

    @Override
    public void onBindViewHolder(ScorerViewHolder holder, int position) {
        BoardMemberItem item = scorers.get(position);

        holder.name.setText(item.getName());
        String profilePicture = item.getImageUrl();
        AppHelper.loadImageWithPlaceholder(context, holder.image, profilePicture, R.drawable.placeholder_player);

        // Both branches set the visibility because a recycled row keeps the visibility of the item
        // it showed before.
        if (item.isSelected())
            holder.selectedImage.setVisibility(View.VISIBLE);
        else
            holder.selectedImage.setVisibility(View.GONE);
    }

    @Override
    public ScorerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View team_view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_schedule_assign_scorer, parent, false);
        return new ScorerViewHolder(team_view);
    }

    public class ScorerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name;
        ImageView image;
        ImageView selectedImage;

        public ScorerViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.scorer_Name);
            image = itemView.findViewById(R.id.scorer_Image);
            selectedImage = itemView.findViewById(R.id.scorer_Image_Selected);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();

            // Tapping row 2 and then row 5 clears item 2's flag, sets item 5's and stores 5.
            // Tapping the same row twice leaves it selected.
            if (selectedPosition != -1) {
                scorers.get(selectedPosition).setSelected(false);
            }

            scorers.get(position).setSelected(true);
            // notifyDataSetChanged rebinds every row, so both the old and the new tick update.
            notifyDataSetChanged();

            selectedPosition = position;
            // listener is called without a null check, so the adapter must be built with a
            // non-null listener.
            listener.onScorerSelected(position);
        }
    }

    public interface OnScorerSelectedListener {
        public void onScorerSelected(int position);
    }
}
