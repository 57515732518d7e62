// Stand-in for autoplayvideos (com.allattentionhere:autoplayvideos), which no registry reachable here serves.
package com.allattentionhere.autoplayvideos;

import android.support.v7.widget.RecyclerView;

public abstract class AAH_VideosAdapter extends RecyclerView.Adapter<AAH_CustomViewHolder> {
}
