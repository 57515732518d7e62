package com.brinerio.gsem.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Holds the three views filled by its binding class. The constructor passes the row's item view to
 * the ViewHolder superclass.
 */
class RequestPlayerAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    FrameLayout transitionsContainer;
    ProgressBar joinProgress;
    LinearLayout selectTeam;

    protected RequestPlayerAdapter$MyViewHolder(View itemView) {
        super(itemView);
    }
}
