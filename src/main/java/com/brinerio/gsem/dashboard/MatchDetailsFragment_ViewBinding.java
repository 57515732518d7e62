package com.brinerio.gsem.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Assigns MatchDetailsFragment's view fields from the view given to ButterKnife.bind.
 */
public class MatchDetailsFragment_ViewBinding implements Unbinder {
  private MatchDetailsFragment target;

  public MatchDetailsFragment_ViewBinding(MatchDetailsFragment target, View source) {
    this.target = target;

    // Each id must exist in the layout with the stated view type. The quoted field name is passed
    // with each lookup.
    target.txtMsg = d_2.b(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.matchCount = d_2.b(source, R.id.match_count, "field 'matchCount'", TextView.class);
    target.recyclerView = d_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.matchCountLay = d_2.b(source, R.id.match_count_lay, "field 'matchCountLay'", LinearLayout.class);
    target.progressBar = d_2.b(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.matchCountText = d_2.b(source, R.id.matchCountText, "field 'matchCountText'", TextView.class);
  }

}
