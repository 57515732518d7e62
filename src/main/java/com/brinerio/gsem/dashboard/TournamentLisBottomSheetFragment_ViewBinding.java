package com.brinerio.gsem.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Sets the fragment's view fields from the given source view by id.
 */
public class TournamentLisBottomSheetFragment_ViewBinding implements Unbinder {
  private TournamentLisBottomSheetFragment target;

  public TournamentLisBottomSheetFragment_ViewBinding(TournamentLisBottomSheetFragment target,
      View source) {
    this.target = target;

    // Each of these fields is assigned once, when the binding is constructed.
    target.recyclerTournaments = d_2.b(source, R.id.recyclerView, "field 'recyclerTournaments'", RecyclerView.class);
    target.txtMsg = d_2.b(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.matchCountLayout = d_2.b(source, R.id.match_count_lay, "field 'matchCountLayout'", LinearLayout.class);
    target.matchCount = d_2.b(source, R.id.match_count, "field 'matchCount'", TextView.class);
    target.matchCountText = d_2.b(source, R.id.matchCountText, "field 'matchCountText'", TextView.class);
  }
}
