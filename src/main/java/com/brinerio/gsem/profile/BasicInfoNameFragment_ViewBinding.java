/*
 * Wires the three views of a name-entry screen into a BasicInfoNameFragment's fields by resource
 * id, and clears them again on unbind. The constructor must run after the layout is inflated,
 * because each lookup fails when its id is missing from source or the view has another type.
 */
package com.brinerio.gsem.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class BasicInfoNameFragment_ViewBinding implements Unbinder {
    private BasicInfoNameFragment target;

    public BasicInfoNameFragment_ViewBinding(BasicInfoNameFragment target, View source) {
        this.target = target;

        target.fullName = Utils.findRequiredViewAsType(source,
                R.id.fullName, "field 'fullName'", EditText.class);
        target.submitInfo = Utils.findRequiredViewAsType(source,
                R.id.submitInfoBtn, "field 'submitInfo'", TextView.class);
        target.transitionsContainer = Utils.findRequiredViewAsType(source,
                R.id.transitions_container, "field 'transitionsContainer'", ViewGroup.class);
    }

  @Override
  public void unbind() {
    BasicInfoNameFragment target = this.target;
    // A second unbind call is rejected; the target is nulled first so the binding keeps no
    // reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullName = null;
    target.submitInfo = null;
    target.transitionsContainer = null;
  }
}
