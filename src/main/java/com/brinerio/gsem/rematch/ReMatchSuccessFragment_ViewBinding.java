/*
 * Looks up the success button, stores it in the fragment's rematchSuccess field and attaches a
 * click listener that holds this binding and the fragment; unbind nulls the target and that field,
 * and throws if the binding was already cleared.
 */
package com.brinerio.gsem.rematch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class ReMatchSuccessFragment_ViewBinding implements Unbinder {
  private ReMatchSuccessFragment target;

  private View successView;

  public ReMatchSuccessFragment_ViewBinding(ReMatchSuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the layout lacks btn_re_match_success; castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_re_match_success, "field 'rematchSuccess' and method 'rematchSuccess'");
    target.rematchSuccess = Utils.castView(view, R.id.btn_re_match_success, "field 'rematchSuccess'", TextView.class);
    successView = view;
    view.setOnClickListener(new RematchSuccessClickListener(this,target));

  }

  @Override
  public void unbind() {
    ReMatchSuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rematchSuccess = null;

  }
}
