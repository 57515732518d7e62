/*
 * Binds the ChooseScorerFragment's next button, four role headings and player RecyclerView from
 * the inflated layout, and unbind nulls them again. Each id must be present with the matching view
 * type or construction throws. No click listener is attached here, so the fragment sets the next
 * button's handler itself. unbind may run once; a second call throws.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChooseScorerFragment_ViewBinding implements Unbinder {
  private ChooseScorerFragment target;

  public ChooseScorerFragment_ViewBinding(ChooseScorerFragment target, View source) {
    this.target = target;

    // btnNext is bound as a TextView, so the layout's view with that id must be a TextView or a
    // subclass.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", TextView.class);
    target.chooseScorer = Utils.findRequiredViewAsType(source, R.id.chooseScorer, "field 'chooseScorer'", TextView.class);
    target.chooseBowler = Utils.findRequiredViewAsType(source, R.id.chooseBowler, "field 'chooseBowler'", TextView.class);
    target.chooseNonStriker = Utils.findRequiredViewAsType(source, R.id.chooseNonStriker, "field 'chooseNonStriker'", TextView.class);
    target.chooseStriker = Utils.findRequiredViewAsType(source, R.id.chooseStriker, "field 'chooseStriker'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseScorerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.chooseScorer = null;
    target.chooseBowler = null;
    target.chooseNonStriker = null;
    target.chooseStriker = null;
    target.recyclerView = null;
  }
}
