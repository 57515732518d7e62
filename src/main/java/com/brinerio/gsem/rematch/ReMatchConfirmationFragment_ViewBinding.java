/*
 * Binds the two confirmation buttons of ReMatchConfirmationFragment: each view is looked up, cast
 * into the fragment's TextView field and given a click listener that holds both this binding and
 * the fragment. The views are also kept here so that unbind can detach those listeners.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ReMatchConfirmationFragment_ViewBinding implements Unbinder {
  private ReMatchConfirmationFragment target;

  private View notConfirmView;

  private View confirmView;

  public ReMatchConfirmationFragment_ViewBinding(ReMatchConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_re_match_not_confirm, "field 'rematchNotConfirm' and method 'reMatchNotConfirm'");
    target.rematchNotConfirm = Utils.castView(view, R.id.btn_re_match_not_confirm, "field 'rematchNotConfirm'", TextView.class);
    notConfirmView = view;
    view.setOnClickListener(new NotConfirmClickListener(this,target));

    view = Utils.findRequiredView(source, R.id.btn_re_match_confirm, "field 'rematchConfirm' and method 'reMatchConfirm'");
    target.rematchConfirm = Utils.castView(view, R.id.btn_re_match_confirm, "field 'rematchConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new ConfirmClickListener(this,target));

  }

  @Override
  public void unbind() {
    ReMatchConfirmationFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are cleared and both button listeners are detached.
    target.rematchNotConfirm = null;
    target.rematchConfirm = null;

    notConfirmView.setOnClickListener(null);
    notConfirmView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

  }
}
