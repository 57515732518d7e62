/*
 * Fills UserMobileFragment's view fields from the inflated layout and attaches its click handlers,
 * and unbind reverses both. The constructor looks up each view by id; Utils fails with the given
 * description if a view is missing or has the wrong type. Six views also get a debouncing click
 * listener that holds this binding and the fragment. Those views are kept in private fields so
 * unbind can detach the listeners. unbind clears the fragment's 20 bound fields, so fragment code
 * that uses them must run between construction and unbind.
 */
package com.brinerio.gsem.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.brinerio.dya.R;

public class UserMobileFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills and later clears.
     */
    private UserMobileFragment target;

    /**
     * These six views received click listeners and are kept only so that unbind can remove those
     * listeners.
     */
    private View forgetPasswordView;
    private View verifyPasswordView;
    private View termsConditionsView;
    private View privacyPolicyView;
    private View problemsSigninView;
    private View goBackView;

    public UserMobileFragment_ViewBinding(final UserMobileFragment target, View source) {
        this.target = target;
        target.layoutAdminPassword = Utils.findRequiredViewAsType(source, R.id.layoutAdminPassword, "field 'layoutAdminPassword'", LinearLayout.class);
        target.adminPassword = Utils.findRequiredViewAsType(source, R.id.adminPassword, "field 'adminPassword'", EditText.class);
        // Clickable views go through findRequiredView and castView so that the untyped View stays
        // at hand for its listener; plain views use findRequiredViewAsType.
        View view = Utils.findRequiredView(source, R.id.passwordVerify, "field 'passwordVerify' and method 'verifyAdminPassword'");
        target.passwordVerify = Utils.castView(view, R.id.passwordVerify, "field 'passwordVerify'", TextView.class);
        verifyPasswordView = view;
        view.setOnClickListener(new VerifyPasswordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'forgetPassword'");
        target.forgetPassword = Utils.castView(view, R.id.forgetPassword, "field 'forgetPassword'", FrameLayout.class);
        forgetPasswordView = view;
        view.setOnClickListener(new ForgetPasswordClickListener(this, target));
        target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumberText, "field 'mobileNumber'", EditText.class);
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", TextView.class);
        target.resendOtpLayout = Utils.findRequiredViewAsType(source, R.id.resendOtpLayout, "field 'resendOtpLayout'", LinearLayout.class);
        target.otpPinNumber = Utils.findRequiredViewAsType(source, R.id.otpPin, "field 'otpPinNumber'", PinEntryEditText.class);
        target.otpBtnTxt = Utils.findRequiredViewAsType(source, R.id.otpBtnText, "field 'otpBtnTxt'", TextView.class);
        target.resendOtpBtnText = Utils.findRequiredViewAsType(source, R.id.resendOtpBtnText, "field 'resendOtpBtnText'", TextView.class);
        target.countDownTime = Utils.findRequiredViewAsType(source, R.id.countDownTime, "field 'countDownTime'", TextView.class);
        target.otpReadText = Utils.findRequiredViewAsType(source, R.id.otpReadText, "field 'otpReadText'", TextView.class);
        // Puts transitions_container into container; the fragment's transitionsContainer field for
        // the same view is set separately in initViews.
        target.container = Utils.findRequiredViewAsType(source, R.id.transitions_container, "field 'container'", FrameLayout.class);
        target.changeMobileNumber = Utils.findRequiredViewAsType(source, R.id.changeMobileNumber, "field 'changeMobileNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.termsConditions, "field 'termsConditions' and method 'termsConditions'");
        target.termsConditions = Utils.castView(view, R.id.termsConditions, "field 'termsConditions'", TextView.class);
        termsConditionsView = view;
        view.setOnClickListener(new TermsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.privayPolicy, "field 'privayPolicy' and method 'privayPolicy'");
        target.privayPolicy = Utils.castView(view, R.id.privayPolicy, "field 'privayPolicy'", TextView.class);
        privacyPolicyView = view;
        view.setOnClickListener(new PrivacyClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.problemsSignin, "field 'problemsSignin' and method 'problemsSignin'");
        target.problemsSignin = Utils.castView(view, R.id.problemsSignin, "field 'problemsSignin'", TextView.class);
        problemsSigninView = view;
        view.setOnClickListener(new ProblemsSigninClickListener(this, target));
        // The back arrow, whose click runs changeMobileClick.
        view = Utils.findRequiredView(source, R.id.goBack, "field 'goBack' and method 'changeMobileClick'");
        target.goBack = Utils.castView(view, R.id.goBack, "field 'goBack'", ImageView.class);
        goBackView = view;
        view.setOnClickListener(new ChangeMobileClickListener(this, target));
        target.countryCode = Utils.findRequiredViewAsType(source, R.id.countryCode, "field 'countryCode'", Spinner.class);
        target.layoutMobile = Utils.findRequiredViewAsType(source, R.id.layoutMobile, "field 'layoutMobile'", LinearLayout.class);
    }

    /**
     * Nulls the fragment's fields first and then detaches each listener, so the views no longer
     * point at listeners that hold the fragment. After this the fragment's view fields are null.
     */
    public void unbind() {
        UserMobileFragment target = this.target;

        target.layoutAdminPassword = null;
        target.adminPassword = null;
        target.passwordVerify = null;
        target.forgetPassword = null;
        target.mobileNumber = null;
        target.submitButton = null;
        target.resendOtpLayout = null;
        target.otpPinNumber = null;
        target.otpBtnTxt = null;
        target.resendOtpBtnText = null;
        target.countDownTime = null;
        target.otpReadText = null;
        target.container = null;
        target.changeMobileNumber = null;
        target.termsConditions = null;
        target.privayPolicy = null;
        target.problemsSignin = null;
        target.goBack = null;
        target.countryCode = null;
        target.layoutMobile = null;

        // Uses the saved view references, since the fragment fields were already cleared above.
        verifyPasswordView.setOnClickListener(null);
        verifyPasswordView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        termsConditionsView.setOnClickListener(null);
        termsConditionsView = null;
        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;
        problemsSigninView.setOnClickListener(null);
        problemsSigninView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
