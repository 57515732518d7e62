/*
 * Binds progressBarLay of an EditMatchDialogFragment to the view with that id and clears it again
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.brinerio.gsem.match;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class EditMatchDialogFragment_ViewBinding implements Unbinder {
  private EditMatchDialogFragment target;

  public EditMatchDialogFragment_ViewBinding(EditMatchDialogFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a LinearLayout.
    target.progressBarLay = Utils.findRequiredViewAsType(source, R.id.progressBarLay, "field 'progressBarLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMatchDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarLay = null;
  }
}
