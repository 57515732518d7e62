/*
 * Binds MatchDetailsFragment's view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor looks up each view by id and type through ButterKnife's
 * Utils. unbind works once: a second call finds target null and throws IllegalStateException.
 */
package com.brinerio.gsem.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class MatchDetailsFragment_ViewBinding implements Unbinder {
  private MatchDetailsFragment target;

  public MatchDetailsFragment_ViewBinding(MatchDetailsFragment target, View source) {
    this.target = target;

    // Each lookup is required, so the layout must contain all six ids with matching view types;
    // the quoted field name labels the failure message.
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txtMsg, "field 'txtMsg'", TextView.class);
    target.matchCount = Utils.findRequiredViewAsType(source, R.id.match_count, "field 'matchCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.matchCountLay = Utils.findRequiredViewAsType(source, R.id.match_count_lay, "field 'matchCountLay'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.matchCountText = Utils.findRequiredViewAsType(source, R.id.matchCountText, "field 'matchCountText'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.txtMsg = null;
    target.matchCount = null;
    target.recyclerView = null;
    target.matchCountLay = null;
    target.progressBar = null;
    target.matchCountText = null;
  }
}
