/*
 * ButterKnife view binding for BasicInfoGenderFragment: the constructor finds the three option
 * layouts by id and writes them into the fragment's fields, and unbind drops the reference to the
 * fragment.
 */
package com.brinerio.gsem.profile;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class BasicInfoGenderFragment_ViewBinding implements Unbinder {
    private BasicInfoGenderFragment target;

    public BasicInfoGenderFragment_ViewBinding(BasicInfoGenderFragment basicInfoGenderFragment, View view) {
        this.target = basicInfoGenderFragment;
        // findRequiredViewAsType throws if an id is absent from the inflated layout or the view is
        // not a FrameLayout, naming the field in its message.
        basicInfoGenderFragment.maleImageLayout = Utils.findRequiredViewAsType(view, R.id.maleImageLayout, "field 'maleImageLayout'", FrameLayout.class);
        basicInfoGenderFragment.femaleImageLayout = Utils.findRequiredViewAsType(view, R.id.femaleImageLayout, "field 'femaleImageLayout'", FrameLayout.class);
        basicInfoGenderFragment.transImageLayout = Utils.findRequiredViewAsType(view, R.id.transImageLayout, "field 'transImageLayout'", FrameLayout.class);
    }

  @Override
  public void unbind() {
    BasicInfoGenderFragment target = this.target;
    // After the first unbind, target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
