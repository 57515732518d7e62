/*
 * Binds the additional-info layout: pageTitle and additionalInfo become fragment fields, addInfo
 * clicks go to submitAddlInfo and cancelScreen clicks go to cancel. unbind nulls both fields,
 * removes both listeners, and throws if it has already run.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

public class AdditionalInfoFragment_ViewBinding implements Unbinder {
    private AdditionalInfoFragment target;
    private View submitButtonView;
    private View cancelButtonView;

    public AdditionalInfoFragment_ViewBinding(AdditionalInfoFragment target, View source) {
        this.target = target;
        target.pageTitle = Utils.findRequiredViewAsType(source, R.id.pageTitle, "field 'pageTitle'", TextView.class);
        target.additionalInfo = Utils.findRequiredViewAsType(source, R.id.additionalInfo, "field 'additionalInfo'", EditText.class);

        // The buttons fill no fragment fields, and their views are kept only so unbind can remove
        // their listeners.
        submitButtonView = Utils.findRequiredView(source, R.id.addInfo, "method 'submitAddlInfo'");
        submitButtonView.setOnClickListener(new SubmitAddlInfoClickListener(this, target));

        cancelButtonView = Utils.findRequiredView(source, R.id.cancelScreen, "method 'cancel'");
        cancelButtonView.setOnClickListener(new AdditionalInfoCancelClickListener(this, target));
    }

    @Override
    public void unbind() {
        AdditionalInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageTitle = null;
        target.additionalInfo = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
