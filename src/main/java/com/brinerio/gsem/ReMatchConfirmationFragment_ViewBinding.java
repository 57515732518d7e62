/*
 * Binds the not-confirm button of ReMatchConfirmationFragment and keeps its view to attach a
 * ReMatchNotConfirmClickListener. On unbind it clears the field and removes that listener.
 */
package com.brinerio.gsem;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ReMatchConfirmationFragment_ViewBinding implements Unbinder {
  private ReMatchConfirmationFragment target;

  private View confirmView;

  public ReMatchConfirmationFragment_ViewBinding(final ReMatchConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws if btn_re_match_not_confirm is absent, and the cast then checks that it is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.btn_re_match_not_confirm, "field 'rematchNotConfirm' and method 'reMatchNotConfirm'");
    target.rematchNotConfirm = Utils.castView(view, R.id.btn_re_match_not_confirm, "field 'rematchNotConfirm'", TextView.class);
    confirmView = view;
    confirmView.setOnClickListener(new ReMatchNotConfirmClickListener(this, target));
  }

    @Override
    public void unbind() {
        ReMatchConfirmationFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rematchNotConfirm = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
