/*
 * Holds one row's circular image and text view for a RecyclerView list; its companion binding
 * class fills and clears both fields, and its click handler has an empty body.
 */
package com.brinerio.gsem.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterBestPlayers$MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    CircleImageView bst_player;
    TextView txtTeamName;

    protected AdapterBestPlayers$MyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {

    }
}
