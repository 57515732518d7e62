/*
 * Sign-in screen that takes a mobile number and country code, asks the server for a one-time code,
 * checks it, and has an admin-password branch. onCreateView binds the views through ButterKnife
 * and wires the listeners. It then reveals the number fields after a second, starts generating a
 * referral link and loads the country list. Submitting sends send-otp, and a completed pin sends
 * check-otp. Replies go to callback objects built with this fragment, and the non-private methods
 * such as showOtpScreen and onOtpReceived let code outside this class move the screen between
 * states. changeMobileClick undoes the code-entry state so that a new number can be entered.
 */
package com.brinerio.gsem.profile;

import android.support.v4.app.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.transitionseverywhere.TransitionManager;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.brinerio.dya.R;
import com.brinerio.gsem.ConnectivityContextWrapper;
import com.brinerio.gsem.WebViewActivity;
import com.brinerio.gsem.helpers.AppHelper;

import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserMobileFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    LinearLayout layoutAdminPassword;
    EditText adminPassword;
    TextView passwordVerify;
    FrameLayout forgetPassword;
    EditText mobileNumber;
    TextView submitButton;
    LinearLayout resendOtpLayout;
    PinEntryEditText otpPinNumber;
    TextView otpBtnTxt;
    TextView resendOtpBtnText;
    TextView countDownTime;
    TextView otpReadText;
    /**
     * Set in initViews by findViewById on the same id that the binding puts into container. The
     * binding never fills this field, so transitions rely on initViews having run.
     */
    ViewGroup transitionsContainer;
    FrameLayout container;
    TextView changeMobileNumber;
    TextView termsConditions;
    TextView privayPolicy;
    TextView problemsSignin;
    ImageView goBack;
    Spinner countryCode;
    LinearLayout layoutMobile;
    ProgressDialog progressDialog;
    SharedPreferences prefs;
    /**
     * Position of the India entry in countryCodes, used as the spinner's first selection; it stays
     * 0, the first entry, if no entry's Value is India.
     */
    int indiaIndex = 0;
    String tag = "userMobileFragment";
    boolean otpSent = false;
    private CountDownTimer countDownTimer;
    /**
     * Short link from the Branch callback; it stays null until generation succeeds, and sendOtp
     * sends whatever it holds at that time.
     */
    private String referralLink;
    /**
     * The host activity, cast in onAttach; attaching fails unless the activity implements
     * OtpVerifiedListener.
     */
    OtpVerifiedListener listener;
    String lastInput = "";
    /**
     * Sent as USER_ID by the forget-password and admin-password requests; it stays 0 unless code
     * outside this class sets it.
     */
    int userId = 0;
    /**
     * ANDROID_ID, read in initViews and sent as DEVICE_ID in send-otp and check-otp.
     */
    private String deviceId;
    CountryCodeAdapter countryAdapter;
    /**
     * Code/Value pairs parsed in onCreateView. The spinner's adapter shows this same list, so a
     * spinner position maps to the pair at the same index.
     */
    List<StringPair> countryCodes = new ArrayList<>();
    /**
     * Describes an invite with a Branch universal object and link properties, then asks Branch for
     * a short URL asynchronously. Only a success callback writes referralLink. It reads prefs, so
     * onCreateView must set prefs before calling it.
     */
    private void createBranchShareLink() {
        io.branch.indexing.BranchUniversalObject universalObject = new io.branch.indexing.BranchUniversalObject();
        universalObject.setCanonicalIdentifier("app/launch");
        universalObject.setTitle(AppHelper.getAppName(getContext()) + " Invite");
        universalObject.setContentDescription("Join and Earn rewards.");

        universalObject.setContentImageUrl("http://www.brand.example/images/logo.png");
        universalObject.setContentIndexingMode(io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        io.branch.referral.util.ContentMetadata analyticsObject =
                new io.branch.referral.util.ContentMetadata();
        analyticsObject.addCustomMetadata("install", "true");
        universalObject.setContentMetadata(analyticsObject);
        io.branch.referral.util.LinkProperties lp = new io.branch.referral.util.LinkProperties();
        lp.setChannel("facebook");
        lp.setFeature("sharing");
        lp.addTag("refer and earn");
        lp.setCampaign("new user");
        lp.addControlParameter("$desktop_url", AppHelper.WEBSITE_URL);
        lp.addControlParameter("mobile", prefs.getString("MOBILE", "-"));
        // The current time in milliseconds, so this parameter differs from one call to the next.
        lp.addControlParameter("custom_random", Long.toString(Calendar.getInstance().getTimeInMillis()));
        universalObject.generateShortUrl(getActivity().getApplicationContext(),
                lp,
                (url, error) -> {
                    if (error == null) {
                        referralLink = url;

                        Log.i("BRANCH SDK", "got my branch link to share: " + url);
                    }
                });
    }

    /**
     * Serializes the typed number and userId with JSONObject; if that throws, json stays empty and
     * the request is still sent. The reply goes to ToastResponseCallback, and no progress dialog
     * is shown for it.
     */
    private void sendForgetPasswordRequest() {
        JSONObject jsonObject;
        String json = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("MOBILE_NUMBER", mobileNumber.getText().toString());
            jsonObject.put("USER_ID", userId);
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppHelper.callApi("Tournament",
                "forget-password", json, tag,
                getActivity(), new ToastResponseCallback(UserMobileFragment.this));
    }

    private void showMobileFieldsDelayed() {
        // The Handler is created on the calling thread, here the main thread from onCreateView, so
        // the reveal runs on the UI thread after 1000 ms.
        new Handler().postDelayed(() -> {
            TransitionManager.beginDelayedTransition(transitionsContainer);
            mobileNumber.setVisibility(View.VISIBLE);
            countryCode.setVisibility(View.VISIBLE);
        }, 1000);
    }

    /**
     * Shows submit once the text has at least five characters, all of them digits. matches needs
     * the whole string to fit, so "98765" passes while "98a76" and "9876" do not. At exactly 15
     * digits the keyboard is also hidden. This method only shows the button and never hides it.
     */
    final void onMobileNumberEntered() {
        String input = mobileNumber.getText().toString();
        if (input.length() >= 5 && input.matches("^[0-9]*$")) {
            if (input.length() == 15) {
                AppHelper.hideKeyboard(getActivity(), getActivity().getWindow().getDecorView());
            }
            TransitionManager.beginDelayedTransition(transitionsContainer);
            submitButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the send-otp body by joining strings from deviceId, referralLink, the typed number
     * and the code of the selected country. countryCodes must not be empty, because the spinner
     * position indexes it.
     */
    private void sendOtp() {
        progressDialog.show();
        AppHelper.callApi("AA",
                "send-otp", "{\"DEVICE_ID\":\""
                        + deviceId + "\",\"REFERRAL_CODE\":\"" + referralLink + "\",\"MOBILE_NUMBER\":\""
                        + mobileNumber.getText().toString()
                        + "\",\"COUNTRY_CODE\":\"" + countryCodes.get(countryCode.getSelectedItemPosition()).getFirst() + "\"}",
                tag, getActivity(), new UserCheckCallback(UserMobileFragment.this));
    }

    /**
     * Same body as sendOtp but without REFERRAL_CODE, and the reply goes to OtpResendCallback. The
     * running countdown is cancelled first so it stops while a new code is requested.
     */
    private void resendOtp() {
        progressDialog.show();
        cancelCountdown();
        AppHelper.callApi("AA",
                "send-otp", "{\"DEVICE_ID\":\""
                        + deviceId + "\",\"MOBILE_NUMBER\":\""
                        + mobileNumber.getText().toString()
                        + "\",\"COUNTRY_CODE\":\"" + countryCodes.get(countryCode.getSelectedItemPosition()).getFirst() + "\"}", tag,
                getActivity(), new OtpResendCallback(UserMobileFragment.this));
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound views, and before any transition,
     * since it sets transitionsContainer.
     */
    private void initViews(View view) {
        deviceId = Settings.Secure.getString(getActivity()
                        .getContentResolver(),
                Settings.Secure.ANDROID_ID);

        submitButton.setVisibility(View.GONE);
        transitionsContainer = view.findViewById(R.id.transitions_container);
        mobileNumber.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                onMobileNumberEntered();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
        mobileNumber.addTextChangedListener(new MobileNumberTextWatcher(UserMobileFragment.this));
        // Once the pin is complete, the keyboard is hidden, and a second later the code is
        // verified and the manual verify button replaces the countdown texts.
        otpPinNumber.setOnPinEnteredListener(pin -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(otpPinNumber.getWindowToken(), 0);
            new Handler().postDelayed(() -> {
                verifyOtp();
                showOtpButton();
            }, 1000);
        });

        // Manual path, which calls the same verifyOtp as the automatic pin-complete path.
        otpBtnTxt.setOnClickListener(v -> verifyOtp());
        // Submit and resend both check connectivity first; when offline they show only a toast and
        // send nothing.
        submitButton.setOnClickListener(v -> {
            if (isNetworkAvailable()) {
                // Makes the back arrow available, so changeMobileClick can undo the code-entry
                // state.
                goBack.setVisibility(View.VISIBLE);
                sendOtp();
            } else {
                Toast.makeText(getActivity(), "No Network", Toast.LENGTH_SHORT).show();
            }
        });
        resendOtpBtnText.setOnClickListener(v -> {
            if (isNetworkAvailable()) {
                resendOtp();
            } else {
                Toast.makeText(getActivity(), "No Network", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onViewsReady() {
    }

    private void showOtpButton() {
        TransitionManager.beginDelayedTransition(transitionsContainer);
        otpBtnTxt.setVisibility(View.VISIBLE);
        countDownTime.setVisibility(View.GONE);
        otpReadText.setVisibility(View.GONE);
    }

    final void onOtpScreenShown() {
    }

    /**
     * 30000 ms in 1000 ms steps, so about 30 ticks. Only the most recent timer is kept in
     * countDownTimer for cancelCountdown.
     */
    final void startCountdown() {
        otpReadText.setText(R.string.verify_text);
        otpReadText.setVisibility(View.VISIBLE);
        countDownTime.setVisibility(View.VISIBLE);
        countDownTimer = new OtpCountDownTimer(UserMobileFragment.this, 30000L, 1000L);
        countDownTimer.start();
    }

    /**
     * Disables the verify button before sending, so it ignores taps while the request is out. The
     * body carries deviceId, the number and the entered pin.
     */
    private void verifyOtp() {
        otpBtnTxt.setEnabled(false);
        progressDialog.show();
        AppHelper.callApi("AA", "check-otp",
                "{\"DEVICE_ID\":\"" + deviceId + "\",\"MOBILE_NUMBER\":\"" + mobileNumber.getText().toString() + "\",\"CODE\":\"" + otpPinNumber.getText().toString() + "\"}", tag,
                getActivity(), new OtpVerifyCallback(UserMobileFragment.this));
    }

    final void onOtpReceived(String otp) {
        otpPinNumber.setText(otp);
        countDownTime.setVisibility(View.GONE);
        otpReadText.setVisibility(View.GONE);
    }

    /**
     * The null check covers calls made before the first startCountdown, when no timer exists yet.
     */
    void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    boolean isNetworkAvailable() {
        return new ConnectivityContextWrapper(getActivity()).isNetworkAvailable();
    }

    void hideMobileLayout() {
        TransitionManager.beginDelayedTransition(transitionsContainer);
        layoutMobile.setVisibility(View.GONE);
        mobileNumber.setVisibility(View.GONE);
        countryCode.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
    }

    /**
     * Hides the number fields, starts the countdown, and shows the pin field and resend button a
     * second later. An exception here is shown as a toast instead of being thrown.
     */
    void showOtpScreen() {
        try {
            hideMobileLayout();
            startCountdown();
            new Handler().postDelayed(() -> {
                TransitionManager.beginDelayedTransition(transitionsContainer);
                otpPinNumber.setVisibility(View.VISIBLE);
                resendOtpBtnText.setVisibility(View.VISIBLE);
            }, 1000);
            onOtpScreenShown();
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(
                R.layout.activity_mobile, viewGroup, false);
        // Fills the view fields through UserMobileFragment_ViewBinding and attaches its click
        // handlers; everything below uses those fields.
        ButterKnife.bind(this, view);
        prefs = getActivity().getSharedPreferences(
                AppHelper.PREFS_NAME,
                Context.MODE_PRIVATE);
        // Creates the dialog once and dismisses it at once; later requests call show() on this
        // same instance.
        progressDialog = ProgressDialog.show(getActivity(), "", "Loading...", true);
        progressDialog.dismiss();
        initViews(view);
        onViewsReady();
        showMobileFieldsDelayed();
        createBranchShareLink();
        // Parses the CountryCode entries into Code/Value pairs. A JSONException stops the parsing,
        // and the pairs read so far are kept.
        try {
            JSONObject jsonObject = new JSONObject(CountryCodes.countryCodesJson);
            JSONArray jsonArray = jsonObject.getJSONArray("CountryCode");
            for (int k = 0; k < jsonArray.length(); k++) {
                JSONObject object = jsonArray.getJSONObject(k);
                StringPair stringPair = new StringPair();
                stringPair.setFirst(object.getString("Code"));
                stringPair.setSecond(object.getString("Value"));
                // The match ignores case and the last match wins; for example, if India is the
                // 100th entry, indiaIndex becomes 99.
                if (object.getString("Value").equalsIgnoreCase("India")) {
                    indiaIndex = k;
                }
                countryCodes.add(stringPair);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Built after the list is filled, so the spinner sees every parsed entry and
        // setSelection(indiaIndex) is in range.
        countryAdapter = new CountryCodeAdapter(getActivity(), R.layout.custom_spinner_country_codes, countryCodes, "MOBILE");
        countryAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        countryCode.setAdapter(countryAdapter);
        countryCode.setSelection(indiaIndex);
        AppHelper.trackScreen(getActivity().getApplicationContext(), "User Mobile ");
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails the attach at once rather than later, when listener would be used.
        if (!(activity instanceof OtpVerifiedListener)) {
            throw new RuntimeException(activity.toString() + " must implement LiveScoreDialogInterface");
        }
        listener = (OtpVerifiedListener) activity;
    }

    /**
     * This callback and the three below satisfy the connection and location interfaces and do
     * nothing.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    /**
     * Undoes the code-entry state: it stops the countdown, shows the number fields and submit
     * again, clears the pin, and hides the code, resend, verify and admin-password views. goBack
     * becomes INVISIBLE, so it keeps its space in the layout.
     */
    public void changeMobileClick() {
        cancelCountdown();
        TransitionManager.beginDelayedTransition(transitionsContainer);
        layoutMobile.setVisibility(View.VISIBLE);
        mobileNumber.setVisibility(View.VISIBLE);
        countryCode.setVisibility(View.VISIBLE);
        countDownTime.setVisibility(View.GONE);
        otpReadText.setVisibility(View.GONE);
        resendOtpLayout.setVisibility(View.GONE);
        submitButton.setVisibility(View.VISIBLE);
        otpBtnTxt.setVisibility(View.GONE);
        otpPinNumber.setVisibility(View.GONE);
        changeMobileNumber.setVisibility(View.GONE);
        otpPinNumber.setText("");
        goBack.setVisibility(View.INVISIBLE);
        layoutAdminPassword.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be cancelled, so only Yes sends the request and only No closes it.
     */
    public void forgetPassword() {
        new AlertDialog.Builder(getContext())
                .setTitle("Forget Password")
                .setMessage("Your password will be sent to your Register mobile number")
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> sendForgetPasswordRequest())
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.cancel()).show();
    }

    public void privayPolicy() {
        String url = AppHelper.PRIVACY_URL;
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * If no app can handle the send intent, starting the chooser throws ActivityNotFoundException,
     * which is shown as a toast.
     */
    public void problemsSignin() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"android@brand.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Problem logging in");
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void termsConditions() {
        String url = AppHelper.TERMS_URL;
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Empty input shows a toast and sends nothing; otherwise userId and the typed PIN go to
     * password-verification, with AdminPasswordCallback handling the reply.
     */
    public void verifyAdminPassword() {
        if (adminPassword.getText().toString().length() == 0) {
            Toast.makeText(getActivity(), "Incorrect Password", Toast.LENGTH_SHORT).show();
        } else {
            progressDialog.show();
            String json = "";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("USER_ID", userId);
                jsonObject.put("PIN", adminPassword.getText().toString());
                json = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppHelper.callApi("Tournament",
                    "password-verification",
                    json, tag,
                    getActivity(), new AdminPasswordCallback(UserMobileFragment.this));
        }
    }

    /**
     * Contract the host activity must implement; onAttach enforces it.
     */
    public interface OtpVerifiedListener {
        void onStepNameReceived(String json);
    }
}
