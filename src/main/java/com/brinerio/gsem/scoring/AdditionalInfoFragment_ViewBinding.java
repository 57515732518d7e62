package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.d_2;

import com.brinerio.dya.R;

/**
 * Binds the title and input fields, plus the submit and cancel click handlers.
 */
public class AdditionalInfoFragment_ViewBinding implements Unbinder {
    private AdditionalInfoFragment target;
    private View submitButtonView;
    private View cancelButtonView;

    public AdditionalInfoFragment_ViewBinding(AdditionalInfoFragment target, View source) {
        this.target = target;
        target.pageTitle = d_2.b(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        target.additionalInfo = d_2.b(source, R.id.additionalInfo, "field 'additionalInfo'", EditText.class);

        submitButtonView = d_2.a(source, R.id.addInfo, "method 'submitAddlInfo'");
        submitButtonView.setOnClickListener(new SubmitAddlInfoClickListener(this, target));

        cancelButtonView = d_2.a(source, R.id.cancelScreen, "method 'cancel'");
        cancelButtonView.setOnClickListener(new CancelClickListener2(this, target));
    }
}
