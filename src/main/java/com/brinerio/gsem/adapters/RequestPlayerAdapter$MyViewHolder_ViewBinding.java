package com.brinerio.gsem.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Assigns the three fields by id. FrameLayout, LinearLayout and ProgressBar must match the views
 * the layout declares under those ids.
 */
public class RequestPlayerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private RequestPlayerAdapter$MyViewHolder target;

    public RequestPlayerAdapter$MyViewHolder_ViewBinding(RequestPlayerAdapter$MyViewHolder target, View source) {
        this.target = target;

        target.transitionsContainer = d_2.b(source, R.id.transitionsContainer, "field 'transitionsContainer'", FrameLayout.class);
        target.joinProgress = d_2.b(source, R.id.joinProgress, "field 'joinProgress'", ProgressBar.class);
        target.selectTeam = d_2.b(source, R.id.selectTeam, "field 'selectTeam'", LinearLayout.class);
    }
}
