/*
 * Connects TabLiveScoresFragment's seven view fields to views in the inflated tab layout, and
 * clears them again on unbind.
 */
package com.brinerio.gsem.livescore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TabLiveScoresFragment_ViewBinding implements Unbinder {
  private TabLiveScoresFragment target;

  public TabLiveScoresFragment_ViewBinding(TabLiveScoresFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts it. It throws
    // IllegalStateException naming the field if the view is absent or of another type, so the
    // layout must contain all seven ids.
    target.recyclerLive = Utils.findRequiredViewAsType(source, R.id.recyclerLive, "field 'recyclerLive'", RecyclerView.class);
    target.recyclerCompleted = Utils.findRequiredViewAsType(source, R.id.recyclerCompleted, "field 'recyclerCompleted'", RecyclerView.class);
    target.emptyMatches = Utils.findRequiredViewAsType(source, R.id.emptyMatches, "field 'emptyMatches'", TextView.class);
    target.fullMatchLayout = Utils.findRequiredViewAsType(source, R.id.fullMatch, "field 'fullMatchLayout'", LinearLayout.class);
    target.liveMatchesLayout = Utils.findRequiredViewAsType(source, R.id.liveMatches, "field 'liveMatchesLayout'", LinearLayout.class);
    target.completedMatchesLayout = Utils.findRequiredViewAsType(source, R.id.completedMatches, "field 'completedMatchesLayout'", LinearLayout.class);
    target.matchLoader = Utils.findRequiredViewAsType(source, R.id.matchLoader, "field 'matchLoader'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TabLiveScoresFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLive = null;
    target.recyclerCompleted = null;
    target.emptyMatches = null;
    target.fullMatchLayout = null;
    target.liveMatchesLayout = null;
    target.completedMatchesLayout = null;
    target.matchLoader = null;
  }
}
