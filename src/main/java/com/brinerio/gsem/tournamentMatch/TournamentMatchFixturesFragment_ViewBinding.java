/*
 * Binds the fragment's toolBar field to the R.id.toolbar view and fails if that view is missing or
 * is not a FrameLayout. unbind() nulls both the field and the stored target.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TournamentMatchFixturesFragment_ViewBinding implements Unbinder {
  private TournamentMatchFixturesFragment target;

  public TournamentMatchFixturesFragment_ViewBinding(TournamentMatchFixturesFragment target,
      View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TournamentMatchFixturesFragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
  }
}
