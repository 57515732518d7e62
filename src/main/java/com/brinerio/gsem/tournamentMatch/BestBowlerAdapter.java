/*
 * Shows a list of PlayerScoreCard entries as rows for picking a bowler and reports each row tap,
 * by position, to a BowlerSelectListener. onCreateViewHolder inflates a row, the holder makes
 * itself that row's click handler, and onBindViewHolder fills the row from the card at its
 * position. The marker image follows each card's isRetired flag, so a pick only shows after the
 * caller changes that flag and rebinds the row.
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
import com.brinerio.gsem.scoring.PlayerScoreCard;

import java.util.ArrayList;

public class BestBowlerAdapter extends RecyclerView.Adapter <BestBowlerAdapter.BowlerViewHolder> {

    /**
     * Read by position on every bind. The list is held by reference, so changes made to it appear
     * only after a notify call.
     */
    ArrayList<PlayerScoreCard> bowlers;
    public int  selectedPosition = -1;
   private Context context;
    BowlerSelectListener listener;

    public BestBowlerAdapter(Context context, ArrayList<PlayerScoreCard> bowlers, BowlerSelectListener listener) {

        this.context=context;
        this.bowlers=bowlers;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return bowlers.size();
    }

    @Override
    public void onBindViewHolder(BowlerViewHolder holder, int position) {
        PlayerScoreCard selectedPlayerScoreCard = bowlers.get(position);
        // The name text gets the card's player id value, and the team-name value is passed as the
        // photo URL, with the user drawable as the placeholder.
        holder.nameText.setText(selectedPlayerScoreCard.getPlayerId());
        String photoImageUrl = selectedPlayerScoreCard.getTeamName();
        AppHelper.loadImageWithPlaceholder(context, holder.photoImage,photoImageUrl,R.drawable.user);

        if(selectedPlayerScoreCard.isRetired()){
            holder.selectedImage.setVisibility(View.VISIBLE);
        }else{
            // The marker must be reset on every bind, because a recycled row would otherwise keep
            // the marker from an earlier card.
            holder.selectedImage.setVisibility(View.GONE);
        }

    }

    @Override
    public BowlerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView= LayoutInflater.from(context).inflate(R.layout.best_bowler_for_adapter,parent,false);

       return new BowlerViewHolder(itemView);
    }

    public class  BowlerViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{

        TextView nameText;
        ImageView photoImage,selectedImage;

        public BowlerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.pName_id);
            photoImage=itemView.findViewById(R.id.bst_player) ;
            selectedImage = itemView.findViewById(R.id.bst_player_select_img);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // This can be NO_POSITION (-1) for a row that is being removed, and the value is
            // passed on unchanged, so the listener has to check it.
            int pos = getAdapterPosition();
            listener.onBowlerSelected(pos);

        }
    }

    public interface BowlerSelectListener {

        void onBowlerSelected(int position);
    }
}
