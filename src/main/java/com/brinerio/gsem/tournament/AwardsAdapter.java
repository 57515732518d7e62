/*
 * Shows each AwardItem in a RecyclerView row with its name, its amount, a tinted award image and a
 * clear button. Taps on the image and on the clear button go to the AwardActionListener together
 * with the row's adapter position. The adapter never edits the awards list itself: the listener
 * changes the shared list and then calls the notify methods. Rows whose additional info is
 * "player" are shown read-only. Each new holder also puts a text watcher on its prize field, and
 * that watcher receives both the holder and this adapter.
 */
package com.brinerio.gsem.tournament;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinerio.dya.R;

import java.util.List;

public class AwardsAdapter extends RecyclerView.Adapter<AwardsAdapter.AwardViewHolder> {
    private AwardActionListener actionListener;
    private Context context;
    List<AwardItem> awards;

    /**
     * This field is overwritten with the prize field's text each time a view holder is created. It
     * therefore holds the text of the most recently created row at that moment, not the text of
     * any particular award.
     */
    public String prizeText;

    /**
     * Holds the row most recently inflated by onCreateViewHolder.
     */
    View rowView;


    public AwardsAdapter(Context context,List<AwardItem> awards,AwardActionListener listener){
        this.context=context;
        this.awards=awards;
        this.actionListener=listener;

    }
    @Override
    public int getItemCount() {return awards.size();
    }

    @Override
    public void onBindViewHolder(AwardViewHolder holder, int position) {
        AwardItem awardModel=awards.get(position);
        holder.awardNameView.setText(awardModel.getName());
        holder.prizeEdit.setText(String.valueOf(awardModel.getAmount()));

        // A grey tint marks a trophy award and the primary colour marks a non-trophy one. Flipping
        // isTrophy and notifying the adapter swaps the tint.
        if (awards.get(position).isTrophy()) {
            holder.awardImage.setColorFilter(ContextCompat.getColor(context, R.color.grey_500));
        } else {
            holder.awardImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        // Every editable state is reset before the player check because holders are recycled.
        // Without this reset, a holder that last showed a player row would stay disabled when it
        // is bound to an ordinary award.
        holder.typeLayout.setEnabled(true);
        holder.clearButton.setVisibility(View.VISIBLE);
        holder.prizeEdit.setEnabled(true);
        holder.awardImage.setEnabled(true);
        holder.underlineLayout.setBackgroundResource(R.drawable.bottom_line);
        // Not changing Awards and price from Player side
        if (awardModel.getAdditionalInfo()!=null && !awardModel.getAdditionalInfo().isEmpty()) {
            // Only the exact string "player" locks the row. Null, empty or any other value leaves
            // it editable.
            if (awardModel.getAdditionalInfo().equals("player")) {
                holder.typeLayout.setEnabled(false);
                holder.clearButton.setVisibility(View.INVISIBLE);
                holder.prizeEdit.setEnabled(false);
                holder.awardImage.setEnabled(false);
                holder.underlineLayout.setBackground(null);
            }
        }
    }

    @Override
    public AwardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = LayoutInflater.from(context).inflate(R.layout.row_tournament_awards, parent, false);
        return new AwardViewHolder(rowView);
    }

    public class AwardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView awardNameView;
        ImageView awardImage;
        Spinner awardSpinner;
        EditText prizeEdit;
        ImageButton clearButton;
        LinearLayout typeLayout, underlineLayout;

        public AwardViewHolder(View itemView) {
            super(itemView);
            awardNameView = itemView.findViewById(R.id.txtTmawardName);
            prizeEdit = itemView.findViewById(R.id.edtTmawardPrize);
            awardImage = itemView.findViewById(R.id.award_img);
            awardSpinner = itemView.findViewById(R.id.awardSpinner_id);
            clearButton = itemView.findViewById(R.id.award_clearField);
            typeLayout = itemView.findViewById(R.id.awards_type);
            underlineLayout = itemView.findViewById(R.id.layoutUnderLine);


            clearButton.setOnClickListener(this);
            awardImage.setOnClickListener(this);
            // The watcher is registered once per holder, not once per bind, so the same watcher
            // follows the holder as it is recycled across positions.
            prizeEdit.addTextChangedListener(new AwardNameWatcher(this, AwardsAdapter.this));
            prizeText = prizeEdit.getText().toString();

        }

        @Override
        public void onClick(View view) {
            // The value of getAdapterPosition() is passed as the position for both callbacks.
            int position = getAdapterPosition();

            // The two views are told apart by reference, so clicks from any other view never reach
            // the listener.
            if (view == awardImage) {
                actionListener.onImageClicked(position);
            } else if (view == clearButton) {
                actionListener.onClearClicked(position);
            }

        }
    }
    public interface AwardActionListener {
        void onImageClicked(int position);
        void onClearClicked(int position);
    }
}
