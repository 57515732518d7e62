/*
 * Runs the signup profile flow as a sequence of fragments in one container. A step name, from the
 * launching intent or from the server, picks the fragment to show, and each fragment's submit
 * callback posts its value through AppHelper.callApi with a callback object that handles the
 * reply. Values already entered are kept in fields so a step shown again is prefilled, and
 * currentStep records where Back should lead, since steps are not put on the fragment back stack.
 * The DASHBOARD step and onDone leave for TabbedDashboardActivity. Setup also checks Play Services
 * for a location client, requests location permission and registers a connectivity receiver.
 */
package com.brinerio.gsem.profile;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.TimeoutError;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.NetworkChangeReceiver;
import com.brinerio.gsem.TabbedDashboardActivity;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.quickmatch.AddBadgeFragment;
import com.brinerio.gsem.utils.ImageRequestManager;

import io.branch.referral.Branch;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseActivity implements
        BasicInfoGenderFragment.OnGenderSubmitListener,
        BasicInfoDobFragment.OnDobSubmitListener,
        BasicInfoPlayerFragment.SkillsSubmitListener,
        BasicInfoLocationFragment.LocationSubmitListener,
        BasicInfoNameFragment.NameSubmitListener,
        BasicInfoImageFragment.ImageSubmitListener,
        UserMobileFragment.OtpVerifiedListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        AddBadgeFragment.OnAddBadgeDoneListener {

    /**
     * Built only when checkPlayServices succeeds in onCreate or when the Play Services dialog
     * returns RESULT_OK; otherwise it stays null, which is why onActivityResult checks it before
     * connecting.
     */
    private GoogleApiClient apiClient;
    /**
     * Request code given to the Play Services error dialog; onActivityResult reacts only to a
     * result carrying this code.
     */
    private int playServicesRequestCode = 200;
    /**
     * Request code passed with the fine-location permission request made in onCreate.
     */
    final int locationRequestCode = 10001;
    /**
     * Step that Back leads to, read by onBackPressed: GENDER, DOB and PLAYER_STATUS each rebuild
     * that fragment, and an empty or other value asks whether to close. onStepNameReceived sets it
     * to the step before the one it shows.
     */
    String currentStep = "";
    SharedPreferences prefs;
    ProgressDialog progressDialog;
    /**
     * Registered for connectivity broadcasts in onCreate and unregistered in onDestroy.
     */
    NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver();

    /**
     * Fragment last placed, or about to be placed, in fragment_container; onBackPressed sets it to
     * null on the close-dialog path so no transaction runs.
     */
    Fragment currentFragment;

    /**
     * Answers kept across steps so a step shown again is prefilled: gender and dateOfBirth come
     * from parseResponseData or the submit callbacks, fullName only from onNameSubmitted.
     */
    private String gender = "";
    String dateOfBirth = "";
    private String fullName = "";
    private String referrerCode;

    /**
     * Skill flags such as IS_BATSMAN mapped to 1; only keys that are set appear. onSkillsSubmitted
     * replaces the whole map with the one the fragment hands over.
     */
    Map<String, Integer> playerSkills = new HashMap<>();

    /**
     * Tag given to every AppHelper.callApi request here; onPause cancels requests with this tag in
     * RequestManager's queue when the activity finishes.
     */
    String TAG = "HomeActivity";

    /**
     * Returns true only when Play Services report SUCCESS. For a user-resolvable error it also
     * shows the resolution dialog, whose outcome arrives in onActivityResult under
     * playServicesRequestCode; any failure returns false, so onCreate skips building the client.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);

        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, playServicesRequestCode).show();
            }
            return false;
        }
        return true;
    }

    /**
     * Prefills gender, date of birth and skills from the optional responseData JSON extra; without
     * the extra nothing changes. Fields are set in order, and any exception, such as a missing
     * key, an empty gender or an unparsable DOB, is caught and printed, so values set before the
     * failing step are kept and the rest stay as they were.
     */
    private void parseResponseData() {
        if (!getIntent().hasExtra("responseData")) {
            return;
        }

        try {
            JSONObject jsonResponse = new JSONObject(getIntent().getStringExtra("responseData"));
            // Gender is lowercased and its first letter upper-cased, so MALE becomes Male. An
            // empty string makes charArray[0] throw, which lands in the catch before gender is
            // stored.
            String gender = jsonResponse.getString("GENDER").toLowerCase();
            char[] charArray = gender.toCharArray();
            charArray[0] = Character.toUpperCase(charArray[0]);
            this.gender = new String(charArray);
            // The DOB is parsed as yyyy-MM-dd but stored as Date.toString(), so dateOfBirth holds
            // the long default date text in the device's time zone rather than the server's
            // format.
            dateOfBirth = (new SimpleDateFormat("yyyy-MM-dd", Locale.US)).parse(jsonResponse.getString("DOB")).toString();
            jsonResponse.getString("GENDER");
            String skills = jsonResponse.getString("SKILLS");

            // Skills are matched by substring, so All Rounder sets both IS_BATSMAN and IS_BOWLER,
            // and a value holding Batsman and Keeper sets two flags.
            if (skills.contains("Batsman") || skills.contains("All Rounder")) {
                playerSkills.put("IS_BATSMAN", 1);

            }

            if (skills.contains("Bowler") || skills.contains("All Rounder")) {
                playerSkills.put("IS_BOWLER", 1);
            }

            if (skills.contains("Keeper")) {
                playerSkills.put("IS_KEEPER", 1);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupViews() {
    }

    /**
     * Builds a client for the LocationServices API with this activity as its connection and
     * failure callbacks. Building does not connect; in this class connect() is called only from
     * onActivityResult.
     */
    protected synchronized void buildApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(com.google.android.gms.location.LocationServices.API);
        apiClient = builder.build();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Shows the fragment for a step name sent by the server or passed in the launching intent. The
     * name is first mapped to a key; a name not listed, including the empty one onCreate passes
     * without a STEP_NAME extra, keeps key -1 and reaches the default branch. Keys 3, 4 and 5 also
     * set currentStep to the step before, so Back from the skills step (key 4) finds DOB and shows
     * the date-of-birth fragment.
     */
    @Override
    public void onStepNameReceived(String stepName) {
        int key = -1; // default condition load user mobile fragment
        switch (stepName) {
            case "MOBILE":
                key = 0;
                break;
            case "NAME":
                key = 1;
                break;
            case "IMAGE":
                key = 2;
                break;
            case "DOB":
                key = 3;
                break;
            case "PLAYER_STATUS":
                key = 4;
                break;
            case "LOCATION":
                key = 5;
                break;
            case "DASHBOARD":
                key = 6;
                break;
            case "GENDER":
                key = 7;
                break;
            case "OPEN_ON_BOARDING":
                key = 8;
                break;
        }

        switch (key) {
            case 0:
                currentFragment = new UserMobileFragment();
                break;
            case 1:
                // Entering the NAME step ties the Branch session to the stored MOBILE value, or to
                // an empty string if none was saved.
                Branch.getInstance().setIdentity(prefs.getString("MOBILE", ""));
                currentFragment = BasicInfoNameFragment.newInstance(fullName);
                break;
            case 2:
                // The image fragment receives the step name itself, which on this path is always
                // IMAGE.
                currentFragment = BasicInfoImageFragment.newInstance(stepName);
                break;
            case 3:
                currentFragment = BasicInfoDobFragment.newInstance(dateOfBirth);
                currentStep = "GENDER";
                break;
            case 4:
                currentStep = "DOB";
                currentFragment = BasicInfoPlayerFragment.newInstance(playerSkills);
                break;
            case 5:
                currentFragment = new BasicInfoLocationFragment();
                currentStep = "PLAYER_STATUS";
                break;

            // DASHBOARD leaves the flow: the dashboard starts, this activity finishes, and the
            // return skips the fragment transaction below.
            case 6:
                Intent mainActivity = new Intent(HomeActivity.this, TabbedDashboardActivity.class);
                startActivity(mainActivity);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
                return;
            case 7:
                currentFragment = BasicInfoGenderFragment.newInstance(gender);
                break;

            case 8:
                currentFragment = AddBadgeFragment.newInstance("open_from_home_activity", "");
                break;
            // Unknown step names also clear currentStep, so Back from here asks to close.
            default:
                currentStep = "";
                currentFragment = new UserMobileFragment();
                break;
        }

        // The fragment replaces the current one without addToBackStack, so the system keeps no
        // step history; onBackPressed rebuilds the previous step from currentStep instead.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_in_left,
                R.animator.slide_out_right,
                R.animator.slide_in_left,
                R.animator.slide_out_right);
        transaction.replace(R.id.fragment_container, currentFragment);
        transaction.commit();
    }

    /**
     * Sends the chosen place to the server; SignupSuccessCallback handles the reply. The JSON is
     * built by hand: the address goes through JSONObject.quote so quotes or backslashes in it are
     * escaped, while latitude and longitude are written as JSON strings, for example LATITUDE with
     * the text 12.5.
     */
    @Override
    public void onLocationSubmitted(String location, double latitude, double longitude) {
        progressDialog.show();

        String json = "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\"";
        json += ",\"LATITUDE\":\"" + latitude + "\"";
        json += ",\"LONGITUDE\":\"" + longitude + "\"";
        // String.valueOf turns a null location into the text null, so ADDRESS then holds that
        // quoted word rather than JSON null.
        json += ",\"ADDRESS\":" + JSONObject.quote(String.valueOf(location));
        // The referral link that the splash stored from Branch's first session; empty without one.
        referrerCode = prefs.getString("FIRST_REFERRER_CODE", "");
        json += ",\"REFERRER_CODE\":\"" + referrerCode + "\"";
        json += "}";

        AppHelper.callApi("Player",
                "update-player-location",
                json,
                TAG,
                getApplicationContext(),
                new SignupSuccessCallback(HomeActivity.this));

    }

    /**
     * Stores the name before the call so a later NAME step is prefilled, then posts it escaped by
     * JSONObject.quote; PlayerCreatedCallback handles the reply.
     */
    @Override
    public void onNameSubmitted(String name) {
        progressDialog.show();
        fullName = name;
        AppHelper.callApi("Users",
                "update-user-name",
                "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",\"FULL_NAME\":" + JSONObject.quote(name) + "}",
                TAG,
                getApplicationContext(),
                new PlayerCreatedCallback(HomeActivity.this));

    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    /**
     * Keeps the gender for prefilling and posts it placed between quotes as given;
     * ShowDobFragmentCallback handles the reply.
     */
    @Override
    public void onGenderSubmit(String gender) {
        this.gender = gender;
        progressDialog.show();
        AppHelper.callApi("Users",
                "update-user-gender",
                "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",\"GENDER\":\"" + gender + "\"}",
                TAG,
                getApplicationContext(),
                new ShowDobFragmentCallback(HomeActivity.this));
    }

    /**
     * Replaces dateOfBirth with the string the date fragment produced, in whatever format it uses,
     * and posts that same string; ShowPlayerInfoFragmentCallback handles the reply.
     */
    @Override
    public void onDobSubmit(String selectedDate) {
        dateOfBirth = selectedDate;
        progressDialog.show();
        AppHelper.callApi("Users",
                "update-user-dob",
                "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",\"DOB\":\"" + selectedDate + "\"}",
                TAG,
                getApplicationContext(),
                new ShowPlayerInfoFragmentCallback(HomeActivity.this));
    }

    /**
     * Keeps the fragment's map itself rather than a copy, and posts it as a nested object under
     * PLAYER_INFO, for example IS_BATSMAN and IS_KEEPER each with value 1; PlayerStatusCallback
     * handles the reply.
     */
    @Override
    public void onSkillsSubmitted(Map<String, Integer> selectedSkills) {
        this.playerSkills = selectedSkills;
        JSONObject jsonObject = new JSONObject(selectedSkills);
        progressDialog.show();
        AppHelper.callApi("Player",
                "update-player-details",
                "{\"DEVICE_KEY\":\"" + AppHelper.getDeviceKey(getApplicationContext()) + "\",\"PLAYER_INFO\":" + jsonObject.toString() + "}",
                TAG,
                getApplicationContext(),
                new PlayerStatusCallback(HomeActivity.this));
    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    /**
     * Called when the badge step finishes: saves openBadgeSelectionFragment as yes in prefs, then
     * opens the dashboard as a fresh task and finishes this activity.
     */
    @Override
    public void onDone() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("openBadgeSelectionFragment", "yes");
        editor.apply();
        Intent intent = new Intent(getApplicationContext(), TabbedDashboardActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the existing task before the dashboard starts,
        // so Back from the dashboard cannot return to this flow.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * Asks the server which profile step comes next and shows it through onStepNameReceived. The
     * request is an UpdateUserProfileRequest with method 1, which is POST in Volley, sent to
     * AppHelper.baseUrl; the progress dialog shown here is dismissed by both the success and the
     * error handler.
     */
    public void fetchProfileStep() {
        progressDialog.show();

        String URL = AppHelper.baseUrl;


        Request<com.android.volley.NetworkResponse> strReq = new UpdateUserProfileRequest(this, 1,
                URL,
                response -> {
                    String resultResponse = new String(response.data);
                    try {
                        progressDialog.dismiss();

                        JSONObject jsonObject = new JSONObject(resultResponse);
                        // Only a body whose XSCStatus equals AppHelper.STATUS_OK moves on, and the
                        // picture URL is saved as DP_URL before the step is shown. A missing key
                        // or a non-JSON body throws JSONException and gives the same generic toast
                        // as a bad status.
                        if (jsonObject.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                            JSONObject data = jsonObject.getJSONObject("XSCData");
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("DP_URL", data.getString("PROFILE_PIC_URL"));
                            editor.apply();

                            onStepNameReceived(data.getString("STEP_NAME"));

                        } else {
                            Toast.makeText(getApplicationContext(), "Oops!! Something went wrong.", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Oops!! Something went wrong.", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    progressDialog.dismiss();

                    String message;

                    // No network response means no HTTP reply arrived; the error class is compared
                    // exactly with equals, so a subclass of TimeoutError or NoConnectionError
                    // falls to Unknown error.
                    com.android.volley.NetworkResponse response = error.networkResponse;
                    if (response == null) {
                        if (error.getClass().equals(com.android.volley.TimeoutError.class)) {
                            message = "Request timeout";
                        } else if (error.getClass().equals(com.android.volley.NoConnectionError.class)) {
                            message = "Failed to connect server";
                        } else {
                            message = "Unknown error";
                        }
                    } else {
                        String result = new String(response.data);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String xscMessage = jsonObject.getString("message");
                            // The body must be JSON with a message key even for a 404; otherwise
                            // the catch uses the exception text as the message. For example a 401
                            // whose message is Session expired gives Session expired Please login
                            // again.
                            if (response.statusCode == 404) {
                                message = "Resource not found";
                            } else if (response.statusCode == 401) {
                                message = xscMessage + " Please login again";
                            } else if (response.statusCode == 400) {
                                message = xscMessage + " Check your inputs";
                            } else if (response.statusCode == 500) {
                                message = xscMessage + " Something is getting wrong";
                            } else {
                                message = "Unknown error";
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            message = e.getMessage();
                        }
                    }
                    // Volley's own error text is appended in every case; when getMessage() returns
                    // null the toast ends with the word null.
                    message += " " + error.getMessage();
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    error.printStackTrace();
                });

        // One attempt with a 60-second timeout: zero retries, so the 1.0 backoff multiplier never
        // comes into play.
        int socketTimeout = 60000; // 60 seconds
        com.android.volley.DefaultRetryPolicy policy = new com.android.volley.DefaultRetryPolicy(socketTimeout,
                0,
                1.0f);
        strReq.setRetryPolicy(policy);

        ImageRequestManager.getInstance(getApplicationContext()).addToRequestQueue(strReq);

    }


    /**
     * Handles only the result of the Play Services resolution dialog. On RESULT_OK the client is
     * built if onCreate skipped it, then connected unless it is already connected or connecting;
     * on RESULT_CANCELED a toast says Play Services are needed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == playServicesRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (apiClient == null) {
                    buildApiClient();
                }
                // Make sure the app is not already connected or attempting to connect
                if (!apiClient.isConnecting() && !apiClient.isConnected()) {
                    apiClient.connect();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(this, "Google Play Services must be installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Steps back through the flow by hand. Trace from the location step, where currentStep is
     * PLAYER_STATUS: the first Back shows the skills fragment and sets DOB, the next shows date of
     * birth and sets GENDER, the next shows gender and clears the step, and the last asks to
     * close.
     */
    @Override
    public void onBackPressed() {
        // LOCATION is handled like PLAYER_STATUS, so Back from it also goes to the skills step.
        if (currentStep != null && currentStep.equals("LOCATION")) {
            currentStep = "PLAYER_STATUS";
        }


        switch (currentStep) {
            case "GENDER":
                currentStep = "";
                currentFragment = BasicInfoGenderFragment.newInstance(gender);
                break;
            case "DOB":
                currentStep = "GENDER";
                currentFragment = BasicInfoDobFragment.newInstance(dateOfBirth);
                break;
            case "PLAYER_STATUS":
                currentStep = "DOB";
                currentFragment = BasicInfoPlayerFragment.newInstance(playerSkills);
                break;
            default:
                // Clearing currentFragment stops the transaction below; the dialog cannot be
                // dismissed by Back or an outside tap, and Cancel only closes it.
                currentFragment = null;

                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setIcon(R.drawable.decline)
                        .setMessage("Are you sure want to close?")
                        .setPositiveButton("Ok", (dialog, which) -> {
                            MyApp.active = false;
                            finish();
                        })
                        .setNegativeButton("Cancel", null)
                        .setCancelable(false);

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
        }


        if (currentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.animator.slide_in_left,
                    R.animator.slide_out_right,
                    R.animator.slide_in_left,
                    R.animator.slide_out_right);
            transaction.replace(R.id.fragment_container, currentFragment);
            transaction.commit();
        }
    }

    /**
     * Sets up the flow and shows the first step. Order matters: prefs must be loaded before
     * onStepNameReceived because the NAME step reads MOBILE from it, parseResponseData must run
     * first so prefilled values reach the fragments, and progressDialog must exist before any
     * submit callback or fetchProfileStep calls show().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        prefs = getApplicationContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);

        //getting the intents for chaining of profile page
        Intent intent = getIntent();
        // Decides the first fragment. Without the extra, stepName stays "" and the mobile step
        // is shown.
        String stepName = "";
        if (intent.hasExtra("STEP_NAME")) {
            stepName = intent.getStringExtra("STEP_NAME");
        }


        // Location is a runtime permission only from API 23; below that nothing is requested. The
        // answer arrives later in onRequestPermissionsResult while setup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                android.support.v4.app.ActivityCompat.requestPermissions(
                        this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        locationRequestCode);
            }
        }


        parseResponseData();

        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.hide();
        }

        // Showing and dismissing at once creates the dialog object that later show() and dismiss()
        // calls reuse, without leaving it on screen.
        progressDialog = ProgressDialog.show(HomeActivity.this, "", "Loading...", true);
        progressDialog.dismiss();

        setupViews();

        if (checkPlayServices()) {
            buildApiClient();
        }

        onStepNameReceived(stepName);

        // sp_is_admin is reset to false every time this activity is created.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("sp_is_admin", false);
        editor.apply();
        AppHelper.trackScreen(getApplication(), "Home");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }


    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Reacts only to AppHelper.LOCATION_REQUEST_CODE. An empty result from an interrupted request
     * does nothing; a grant casts the fragment in the container to BasicInfoImageFragment and
     * starts its camera, so that fragment must be the one showing; a denial asks the server for
     * the current step again through fetchProfileStep.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (requestCode == AppHelper.LOCATION_REQUEST_CODE) {
            if (grantResults.length == 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //open the camera here
                ((BasicInfoImageFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).startCamera();

            } else {
                // Permission was denied
                fetchProfileStep();
            }
        }
    }

    /**
     * Only when the activity is really finishing, not just pausing, are requests tagged TAG in
     * RequestManager's queue cancelled, so their replies are not delivered to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll(TAG);
        }
    }
}
