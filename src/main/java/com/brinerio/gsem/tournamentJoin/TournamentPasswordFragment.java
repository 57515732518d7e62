/*
 * PIN step of the join flow: onCreateView binds the form, attaches click handlers that share this
 * fragment's fields, and chooses the form from IS_PIN_EXIST. PasswordSubmitClickListener reads the
 * three text fields, existUserLayout, agreedToTerms, pinExists and tournamentIdText and reports to
 * listener, while TermsCheckClickListener flips agreedToTerms. The forgot-password link sends a
 * request through AppHelper.callApi, and ForgotPasswordCallback hides the progress bar again when
 * the reply arrives. The parent must implement TournamentPasswordListener, which is checked when
 * the view is created.
 */
package com.brinerio.gsem.tournamentJoin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

/**
 * This is the PIN step. It shows the login form when IS_PIN_EXIST is 1 and the create-PIN form
 * otherwise. The fragment from getParentFragment() must implement TournamentPasswordListener.
 */
public class TournamentPasswordFragment extends Fragment {
    EditText newPassword;
    EditText confirmPassword;
    EditText oldPassword;
    private TextView submitButton;
    private TextView forgotPasswordView;
    private TextView privacyPolicyView;
    private TextView headerText;
    private LinearLayout newUserLayout;
    LinearLayout existUserLayout;
    private ProgressBar progressBar;
    TournamentPasswordFragment.TournamentPasswordListener listener;
    /**
     * Starts false, matching an unticked box; in the shown code only TermsCheckClickListener
     * changes it.
     */
    boolean agreedToTerms = false;
    private CheckBox agreeCheckBox;
    /**
     * Both ids come from the TOURNAMENT_ID argument, which defaults to 0; the text form is what
     * the listener receives, and it stays null when there are no arguments.
     */
    public int tournamentId;
    public String tournamentIdText;
    /**
     * True only when IS_PIN_EXIST is exactly 1; it is passed on to onTermsChanged.
     */
    boolean pinExists = false;
    /**
     * Tag sent along with the forget-password API call.
     */
    private String requestTag = "tournamentJoinPassword";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_tournament_passwordcreate, viewGroup, false);
        newPassword = rootView.findViewById(R.id.edtTmPassword);
        confirmPassword = rootView.findViewById(R.id.edtTmConfirmPwd);
        submitButton = rootView.findViewById(R.id.txtTmPwdNext);
        oldPassword = rootView.findViewById(R.id.oldpassword);
        forgotPasswordView = rootView.findViewById(R.id.forgotPassword);
        newUserLayout = rootView.findViewById(R.id.newUserLayout);
        existUserLayout = rootView.findViewById(R.id.existUserLayout);
        progressBar = rootView.findViewById(R.id.progress_bar);
        agreeCheckBox = rootView.findViewById(R.id.agreestatement);
        privacyPolicyView = rootView.findViewById(R.id.btn_privacy_palice);
        headerText = rootView.findViewById(R.id.loginHead);
        headerText.setText("Login to join tournament");
        privacyPolicyView.setOnClickListener(new PrivacyPolicyClickListener(TournamentPasswordFragment.this));
        agreeCheckBox.setOnClickListener(new TermsCheckClickListener(TournamentPasswordFragment.this));
        // Bound before the arguments are read, so a parent without TournamentPasswordListener
        // throws before the form is set up.
        setTeamSelectListener(TournamentPasswordFragment.this.getParentFragment());
        if (getArguments() != null) {
            tournamentId = TournamentPasswordFragment.this.getArguments().getInt("TOURNAMENT_ID", 0);
            tournamentIdText = String.valueOf(tournamentId);
            // getInt without a default returns 0 when the key is absent, which selects the
            // create-PIN form.
            int isPinExist = TournamentPasswordFragment.this.getArguments().getInt("IS_PIN_EXIST");
            if (isPinExist == 1) {
                pinExists = true;
                // The visibility of existUserLayout is what PasswordSubmitClickListener checks to
                // decide which form to validate.
                newUserLayout.setVisibility(View.GONE);
                existUserLayout.setVisibility(View.VISIBLE);
            } else {
                pinExists = false;
                newUserLayout.setVisibility(View.VISIBLE);
                existUserLayout.setVisibility(View.GONE);
            }
        }
        submitButton.setOnClickListener(new PasswordSubmitClickListener(TournamentPasswordFragment.this, rootView));
        forgotPasswordView.setOnClickListener(new ForgotPasswordClickListener(TournamentPasswordFragment.this));
        AppHelper.trackScreen(getActivity(), "Tournament Join Password Create");
        return rootView;
    }

    /**
     * Casts the parent and rethrows a failed cast with a readable message; a null parent casts
     * without error and leaves listener null.
     */
    private void setTeamSelectListener(Fragment fragment) {
        try {
            listener = (TournamentPasswordFragment.TournamentPasswordListener) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString() + " must implement onTeamSelectListener");
        }
    }

    final void onPinSent() {
    }

    /**
     * Called with true before the forget-password request and with false by every
     * ForgotPasswordCallback outcome.
     */
    void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends DEVICE_KEY and an empty USER_ID to the Tournament forget-password endpoint. A
     * JSONException while building the request is only logged, and the request is still sent with
     * whatever keys were already put.
     */
    final void forgotPassword() {
        showProgress(true);
        JSONObject request = new JSONObject();
        try {
            request.put("DEVICE_KEY", AppHelper.getDeviceKey(getActivity()));
            request.put("USER_ID", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament", "forget-password", request.toString(), requestTag, getActivity(), new ForgotPasswordCallback(TournamentPasswordFragment.this));
    }

    /**
     * Opens AppHelper.PRIVACY_URL in WebViewActivity under the "url" extra.
     */
    public void privayPolicy() {
        String privacyUrl = AppHelper.PRIVACY_URL;
        Intent privacyIntent = new Intent(getActivity(), WebViewActivity.class);
        privacyIntent.putExtra("url", privacyUrl);
        startActivity(privacyIntent);
    }

    /**
     * onTermsChanged serves the existing-PIN login and onPasswordCreated serves a new PIN; both
     * receive the tournament id as text and a PIN already checked to be four characters long.
     */
    public interface TournamentPasswordListener {
        void onTermsChanged(String pin, boolean pinExists, String tournamentId);

        void onPasswordCreated(String newPassword, String confirmPassword, String tournamentId);
    }
}
