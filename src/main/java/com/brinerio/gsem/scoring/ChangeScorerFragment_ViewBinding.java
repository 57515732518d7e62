/*
 * Wires a ChangeScorerFragment to its inflated layout. The constructor stores the RecyclerView
 * into the fragment and routes taps on the next button to scorerSelected, and unbind reverses
 * both. Construction must come before unbind, and unbind works only once.
 */
package com.brinerio.gsem.scoring;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ChangeScorerFragment_ViewBinding implements Unbinder {
  private ChangeScorerFragment target;

  private View btnNextView;

  public ChangeScorerFragment_ViewBinding(final ChangeScorerFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'scorerSelected'");
    btnNextView = view;
    // Debounced listener, so a burst of taps delivers a single scorerSelected call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scorerSelected();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeScorerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
