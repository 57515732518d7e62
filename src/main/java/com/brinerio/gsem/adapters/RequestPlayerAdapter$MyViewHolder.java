package com.brinerio.gsem.adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Holds the three views filled by its binding class. The constructor passes null to the ViewHolder
 * superclass.
 */
class RequestPlayerAdapter$MyViewHolder extends RecyclerView.ViewHolder {
    FrameLayout transitionsContainer;
    ProgressBar joinProgress;
    LinearLayout selectTeam;

    protected RequestPlayerAdapter$MyViewHolder() {
        super(null);
    }
}
