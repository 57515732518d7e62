package com.brinerio.gsem.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brinerio.dya.R;

/**
 * Assigns the fragment's name field, submit button and transitions container from the inflated
 * source view, so those fields must stay visible to this class.
 */
public class BasicInfoNameFragment_ViewBinding implements Unbinder {
    private BasicInfoNameFragment target;

    public BasicInfoNameFragment_ViewBinding(BasicInfoNameFragment target, View source) {
        this.target = target;

        target.fullName = Utils.b(source,
                R.id.fullName, "field 'fullName'", EditText.class);
        target.submitInfo = Utils.b(source,
                R.id.submitInfoBtn, "field 'submitInfo'", TextView.class);
        target.transitionsContainer = Utils.b(source,
                R.id.transitions_container, "field 'transitionsContainer'", ViewGroup.class);
    }
}
