/*
 * Binds the fragment's layoutSkills field to the LinearLayout with id layoutSkills once its layout
 * is inflated, and clears that field again on unbind.
 */
package com.brinerio.gsem.profile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class BasicInfoPlayerFragment_ViewBinding implements Unbinder {
    private BasicInfoPlayerFragment target;

    public BasicInfoPlayerFragment_ViewBinding(BasicInfoPlayerFragment target, View source) {
        this.target = target;

        target.layoutSkills = Utils.findRequiredViewAsType(source,
                R.id.layoutSkills, "field 'layoutSkills'", LinearLayout.class);
    }

  @Override
  public void unbind() {
    BasicInfoPlayerFragment target = this.target;
    // Unbinding twice throws; the target reference is dropped before its field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutSkills = null;
  }
}
