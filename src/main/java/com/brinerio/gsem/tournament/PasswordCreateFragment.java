/*
 * Screen for setting a tournament password or, when a PIN already exists, entering the existing
 * one, shown inside a parent fragment that implements PasswordCreateListener. onCreateView binds
 * the views and attaches the parent as listener. It then uses the "IS_PIN_EXIST" argument to show
 * either the new-user layout or the existing-user layout. Clicks go to small listener classes:
 * PasswordSubmitClickListener for next, ForgotPasswordClickListener, PrivacyPolicyClickListener
 * and TermsCheckboxClickListener. The forgot-password request goes through AppHelper.callApi, and
 * ForgotPasswordResponseListener hides the progress bar when it returns.
 */
package com.brinerio.gsem.tournament;

import android.support.v4.app.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinerio.dya.R;
import com.brinerio.gsem.WebViewActivity;
import com.brinerio.gsem.helpers.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordCreateFragment extends Fragment {

    /**
     * Package-visible so that the click listener classes in this package can read the inputs
     * directly.
     */
    EditText passwordInput, confirmPasswordInput, oldPasswordInput;

    private TextView nextButton, forgotPasswordView, privacyLink;
    private LinearLayout newUserLayout;
    LinearLayout existUserLayout;
    private ProgressBar progressBar;
    private CheckBox agreeCheckBox;
    PasswordCreateListener listener;
    /**
     * isPinExist mirrors which layout is shown, but it is set only when arguments exist; otherwise
     * it stays false and both layouts keep the visibility from the layout file.
     */
    boolean isSubmitting = false, isPinExist = false;
    /**
     * Tag passed to AppHelper.callApi along with the forgot-password request.
     */
    private String forgotPasswordTag = "createTournPassword";

    public PasswordCreateFragment() {
    }

    /**
     * Sends the device key and an empty USER_ID to the "Tournament" "forget-password" endpoint.
     * The progress bar is shown first and is hidden by ForgotPasswordResponseListener. A
     * JSONException from put is only logged, so the call still goes out with whatever fields were
     * added.
     */
    final void sendForgotPasswordRequest() {
        showProgress(true);
        JSONObject params = new JSONObject();

        try {
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            params.put("USER_ID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament",
                "forget-password",
                params.toString(),
                forgotPasswordTag, getActivity(),
                new ForgotPasswordResponseListener(this));
    }


    /**
     * Called by ForgotPasswordResponseListener after a successful request, before its toast
     * appears; the body does nothing.
     */
    final void onPinSent() {

    }

    /**
     * Casts the parent to PasswordCreateListener, so a parent lacking it fails with
     * ClassCastException when the view is created.
     */
    private void attachListener(Fragment fragment) {
        try {
            listener = (PasswordCreateListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() +
                    " must implement onTeamSelectListener");
        }

    }

    /**
     * GONE rather than INVISIBLE, so a hidden bar takes up no space in the layout.
     */
    void showProgress(boolean bVisibility) {
        progressBar.setVisibility(bVisibility ? View.VISIBLE : View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tournament_passwordcreate, container, false);
        passwordInput = rootView.findViewById(R.id.edtTmPassword);
        confirmPasswordInput = rootView.findViewById(R.id.edtTmConfirmPwd);
        nextButton = rootView.findViewById(R.id.txtTmPwdNext);
        oldPasswordInput = rootView.findViewById(R.id.oldpassword);
        forgotPasswordView = rootView.findViewById(R.id.forgotPassword);
        newUserLayout = rootView.findViewById(R.id.newUserLayout);
        existUserLayout = rootView.findViewById(R.id.existUserLayout);
        progressBar = rootView.findViewById(R.id.progress_bar);
        agreeCheckBox = rootView.findViewById(R.id.agreestatement);
        privacyLink = rootView.findViewById(R.id.btn_privacy_palice);
        privacyLink.setOnClickListener(new PrivacyPolicyClickListener(this));
        agreeCheckBox.setOnClickListener(new TermsCheckboxClickListener(this));

        // The listener must be attached before the next button can fire, which is why this runs
        // before the click handlers are set.
        attachListener(getParentFragment());

        if (getArguments() != null) {
            // getInt returns 0 for a missing key, so only the value 1 selects the existing-user
            // layout.
            if (getArguments().getInt("IS_PIN_EXIST") == 1) {
                isPinExist = true;
                newUserLayout.setVisibility(View.GONE);
                existUserLayout.setVisibility(View.VISIBLE);
            } else {
                isPinExist = false;
                newUserLayout.setVisibility(View.VISIBLE);
                existUserLayout.setVisibility(View.GONE);
            }
        }

        nextButton.setOnClickListener(new PasswordSubmitClickListener(this));
        forgotPasswordView.setOnClickListener(new ForgotPasswordClickListener(this));
        AppHelper.trackScreen(getActivity(), "Tournament Password Create");
        return rootView;
    }

    /**
     * Callbacks that the parent fragment implements to receive the result of this screen.
     */
    public interface PasswordCreateListener {

        void onPasswordCreated(String password, String confirmPassword);

        void onPasswordError(String errorMessage);
    }

    /**
     * Opens WebViewActivity on AppHelper.PRIVACY_URL, passing the address as the "url" extra.
     */
    public void privayPolicy() {

        String privacyUrl = AppHelper.PRIVACY_URL;
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", privacyUrl);
        startActivity(intent);
    }
}
