package com.brinerio.gsem;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StandInServer;

import branch.BranchServer;

import com.brinerio.gsem.helpers.AppHelper;

import io.branch.referral.Branch;
import io.branch.referral.PrefHelper;

import java.io.File;
import java.io.FileWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app the way its user does: the backend stand-in on loopback, Remote Config pointed at
 * it (the app's own fetch path then stores API_END_POINT and SOCKET_URL), the launcher activity,
 * and each activity the app starts next.
 */
public final class AppRun {
    private static StandInServer server;
    private static BranchServer branch;
    private static File config;

    private AppRun() {
    }

    /** The one stand-in server of this JVM, and the Remote Config setting that points at it. */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = new StandInServer().start();
            config = File.createTempFile("remote-config", ".properties");
            config.deleteOnExit();
            try (FileWriter out = new FileWriter(config)) {
                out.write("cricdost_api_key=" + server.apiUrl() + "\n");
                out.write("cricdost_socket_api=" + server.socketUrl() + "\n");
                out.write("livestream_andr_gocoder_license=\nlivestream_url=127.0.0.1\nlivestream_port=1935\n");
                out.write("livestream_appname=live\nlivestream_username=\nlivestream_pwd=\n");
                out.write("otp_enabled=false\nflip_interval=5\nduckworth_lewis_weblink=http://127.0.0.1/dls\n");
                out.write("app_version_code_android={\"live\":{\"current\":1,\"min_support\":1}}\n");
                out.write("match_start_timer={\"live\":5}\ngoogle_api_keys={}\ncan_change_tourn_logo=true\n");
            }
        }
        // a system property is the JVM's, shared with the tests of another sandbox (graphics mode): set it each time
        System.setProperty("gsem.remoteconfig", config.getAbsolutePath());
        // the app puts its fixed media address before relative media paths: the stand-in serves them
        AppHelper.mediaUrl = server.apiUrl().substring(0, server.apiUrl().length() - 1);
        return server;
    }

    /**
     * Signs a user in the way the app's mobile step does (AA/send-otp, then AA/check-otp with the
     * code the stand-in sent), and keeps the session in the app's settings as OtpVerifyCallback
     * does; with the profile steps done, the splash then routes to the dashboard.
     */
    public static JSONObject signIn(String mobile) throws Exception {
        StandInServer server = server();
        // a device of its own, so a test of a new device elsewhere stays new
        String deviceId = "device-" + mobile;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
        JSONObject sent = post("AA", "send-otp", new JSONObject().put("DEVICE_ID", deviceId).put("MOBILE_NUMBER", mobile).put("COUNTRY_CODE", "+91"));
        String code = sent.getJSONObject("XSCData").getString("CODE");
        JSONObject user = post("AA", "check-otp", new JSONObject().put("DEVICE_ID", deviceId).put("MOBILE_NUMBER", mobile).put("CODE", code))
                .getJSONObject("XSCData");
        JSONObject stored = server.users.get(user.getInt("USER_ID"));
        stored.put("STEP_NAME", "DASHBOARD").put("FULL_NAME", "Player " + mobile);
        RuntimeEnvironment.getApplication().getSharedPreferences(AppHelper.PREFS_NAME, 0).edit()
                .putString("DEVICE_KEY", user.getString("DEVICE_KEY")).putString("USER_ID", user.getString("USER_ID"))
                .putString("MOBILE", mobile).putString("COUNTRY_CODE", "+91").putString("USER_FULL_NAME", "Player " + mobile).apply();
        return stored;
    }

    /** Posts one Module/action to the stand-in as AppHelper.callApi does, and returns its answer. */
    public static JSONObject post(String mod, String action, JSONObject body) throws Exception {
        String form = "mod=" + URLEncoder.encode(mod, "UTF-8") + "&actionType=" + URLEncoder.encode(action, "UTF-8")
                + "&subAction=" + URLEncoder.encode(body.toString(), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(server().apiUrl()).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes("UTF-8"));
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return new JSONObject(in.next());
        }
    }

    /** Starts the launcher activity. */
    public static Activity launch() throws Exception {
        server();
        // the support library keeps one broadcast manager per process: drop the receivers that
        // earlier tests' screens left registered
        java.lang.reflect.Field instance = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // and butterknife's double-tap guard, left shut if a test ended right after a tap
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        putBranchInPlace();
        return Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
    }

    /** The one stand-in of Branch's server (stubs/branch) of this JVM. */
    public static synchronized BranchServer branch() {
        if (branch == null) branch = new BranchServer();
        return branch;
    }

    /**
     * Branch's SDK talks to the stand-in of its server, under a test key that only the start sets
     * (the app holds none). The SDK keeps its instance (request queue, session) and its settings
     * in statics across the tests of this JVM, and each test's MyApp hooked that instance to its
     * activities: each start drops them, and is a new install with no identity and no credits.
     */
    private static void putBranchInPlace() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field instance = Branch.class.getDeclaredField("branchReferral_");
        instance.setAccessible(true);
        instance.set(null, null);
        java.lang.reflect.Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        synchronized (callbacks.get(app)) {
            ((List<?>) callbacks.get(app)).removeIf(callback -> callback.getClass().getName().startsWith(Branch.class.getName()));
        }
        // INTERNET is declared in the manifest: granted as a device grants it at install
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Branch.setPlayStoreReferrerCheckTimeout(0);
        Branch.getAutoInstance(app);
        Branch.getInstance(app, "key_test_start").setBranchRemoteInterface(branch());
        PrefHelper prefs = PrefHelper.getInstance(app);
        prefs.setIdentityID("bnc_no_value");
        prefs.setIdentity("bnc_no_value");
        prefs.setSessionID("bnc_no_value");
        prefs.setDeviceFingerPrintID("bnc_no_value");
        prefs.setCreditCount("default", 0);
    }

    /** Lets the main looper and the network threads run until the condition holds (or ten seconds pass). */
    public static boolean pumpUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Waits for the app to start its next activity, and starts it as the system would. */
    public static Activity next() throws InterruptedException {
        final Intent[] started = new Intent[1];
        // a started intent with no screen of the app's (a permission prompt) is passed over
        pumpUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        if (started[0] == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, started[0]);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity's name and the texts its visible views show. */
    public static String describe(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return activity.getClass().getSimpleName() + " " + texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The action the stand-in serves under that name now, for a test to wrap it and put it back. */
    @SuppressWarnings("unchecked")
    public static StandInServer.Action served(String action) throws Exception {
        java.lang.reflect.Field field = StandInServer.class.getDeclaredField("actions");
        field.setAccessible(true);
        return ((java.util.Map<String, StandInServer.Action>) field.get(server())).get(action);
    }

    /**
     * Types the name in the search box, then clears it: the search typed is answered first, and the
     * empty search (key empty) waits, as on a busy server, while the list is checked.
     */
    public static void clearWhileTheEmptySearchWaits(String action, String key, TextView box, String name, BooleanSupplier listRight) throws Exception {
        StandInServer.Action served = served(action);
        CountDownLatch searched = new CountDownLatch(1), emptyAsked = new CountDownLatch(1), answerEmpty = new CountDownLatch(1);
        server().register(action, call -> {
            (call.body.optString(key).isEmpty() ? emptyAsked : searched).countDown();
            if (call.body.optString(key).isEmpty()) answerEmpty.await(10, TimeUnit.SECONDS);
            return served.handle(call);
        });
        try {
            box.setText(name);
            if (!searched.await(10, TimeUnit.SECONDS)) throw new AssertionError("the name was not searched");
            box.setText("");
            if (!emptyAsked.await(10, TimeUnit.SECONDS)) throw new AssertionError("the cleared box was not searched");
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            if (!listRight.getAsBoolean()) throw new AssertionError("the list shows the cleared search's results");
        } finally {
            answerEmpty.countDown();
            server().register(action, served);
        }
    }
}
