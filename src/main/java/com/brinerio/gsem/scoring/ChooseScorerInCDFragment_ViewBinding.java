/*
 * Looks up the required RecyclerView in the inflated layout and stores it into the fragment.
 * unbind nulls it and marks the binding cleared, so calling unbind twice throws
 * IllegalStateException.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChooseScorerInCDFragment_ViewBinding implements Unbinder {
  private ChooseScorerInCDFragment target;

  public ChooseScorerInCDFragment_ViewBinding(ChooseScorerInCDFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseScorerInCDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
