/*
 * ButterKnife view binding for BasicInfoDobFragment: the constructor finds the fragment's bound
 * views by id and assigns them to its package-private fields, and unbind drops the reference to
 * the fragment.
 */
package com.brinerio.gsem.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class BasicInfoDobFragment_ViewBinding implements Unbinder {
    private BasicInfoDobFragment target;

    public BasicInfoDobFragment_ViewBinding(BasicInfoDobFragment basicInfoDobFragment, View view) {
        this.target = basicInfoDobFragment;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type,
        // naming the field in the message.
        basicInfoDobFragment.txtDob = Utils.findRequiredViewAsType(view, R.id.dob, "field 'txtDob'", TextView.class);
        basicInfoDobFragment.dobImage = Utils.findRequiredViewAsType(view, R.id.dobImage, "field 'dobImage'", ImageView.class);
        basicInfoDobFragment.linearCenterDob = Utils.findRequiredViewAsType(view, R.id.linearCenterDob, "field 'linearCenterDob'", LinearLayout.class);
    }

  @Override
  public void unbind() {
    BasicInfoDobFragment target = this.target;
    // Once target is nulled, a second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
