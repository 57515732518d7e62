/*
 * Launch screen that decides where the app goes and loads server settings before leaving. On start
 * it opens a Branch session and reads deep-link parameters into post, news or match fields. If the
 * app is already marked active, it routes straight to the matching screen and finishes. It then
 * fetches Firebase Remote Config and copies the values for the current environment into static
 * AppHelper fields and preferences, or restores the previously saved values if the fetch fails.
 * Next it checks the installed version against the configured minimum and current codes. Finally
 * it either opens the last active screen or verifies the device with the server, retrying every
 * second while offline.
 */
package com.brinerio.gsem;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.brinerio.dya.R;
import com.brinerio.gsem.model.RemoteConfig;
import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.CreateNotificationReceiver;
import com.brinerio.gsem.helpers.RequestManager;
import com.brinerio.gsem.storage.ProfileLogStore;
import com.brinerio.gsem.utils.NetworkChecker;

import io.branch.referral.Branch;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

    ImageView secondaryImage;

    TextView networkNotAvailable;

    FrameLayout splashScreenLayout;

    ImageView appLogo;

    LinearLayout poweredBy;

    /**
     * Fetched with a one-hour cache in fetchRemoteConfig; the load helpers read their keys from it
     * only after the fetched values are activated.
     */
    private FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    public final String otpEnabledKey = "otp_enabled";
    public final String otpEnabledTestKey = "otp_enabled_test";
    public final String otpEnabledStagingKey = "otp_enabled_staging";
    /**
     * flip_interval is read in production; flip_interval_test is read in both testing and staging.
     */
    public final String flipIntervalKey = "flip_interval";
    public final String flipIntervalTestKey = "flip_interval_test";
    /**
     * Stays empty until a successful remote fetch fills it.
     */
    String flipInterval = "";
    /**
     * Preference key, not a counter: the postponed-update count itself lives only in preferences
     * under this name.
     */
    private String updateLaterCount = "updateLater";
    /**
     * Set from remote config and stored as sp_can_change_logo by saveConfig; a failed fetch leaves
     * it false and saves nothing.
     */
    private boolean canChangeLogo = false;
    /**
     * Deep-link targets filled from Branch parameters. An empty string means no target, and
     * routing tests postId, then newsUrl, then matchId.
     */
    String  postId = "",
            newsUrl = "",
            postType = "",
            matchId = "",
            matchType = "";

    SharedPreferences prefs;

    /**
     * Preference keys shared by saveConfig and loadSavedConfig. Each AppHelper value must use the
     * same key in both, or a failed fetch restores a default instead of the saved value.
     */
    String apiEndPointKey = "API_END_POINT";
    String socketUrlKey = "SOCKET_URL";
    String gocoderLicenseKey = "GOCODER_LICENSE";
    String livestreamUrlKey = "LIVESTREAM_URL";
    String livestreamPortKey = "LIVESTREAM_PORT";
    String livestreamAppNameKey = "LIVESTREAM_APPNAME";
    String livestreamUsernameKey = "LIVESTREAM_USERNAME";
    String livestreamPwdKey = "LIVESTREAM_PWD";
    String isOtpEnabledKey = "IS_OTP_ENABLED";
    String matchTossPeriodKey = "MATCH_TOSS_PERIOD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences are loaded before anything else because the Branch callback, the version
        // checks and the config save all read or write them.
        prefs = getApplicationContext().getSharedPreferences(AppHelper.PREFS_NAME, Context.MODE_PRIVATE);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        if (AppHelper.isSplashSecondaryLogoVisible(getApplicationContext())) {
            secondaryImage.setVisibility(View.VISIBLE);
        } else {
            secondaryImage.setVisibility(View.GONE);
        }
        // When the app is already active, jump to the class named by MyApp.lastMessage. An unknown
        // class name clears the active flag, so the later Branch callback runs the normal splash
        // flow instead.
        if (MyApp.active) {
            try {
                Class classObj = Class.forName(MyApp.lastMessage);
                Intent toNext = new Intent(this, classObj);
                startActivity(toNext);
            } catch (ClassNotFoundException ignored) {
                MyApp.active = false;
            }
        }

        AppHelper.trackScreen(getApplication(), "Splash Screen");

    }

    /**
     * Created with the thread that builds the activity, so the delayed tryToLoad retries run on
     * the main thread. onDestroy removes all of its pending posts so no retry runs after the
     * activity is gone.
     */
    private final Handler retryHandler = new Handler();

    @Override
    public void onDestroy() {
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent so the next onStart passes the new intent's data URI to
        // Branch instead of the launch intent's.
        this.setIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels only requests tagged SplashScreenActivity, the tag both server calls here use,
        // and only when the screen is really finishing rather than just paused.
        if(this.isFinishing()){
            RequestManager.getInstance(getApplicationContext()).getRequestQueue().cancelAll("SplashScreenActivity");
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Branch init
        Branch.getInstance().initSession((referringParams, error) -> {

            // The callback also runs on error. In that case the deep-link fields keep their
            // current values and the flow still goes on to routing and the config fetch.
            if (error == null) {
                Log.i("BRANCH SDK", referringParams.toString());

                // Retrieve deeplink keys from 'referringParams' and evaluate the values to determine where to route the user
                try {

                    if (referringParams.has("TYPE")) {

                        postType = referringParams.getString("TYPE");

                        // POST prefers news_url over post_id, so a post link with both opens the
                        // web view. SCORE stores a match id only when MATCH_TYPE is CD.
                        switch (postType) {
                            case "POST":
                                if (referringParams.has("news_url")) {
                                    newsUrl = referringParams.getString("news_url");
                                } else {
                                    if(referringParams.has("post_id")){
                                        postId = referringParams.getString("post_id");
                                    }
                                }
                                break;
                            case "NEWS":
                                if (referringParams.has("news_url")) {
                                    newsUrl = referringParams.getString("news_url");
                                }
                                break;
                            case "SCORE":
                                if (referringParams.has("MATCH_TYPE")) {
                                    matchType = referringParams.getString("MATCH_TYPE");
                                    if (matchType.equals("CD")) {
                                        if (referringParams.has("MATCH_ID")) {
                                            matchId = referringParams.getString("MATCH_ID");
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Routing happens only when the app is already active, and the splash then finishes
            // even if no deep-link target was set.
            if(MyApp.active) {
                try {
                    // Priority example: postId "12" opens the post page with page_type 122; with
                    // no postId but a news URL, the web view opens; otherwise a match id opens the
                    // match page with page_type 160.
                    if(!postId.equals("")) {
                        Intent secondaryIntent = new Intent(SplashScreenActivity.this, SecondaryActivity.class);
                        secondaryIntent.putExtra("page_type", 122);
                        secondaryIntent.putExtra("postType", postType);
                        secondaryIntent.putExtra("userId", prefs.getString("USER_ID", "0"));
                        secondaryIntent.putExtra("postID", postId);
                        secondaryIntent.putExtra("newsURL", newsUrl);
                        secondaryIntent.putExtra("postUserId", "");
                        secondaryIntent.putExtra("position", -1);
                        startActivity(secondaryIntent);
                    }else if(!newsUrl.equals("")){
                        final String url = newsUrl;
                        if (!url.isEmpty()) {
                            startActivity(new Intent(SplashScreenActivity.this, WebViewActivity.class)
                                    .putExtra("url", url));
                        }
                    }else if(!matchId.equals("")){
                        Intent i = new Intent(SplashScreenActivity.this, SecondaryActivity.class);
                        i.putExtra("page_type",160);
                        i.putExtra("matchType",matchType);
                        i.putExtra("MATCH_ID",matchId);
                        i.putExtra("TOURN_ID", "");
                        startActivity(i);
                    }
                }catch (Exception ignored){
                    MyApp.active = false;
                }
                finish();
            }
            // Runs on every session result. navigate is true when this screen has already handed
            // off, and the fetch then only refreshes and stores config.
            fetchRemoteConfig(MyApp.active);
        }, getIntent().getData(), this);
    }

    /**
     * Stores the current session time in the profile log store
     */
    private void sendSessionEvent() {
        ProfileLogStore store = new ProfileLogStore(getApplicationContext());
        // Saves the current epoch time in milliseconds as a decimal string; the store is closed
        // right after this single write.
        store.saveLog(Calendar.getInstance().getTimeInMillis() + "");
        store.close();
    }

    /**
     * Schedules the repeating app open reminder
     */
    private void scheduleAppOpenReminder() {
        // Cancel the previous app open notification
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            mNotificationManager.cancel(256);
        }

        Intent alarm = new Intent(getApplicationContext(), CreateNotificationReceiver.class);
        alarm.putExtra("TYPE", "AppOpen");
        // Request code 0 with no flags matches the PendingIntent from any earlier call, so
        // setRepeating replaces the previous alarm instead of adding a second one.
        PendingIntent pendingAlarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, alarm, 0);

        // The first alarm fires two days from now and then every 48 hours. For example, a call at
        // noon on Monday first fires at noon on Wednesday, and RTC_WAKEUP wakes the device for it.
        Calendar nextLogoutTime = Calendar.getInstance();
        nextLogoutTime.add(Calendar.DAY_OF_MONTH, 2);

        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            am.setRepeating(AlarmManager.RTC_WAKEUP,
                    nextLogoutTime.getTimeInMillis(),
                    AlarmManager.INTERVAL_HOUR * 48,
                    pendingAlarmIntent);
        }
    }

    /**
     * Increase the update later count, wrapping back after 10
     */
    private void incrementUpdateLaterCount() {
        // A missing value reads as -1, so the first call stores 0. Later calls store 1 through 10,
        // and the call after 10 resets to -1 and stores 0 again: a cycle of 11 values.
        int updLaterCount = prefs.getInt(updateLaterCount, -1);
        updLaterCount = (updLaterCount >= 10) ? -1 : updLaterCount;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(updateLaterCount, ++updLaterCount);
        editor.apply();
    }

    /**
     * Increments the update later count and returns true when it has wrapped back to zero.
     */
    private boolean isUpdateLaterExpired() {
        // True on the very first call and then on every 11th call, when the counter has just
        // wrapped to 0. The read sees the new value because apply updates the in-memory
        // preferences at once.
        incrementUpdateLaterCount();
        int updLaterCount = prefs.getInt(updateLaterCount, -1);
        return updLaterCount <= 0;
    }

    /**
     * Show no internet
     */
    private void showNoNetwork() {
        // tryToLoad hides the label again and reposts this while still offline, so the check
        // repeats once a second until the network returns or onDestroy clears the handler.
        networkNotAvailable.setVisibility(View.VISIBLE);
        retryHandler.postDelayed(this::tryToLoad, 1000);
    }

    /**
     * handle to retry the operation
     */
    private void retryLoadLater() {
        retryHandler.postDelayed(this::tryToLoad, 1000);
    }

    /**
     * verifying the device with the server
     */
    public void fetchUserVerification() {

        // Branch's first referring params travel with this activity into SplashConfigCallback,
        // which handles the verification response.
        JSONObject referringParams = Branch.getInstance().getFirstReferringParams();
        // ANDROID_ID is sent as DEVICE_ID; if the put throws, the body is an empty JSON object.
        final String deviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONObject deviceBody = new JSONObject();
        try {
            deviceBody.put("DEVICE_ID", deviceId);
        }catch (Exception ignored) { }
        String body = deviceBody.toString();
        Log.e("DEVICE", AppHelper.baseUrl + " " + body);
        // The SplashScreenActivity tag ties this request to the cancelAll in onPause.
        AppHelper.callApi("AA", "user-verification", body, "SplashScreenActivity", getApplicationContext(), new SplashConfigCallback(this, referringParams));
    }

    /**
     * Opens the last active screen when the network is available
     */
    void startNextScreen() {
        try {
            //Redirect to the last active activity
            connectionChecker = new NetworkChecker(getApplicationContext());
            if (!connectionChecker.isNetworkAvailable()) {
                showNoNetwork();
            } else if (MyApp.active) {
                Class classObj = Class.forName(MyApp.lastMessage);
                Intent toNext = new Intent(this, classObj);
                startActivity(toNext);
                finish();
            } else {
                // First pass while not active: mark the app active and retry in one second. The
                // next tryToLoad then goes through device verification.
                MyApp.active = true;
                retryLoadLater();
            }
            // Reached after any branch that doesn't throw, including the offline one, so each call
            // logs a session time and reschedules the reminder.
            sendSessionEvent();
            scheduleAppOpenReminder();
        } catch (ClassNotFoundException e) {
            retryLoadLater();
        } catch (Exception ignored) {
            // Finishing the activity
            this.finish();
        }
    }

    /**
     * Load the previous saved api config values
     */
    void loadSavedConfig() {
        // Each value falls back to the current AppHelper field when nothing is saved, so without
        // an earlier successful fetch the built-in defaults stay in place.
        AppHelper.baseUrl = prefs.getString(apiEndPointKey, AppHelper.baseUrl);
        AppHelper.alternateBaseUrl = prefs.getString(socketUrlKey, AppHelper.alternateBaseUrl);

        AppHelper.licenseKey = prefs.getString(gocoderLicenseKey, AppHelper.licenseKey);
        AppHelper.streamHost = prefs.getString(livestreamUrlKey, AppHelper.streamHost);
        AppHelper.streamPort = prefs.getInt(livestreamPortKey, AppHelper.streamPort);
        AppHelper.streamAppName = prefs.getString(livestreamAppNameKey, AppHelper.streamAppName);
        AppHelper.streamUser = prefs.getString(livestreamUsernameKey, AppHelper.streamUser);
        AppHelper.streamPassword = prefs.getString(livestreamPwdKey, AppHelper.streamPassword);
        AppHelper.debugEnabled = prefs.getBoolean(isOtpEnabledKey, AppHelper.debugEnabled);
        AppHelper.matchTossPeriodMinutes = prefs.getInt(matchTossPeriodKey, AppHelper.matchTossPeriodMinutes);
    }

    /**
     * saving configurable values to shared preference
     */
    void saveConfig() {
        // Writes the same keys loadSavedConfig reads, plus the logo flag. apply commits to disk
        // asynchronously.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(apiEndPointKey, AppHelper.baseUrl);
        editor.putString(socketUrlKey, AppHelper.alternateBaseUrl);

        editor.putString(gocoderLicenseKey, AppHelper.licenseKey);
        editor.putString(livestreamUrlKey, AppHelper.streamHost);
        editor.putInt(livestreamPortKey, AppHelper.streamPort);
        editor.putString(livestreamAppNameKey, AppHelper.streamAppName);
        editor.putString(livestreamUsernameKey, AppHelper.streamUser);
        editor.putString(livestreamPwdKey, AppHelper.streamPassword);
        editor.putBoolean(isOtpEnabledKey, AppHelper.debugEnabled);
        editor.putInt(matchTossPeriodKey, AppHelper.matchTossPeriodMinutes);
        editor.putBoolean("sp_can_change_logo", canChangeLogo);

        editor.apply();
    }

    /**
     * retry all the operation
     */
    void tryToLoad() {
        // The checker is created lazily because tryToLoad can run from the dialog or the fetch
        // listener before startNextScreen has set it.
        networkNotAvailable.setVisibility(View.GONE);
        if (connectionChecker == null) {
            connectionChecker = new NetworkChecker(getApplicationContext());
        }

        if (connectionChecker.isNetworkAvailable()) {
            fetchUserVerification();
        } else {
            showNoNetwork();
        }
    }

    /**
     * Returns false when an update dialog was shown and true otherwise; missing keys, other
     * exceptions and a failed package lookup all give true. Example: installed 40 with min_support
     * 42 shows the forced dialog; installed 41 with current 45 shows the optional one only when
     * isUpdateLaterExpired is true.
     */
    private boolean checkAppVersion(JSONObject config, boolean navigate) {

        try {
            int current = config.getInt("current");
            int min_support = config.getInt("min_support");
            int versionCode;
            int result = 0;
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
                versionCode = pInfo.versionCode;
                result = versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return true;
            }

            if (result < min_support) {
                showUpdateDialog(true, navigate);
                return false;
            }

            // Thanks to short-circuiting, the postpone counter is advanced only when the installed
            // version is behind current.
            if (result < current && isUpdateLaterExpired()) {
                showUpdateDialog(false, navigate);
                return false;
            }
        } catch (Exception ignored) {
        }
        return true;
    }

    void showUpdateDialog(boolean force, boolean navigate) {
        // No dialog is shown on a finishing activity; checkAppVersion still returns false to its
        // caller.
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder;
        // The Material alert theme is used from Lollipop on; older versions get the default dialog
        // theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setTitle(force ? "Update Required!" : "Update Available!")
                .setMessage("Please update the app..")
                .setPositiveButton("UPDATE", (dialog, which) -> {
                    // The market URI opens the store app. If no activity handles it, the web store
                    // page opens instead, and either way the splash finishes.
                    String url = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
                    }
                    SplashScreenActivity.this.finish();
                })
                .setNegativeButton(force ? "EXIT APP" : "NOT NOW", (dialog, which) -> {
                    dialog.cancel();
                    if (force) {
                        finish();
                    } else if (!navigate) {
                        // sp_can_show_splash defaults to true. True opens the last screen through
                        // startNextScreen, while false goes straight to device verification
                        // through tryToLoad.
                        if (prefs.getBoolean("sp_can_show_splash", true)) {
                            startNextScreen();
                        } else {
                            tryToLoad();
                        }
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Shared by startNextScreen and tryToLoad; null until one of them runs.
     */
    NetworkChecker connectionChecker;

    /**
     * Shows a short toast with the given message
     */
    void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * fetching the client app components from the server
     */
    public void fetchClientComponents(final Intent intent) {

        JSONObject params = new JSONObject();
        try {
            // AppHelper's device key is the only parameter. The response goes to
            // SplashSettingsCallback along with the given intent, under the same request tag as
            // the other calls.
            params.put("DEVICE_KEY", AppHelper.getDeviceKey(getApplicationContext()));
        }catch (Exception ignored) { }
        String body = params.toString();
        AppHelper.callApi("AA", "get-client-app-components", body, "SplashScreenActivity", getApplicationContext(), new SplashSettingsCallback(this, intent));
    }

    /**
     * Applying the Firebase remote config values for each environment
     */
    void loadTestApiConfig(FirebaseRemoteConfig remoteConfig) {
        AppHelper.baseUrl = remoteConfig.getString("cricdost_api_key_test");
        AppHelper.alternateBaseUrl = remoteConfig.getString("cricdost_socket_api_test");
    }

    void loadTestLivestreamConfig(FirebaseRemoteConfig remoteConfig) {
        AppHelper.licenseKey = remoteConfig.getString("livestream_andr_test_gocoder_license");
        AppHelper.streamHost = remoteConfig.getString("livestream_test_url");
        // Remote Config holds the port as a string, so it is parsed to an int here; the staging
        // and production loaders do the same.
        AppHelper.streamPort = Integer.parseInt(remoteConfig.getString("livestream_test_port"));
        AppHelper.streamAppName = remoteConfig.getString("livestream_test_appname");
        AppHelper.streamUser = remoteConfig.getString("livestream_test_username");
        AppHelper.streamPassword = remoteConfig.getString("livestream_test_pwd");
    }

    void loadTestOtpConfig(FirebaseRemoteConfig remoteConfig) {
        AppHelper.debugEnabled = remoteConfig.getBoolean("otp_enabled_test");
    }

    void loadStagingApiConfig(FirebaseRemoteConfig remoteConfig) {
        AppHelper.baseUrl = remoteConfig.getString("api_endpoint_staging");
        AppHelper.alternateBaseUrl = remoteConfig.getString("socket_url_staging");
    }

    void loadStagingLivestreamConfig(FirebaseRemoteConfig remoteConfig) {
        AppHelper.licenseKey = remoteConfig.getString("livestream_andr_staging_gocoder_license");
        AppHelper.streamHost = remoteConfig.getString("livestream_staging_url");
        AppHelper.streamPort = Integer.parseInt(remoteConfig.getString("livestream_staging_port"));
        AppHelper.streamAppName = remoteConfig.getString("livestream_staging_appname");
        AppHelper.streamUser = remoteConfig.getString("livestream_staging_username");
        AppHelper.streamPassword = remoteConfig.getString("livestream_staging_pwd");
    }

    void loadStagingOtpConfig(FirebaseRemoteConfig remoteConfig) {
        AppHelper.debugEnabled = remoteConfig.getBoolean("otp_enabled_staging");
    }

    void loadApiConfig(FirebaseRemoteConfig remoteConfig) {
        AppHelper.baseUrl = remoteConfig.getString("cricdost_api_key");
        AppHelper.alternateBaseUrl = remoteConfig.getString("cricdost_socket_api");
    }

    void loadLivestreamConfig(FirebaseRemoteConfig remoteConfig) {
        AppHelper.licenseKey = remoteConfig.getString("livestream_andr_gocoder_license");
        AppHelper.streamHost = remoteConfig.getString("livestream_url");
        AppHelper.streamPort = Integer.parseInt(remoteConfig.getString("livestream_port"));
        AppHelper.streamAppName = remoteConfig.getString("livestream_appname");
        AppHelper.streamUser = remoteConfig.getString("livestream_username");
        AppHelper.streamPassword = remoteConfig.getString("livestream_pwd");
    }

    void loadOtpConfig(FirebaseRemoteConfig remoteConfig) {
        AppHelper.debugEnabled = remoteConfig.getBoolean("otp_enabled");
    }

    void loadMatchTimer(FirebaseRemoteConfig remoteConfig) {
        // match_start_timer is expected to be a JSON object with integer live, testing and staging
        // entries.
        String timerStr = remoteConfig.getString("match_start_timer");
        try {
            JSONObject timer = new JSONObject(timerStr);
            // Reads the key for the current environment; any other environment leaves matchTossPeriodMinutes
            // unchanged. Malformed JSON is printed and ignored.
            if (AppHelper.environment == AppHelper.ENV_PRODUCTION)
                AppHelper.matchTossPeriodMinutes = timer.getInt("live");
            else if (AppHelper.environment == AppHelper.ENV_TESTING)
                AppHelper.matchTossPeriodMinutes = timer.getInt("testing");
            else if (AppHelper.environment == AppHelper.ENV_STAGING)
                AppHelper.matchTossPeriodMinutes = timer.getInt("staging");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * navigate true means the screen has already routed elsewhere. Values are still loaded,
     * checked and saved, but this method then opens nothing.
     */
    void fetchRemoteConfig(boolean navigate) {
        FirebaseRemoteConfigSettings.Builder cb = new FirebaseRemoteConfigSettings.Builder();
        cb.setDeveloperModeEnabled(false);

        remoteConfig.setConfigSettings(cb.build());

        long cacheExpiration = 3600; // 1 hour in seconds.
        // If developer mode is enabled reduce cacheExpiration to 0 so that each fetch goes to the
        // server.
        if (remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled()) {
            cacheExpiration = 0;
        }
        // The listener runs when the fetch completes. Success reads the new values for the current
        // environment; failure restores those saved by an earlier successful run.
        remoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener((OnCompleteListener<Void>) task -> {
                    if (task.isSuccessful()) {
                        // Activation comes first so the getString calls below see the newly
                        // fetched values rather than the previously active ones.
                        remoteConfig.activateFetched();
                        if (AppHelper.environment == AppHelper.ENV_PRODUCTION) {
                            // LIVE FETCH MODE --------- FIREBASE
                            loadApiConfig(remoteConfig);
                            loadLivestreamConfig(remoteConfig);
                            loadOtpConfig(remoteConfig);
                            flipInterval = remoteConfig.getString(flipIntervalKey);
                        } else if (AppHelper.environment == AppHelper.ENV_TESTING) {
                            // TEST FETCH MODE ---------
                            loadTestApiConfig(remoteConfig);
                            loadTestLivestreamConfig(remoteConfig);
                            loadTestOtpConfig(remoteConfig);
                            flipInterval = remoteConfig.getString(flipIntervalTestKey);
                            // Testing and staging show the resolved endpoints in a long toast;
                            // production shows nothing.
                            Toast.makeText(getApplicationContext(), AppHelper.baseUrl + ", " + AppHelper.alternateBaseUrl, Toast.LENGTH_LONG).show();
                        } else if (AppHelper.environment == AppHelper.ENV_STAGING) {
                            // STAGING FETCH MODE ---------
                            loadStagingApiConfig(remoteConfig);
                            loadStagingLivestreamConfig(remoteConfig);
                            loadStagingOtpConfig(remoteConfig);
                            flipInterval = remoteConfig.getString(flipIntervalTestKey);
                            Toast.makeText(getApplicationContext(), AppHelper.baseUrl + ", " + AppHelper.alternateBaseUrl, Toast.LENGTH_LONG).show();

                        }

                        AppHelper.DLS_WEBLINK_KEY = remoteConfig.getString("duckworth_lewis_weblink");


                        // CHECKING FOR APP VERSION CODE UPDATE
                        String versionConfig = remoteConfig.getString("app_version_code_android");
                        JSONObject json;
                        // Starts as true, so malformed version JSON lets the flow continue as if
                        // no update were needed. An unmatched environment passes an empty object,
                        // so checkAppVersion also returns true.
                        boolean updatedData = true;
                        try {
                            json = new JSONObject(versionConfig);
                            JSONObject eachConfig = new JSONObject();
                            if (AppHelper.environment == AppHelper.ENV_PRODUCTION) {
                                eachConfig = json.getJSONObject("live");
                            } else if (AppHelper.environment == AppHelper.ENV_TESTING) {
                                eachConfig = json.getJSONObject("testing");
                            } else if (AppHelper.environment == AppHelper.ENV_STAGING) {
                                eachConfig = json.getJSONObject("staging");
                            }
                            updatedData = checkAppVersion(eachConfig, navigate);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        loadMatchTimer(remoteConfig);

                        AppHelper.pendingMessage = new RemoteConfig(remoteConfig.getString("google_api_keys")).getYoutubeUrl();
                        AppHelper.googleApiKey = new RemoteConfig(remoteConfig.getString("google_api_keys")).getMapSearchUrl();

                        // LOGO must be able to change or not
                        canChangeLogo = remoteConfig.getBoolean("can_change_tourn_logo");
                        // Saved before the early return, so the fetched values persist even when
                        // an update dialog keeps the user here or the screen has already
                        // navigated.
                        saveConfig();

                        // updatedData - If the update popup is showing we won't leave the splash screen
                        if (!updatedData || navigate) return;

                        // Same choice as the dialog's postpone path: sp_can_show_splash true, the
                        // default, opens the last screen, and false goes straight to device
                        // verification.
                        if(!prefs.getBoolean("sp_can_show_splash", true)) {
                            tryToLoad();
                        }else{
                            startNextScreen();
                        }
                    } else {
                        Log.i("SplashScreenActivity", "Fetch Failed " + task.getException());
                        // After a failed fetch, the last saved values replace the AppHelper fields
                        // and no version check runs.
                        loadSavedConfig();
                        if (navigate) return;

                        if (prefs.getBoolean("sp_can_show_splash", true)) {
                            startNextScreen();
                        }else{
                            tryToLoad();
                        }
                    }
                });
    }

}
