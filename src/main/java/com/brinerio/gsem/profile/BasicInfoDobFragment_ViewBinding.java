package com.brinerio.gsem.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds txtDob, dobImage and linearCenterDob by id. transitionsContainer is not bound here; the
 * fragment looks it up itself.
 */
public class BasicInfoDobFragment_ViewBinding implements Unbinder {
    private BasicInfoDobFragment target;

    public BasicInfoDobFragment_ViewBinding(BasicInfoDobFragment basicInfoDobFragment, View view) {
        this.target = basicInfoDobFragment;
        basicInfoDobFragment.txtDob = d_2.b(view, R.id.dob, "field 'txtDob'", TextView.class);
        basicInfoDobFragment.dobImage = d_2.b(view, R.id.dobImage, "field 'dobImage'", ImageView.class);
        basicInfoDobFragment.linearCenterDob = d_2.b(view, R.id.linearCenterDob, "field 'linearCenterDob'", LinearLayout.class);
    }
}
