/*
 * Connects a TossWonSelectionFragment to its layout by storing seven views from the inflated
 * layout in the fragment's fields, and clears them in unbind. Every lookup is required, so a
 * missing id or wrong view type throws while binding. The click handling itself lives in the
 * fragment.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class TossWonSelectionFragment_ViewBinding implements Unbinder {
  private TossWonSelectionFragment target;

  public TossWonSelectionFragment_ViewBinding(TossWonSelectionFragment target, View source) {
    this.target = target;

    target.wonTeamName = Utils.findRequiredViewAsType(source, R.id.wonTeamName, "field 'wonTeamName'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", TextView.class);
    target.headingId = Utils.findRequiredViewAsType(source, R.id.headingId, "field 'headingId'", TextView.class);
    target.batImg = Utils.findRequiredViewAsType(source, R.id.batImg, "field 'batImg'", ImageView.class);
    target.imgBatAccept = Utils.findRequiredViewAsType(source, R.id.imgBatAccept, "field 'imgBatAccept'", ImageView.class);
    target.balImg = Utils.findRequiredViewAsType(source, R.id.balImg, "field 'balImg'", ImageView.class);
    target.imgBalAccept = Utils.findRequiredViewAsType(source, R.id.imgBalAccept, "field 'imgBalAccept'", ImageView.class);
  }

  @Override
  public void unbind() {
    TossWonSelectionFragment target = this.target;
    // Throws on a second call; target is nulled first, so any later call fails the same way.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wonTeamName = null;
    target.btnNext = null;
    target.headingId = null;
    target.batImg = null;
    target.imgBatAccept = null;
    target.balImg = null;
    target.imgBalAccept = null;
  }
}
