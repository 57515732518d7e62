/*
 * Holds the app's shared static settings and helpers: backend endpoints, default request fields,
 * the single path for server calls, Glide image loading, local broadcasts, intents and
 * feature-flag lookups. callApi copies an API_END_POINT value from the MY_PREFERENCE prefs into
 * the static baseUrl, and the image loaders later prefix relative paths with that same field.
 * callApi sorts each reply by its XSCStatus into the listener's onSuccess, onMessage or onError,
 * and the reply text "Invalid request." clears user prefs and reopens HomeActivity at the mobile
 * step. Each is* lookup builds a new AppSettings from the context and returns one flag from it.
 */
package com.brinerio.gsem.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.model.LatLng;
import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.ViewImageActivity;
import com.brinerio.gsem.config.AppSettings;
import com.brinerio.gsem.livestreaming.MatchLiveActivity;
import com.brinerio.gsem.profile.HomeActivity;

import org.apache.commons.lang3.StringEscapeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Almost every member is static; openMatchLive is the only instance method, so it needs an
 * AppHelper object.
 */
public class AppHelper {

    // GLOBAL VARIABLES
    public static int ENV_PRODUCTION = 0;
    public static int ENV_TESTING = 1;
    public static int ENV_STAGING = 2;
    /**
     * The static block below compares this value only once, when the class loads, so changing
     * environment later does not switch baseUrl or mediaUrl.
     */
    public static int environment = ENV_PRODUCTION;

    public static String blankText = "";
    public static String blankValue = "";
    public static int textSize = 12;
    public static boolean debugEnabled = false;
    public static int defaultPadding = 20;
    /**
     * Parsed from the hex string once, at class load, into a packed ARGB int.
     */
    public static final int PRIMARY_COLOR = Color.parseColor("#8da73e");
    public static int PICK_IMAGE_REQUEST = 10055;
    /**
     * Default backend endpoint. The static block can reassign it for testing or staging, callApi
     * overwrites it from prefs, and every loadImage* method prefixes relative paths with it.
     */
    public static String baseUrl = "http://203.0.113.10/";
    public static String mediaUrl = "http://203.0.113.10:8085";

    public static int appVersion = 1;
    /**
     * Sent as the app parameter in every getRequestParams map.
     */
    public static String appLabel = "CricDost";

    /**
     * Private, so only this class can change it; getRequestParams sends whatever value it holds at
     * call time.
     */
    private static String appSession = "";

    static {
        // Field initialisers run in text order, so environment is already set when this block
        // runs. With ENV_PRODUCTION neither branch matches and the production defaults above stay
        // in place.
        if (environment == ENV_TESTING) {
            baseUrl = "http://203.0.113.20/testing/";
            mediaUrl = "http://203.0.113.20:8083";
        } else if (environment == ENV_STAGING) {
            baseUrl = "http://203.0.113.20/staging/";
            mediaUrl = "http://203.0.113.20:8083";
        }
    }

    /**
     * callApi compares each reply's XSCStatus with this value; only 0 counts as success.
     */
    public static int STATUS_OK = 0;
    public static String licenseKey = "YOUR_LICENSE_KEY";
    public static String streamHost = "203.0.113.30";

    public static int streamPort = 1935;
    public static String streamType = "live";
    public static String streamUser = "STREAM_USERNAME";
    public static String streamPassword = "STREAM_PASSWORD";
    /**
     * Starts null, so any reader must handle a missing default location.
     */
    public static LatLng defaultLatLng = null;
    public static String WEBSITE_URL = "http://www.cricket-portal.example/";
    public static String TERMS_URL = "http://www.cricket-portal.example/terms.html";
    public static String PRIVACY_URL = "http://www.cricket-portal.example/privacy.html";

    public static String rtmpServer = "203.0.113.40:1935";
    public static String streamAppName = "cricdost";
    /**
     * Name of the private SharedPreferences file that callApi, getDeviceKey, clearUserPreferences
     * and sendUserActivity all read or write.
     */
    public static String PREFS_NAME = "MY_PREFERENCE";

    public static DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");

    public static int pageFlag = 1;
    public static String DASHBOARD_TAG = "DASHBOARD";
    public static String CRICSPACE_POST_LIST_TAG = "CRICSPACE_POST_LIST";
    public static String MAP_FRAGMENT_TAG = "MAP_FRAGMENT";

    public static int PLAY_SERVICES_REQUEST_CODE = 26;
    public static int LOCATION_REQUEST_CODE = 27;
    /**
     * Ends with a newline so that further text appended to it starts on a new line.
     */
    public static String SHARE_POST_MESSAGE = "shared a post\nOpen or Install Gsem app to view the complete post.\n";
    public static String DLS_WEBLINK_KEY = "dls_weblink";

    // Set at the splash from prefs SOCKET_URL / Remote Config; MyApp.connectSocket connects here.
    public static String alternateBaseUrl = "http://203.0.113.10:3000";
    // Match toss period in minutes (Remote Config match_start_timer); MyApp asks for the match status within it.
    public static int matchTossPeriodMinutes = 0;
    // YouTube and Google Maps/Places keys from Remote Config google_api_keys.
    public static String pendingMessage = "";
    public static String googleApiKey = "";
    // actionType values for the cameraman / scorer chooser (LiveCameraManFragment).
    public static int requestCodeMatch = 1;
    public static int requestCodeLive = 2;
    // Wagon-wheel radius in axis units.
    public static int retryInterval = 10;

    /**
     * Builds a new map on every call, so a caller can add or overwrite keys without affecting
     * other requests. subMod and otherAction are sent as empty strings unless the caller replaces
     * them.
     */
    public static Map<String, String> getRequestParams(Context context) {
        Map<String, String> params = new HashMap<>();


        params.put("app", appLabel);
        // Read from the app_id string resource, so context must not be null here.
        params.put("appId", getAppId(context));
        params.put("subMod", "");
        params.put("otherAction", "");
        params.put("appSession", appSession);

        return params;
    }

    public static String getAppId(Context context) {
        return context.getResources().getString(R.string.app_id);
    }

    public static String getAppName(Context context) {
        return context.getResources().getString(R.string.app_name);
    }


    /**
     * Log tag used by openMap when starting the maps intent fails.
     */
    private static String TAG = "helper";

    /**
     * Queues one request to baseUrl and reports the outcome through listener. Nothing is sent and
     * no callback fires when context is null. submodule and actionType are compared with equals,
     * so both must be non-null. The listener is called on the success, message and error paths.
     */
    public static void callApi(final String moduleType, final String submodule, String params, final String actionType, final Context context, final ResponseListener listener) {

        if (context != null) {
            final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            if (prefs != null) {
                // Writes to the static baseUrl for the whole app, so later calls and image loads
                // use the stored endpoint. When the key is missing, the current value is kept.
                baseUrl = prefs.getString("API_END_POINT", baseUrl);
            }

            // Replies for these four submodules never show a Toast. Their messages and errors
            // still reach the listener.
            final boolean showToast = !(submodule.equals("notification-count")
                    || submodule.equals("add-user-activity")
                    || submodule.equals("add-ground")
                    || submodule.equals("match-score-details")
            );

            ActionJsonRequest jsonObjectRequest = new ActionJsonRequest(1, baseUrl, null,
                    response -> {
                        Log.v("Response", response.toString());
                        try {
                            // getInt throws JSONException when XSCStatus is missing. The catch
                            // below only prints that exception, so no listener method is called
                            // for such a reply.
                            int statusCode = response.getInt("XSCStatus");
                            if (statusCode == AppHelper.STATUS_OK) {
                                listener.onSuccess(response);
                            } else {
                                // A status below -1, such as -2, ends the process at once with no
                                // callback. A status of -1 or any positive status other than
                                // success takes the message path.
                                if (statusCode < -1) {
                                    System.exit(0);
                                } else {
                                    if (context != null && showToast) {
                                        Toast.makeText(context, "" + response.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
                                    }
                                    // The listener gets the whole reply JSON as a string, not only
                                    // XSCMessage.
                                    listener.onMessage(response.toString());
                                    // This check runs after onMessage, so the listener sees the
                                    // reply before prefs are cleared and the task is restarted at
                                    // the mobile step.
                                    if (response.getString("XSCMessage").equals("Invalid request.")) {
                                        AppHelper.clearUserPreferences(context);
                                        AppHelper.openMobileStep(context);
                                    }


                                }
                            }
                        } catch (Exception e) {
                            // Exceptions thrown by the listener itself are also caught here and
                            // only printed.
                            e.printStackTrace();
                        }
                    },
                    error -> {
                        Log.v("Response", error.toString());
                        // A NoConnectionError becomes a fixed readable text. Any other Volley
                        // error is passed on as its toString().
                        String message = (error instanceof NoConnectionError) ? "No internet Access!" : error.toString();

                        try {
                            if (context != null && showToast) {
                                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                            }
                            listener.onError(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, context, moduleType, submodule, params);
            jsonObjectRequest.setPriority(Request.Priority.HIGH);
            com.android.volley.DefaultRetryPolicy retryPolicy;
            // Calls tagged SplashScreenActivity or HomeActivity get a 120000 ms timeout and 2
            // retries. Volley adds timeout times multiplier on each retry, so with 1.0 the three
            // attempts wait 120000, 240000 and 480000 ms. Every other call gets one 60000 ms
            // attempt and no retry.
            if (actionType.equals("SplashScreenActivity") || actionType.equals("HomeActivity")) {
                retryPolicy = new com.android.volley.DefaultRetryPolicy(2 * 60 * 1000, 2,
                        1.0f);
            } else {
                retryPolicy = new com.android.volley.DefaultRetryPolicy(1 * 60 * 1000, 0,
                        1.0f);
            }
            jsonObjectRequest.setRetryPolicy(retryPolicy);

            // The tag is the actionType string, so Volley can cancel every pending request of one
            // action type in a single call.
            jsonObjectRequest.setTag(actionType);

            // Sent through the queue that RequestManager returns for this context. The response
            // and error lambdas above run when Volley delivers the result.
            RequestManager.getInstance(context).addToRequestQueue(jsonObjectRequest);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow needs a window token, taken here from the view that has focus.
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            // With no focused view, a new View is created so the call below still gets a non-null
            // object to take a token from.
            currentFocusedView = new View(activity);
        }
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void clearUserPreferences(Context context) {
        // The Branch session is logged out before the local keys are reset.
        io.branch.referral.Branch.getInstance().logout();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Keys are mostly set to signed-out values rather than removed. putString with null
        // removes LANGUAGE, USER_ID becomes "0" (the same default sendUserActivity reads), and
        // sp_stepname returns to step_to_team.
        editor.putString("LANGUAGE", null);
        editor.putString("sp_career", "");
        editor.putString("MOBILE", "");
        editor.putString("sp_referral_url", "");
        editor.putString("sp_stepname", "step_to_team");
        editor.putBoolean("sp_shake_demo_done", false);
        editor.putString("USER_ID", "0");
        editor.putString("USER_AGE", "");
        editor.putString("DEVICE_KEY", "");
        editor.putBoolean("sp_is_admin", false);
        editor.putString("FB_TOKEN", "");
        // apply() writes to disk in the background, but reads right after this call already see
        // the new values.
        editor.apply();
    }

    /**
     * HANLE TEXT ENCODING
     */
    public static String encodeText(String text) {
        // First replaces & and + with the :and: and :plus: markers, then escapes Java special
        // characters. For example, a+b & "c" becomes a:plus:b :and: \"c\". replaceAll takes a
        // regex, so + has to be escaped. text must not be null.
        String encodedStr = text.replaceAll("&", ":and:").replaceAll("\\+", ":plus:");
        return StringEscapeUtils.escapeJava(encodedStr);
    }

    public static String decodeText(String text) {
        // Restores the markers before unescaping. This works because escapeJava leaves colons and
        // letters unchanged, so the markers come through encoding intact.
        String decodedStr = text.replaceAll(":and:", "&").replaceAll(":plus:", "+");
        return StringEscapeUtils.unescapeJava(decodedStr);
    }

    // Falls back to "mp4" when no MIME type is known for the URL's extension
    public static String getMimeType(String url) {
        String type = null;
        // The extension comes from the URL text alone, so clip.png gives image/png without opening
        // the file.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "mp4" : type;
    }

    /**
     * Returns null when a context is given but DEVICE_KEY was never stored, and an empty string
     * when context is null. Callers can therefore get two different empty forms.
     */
    public static String getDeviceKey(Context context) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return prefs.getString("DEVICE_KEY", null);
        } else {
            return "";
        }


    }

    /**
     * THIS FUNCTION WILL LOAD IMAGES USING GLIDE
     */
    public static void loadImage(Context context, ImageView imageView, String path) {
        // A null path throws inside the try and is only printed, so nothing is loaded. A null
        // context skips Glide entirely.
        try {
            // APPEND BASE URL IF COMING FROM SERVER
            if(!path.contains("http")) {
                // Any path without "http" anywhere in it counts as relative. For example,
                // uploads/a.jpg becomes baseUrl followed by uploads/a.jpg.
                path = baseUrl + path;
            }
            if (context != null) {
                com.bumptech.glide.Glide.with(context).load(path).into(imageView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blank or whitespace-only paths show the placeholder and never reach Glide. Otherwise Glide
     * decodes the image at the given width and height in pixels through override.
     */
    public static void loadImageWithSize(Context context, ImageView imageView, String path, int placeholder, int width, int height) {
        try {
            // CHECK IF PATH IS EMPTY
            if (path.trim().isEmpty()) {
                imageView.setImageResource(placeholder);
            } else {
                // APPEND BASE URL IF COMING FROM SERVER
                if(!path.contains("http")) {
                    path = baseUrl + path;
                }
                // A null context makes Glide.with throw. The catch below prints the error and
                // leaves the ImageView unchanged.
                com.bumptech.glide.Glide.with(context).load(path).apply(new com.bumptech.glide.request.RequestOptions()
                        .override(width, height))
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like loadImageWithSize, except Glide shows the placeholder while the remote image
     * loads, and keeps the image's own size.
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String path, int placeholder) {
        try {
            // CHECK IF PATH IS EMPTY
            if (path.trim().isEmpty()) {
                imageView.setImageResource(placeholder);
            } else {
                // APPEND BASE URL IF COMING FROM SERVER
                if(!path.contains("http")) {
                    path = baseUrl + path;
                }
                com.bumptech.glide.Glide.with(context).load(path).apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(placeholder))
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * THIS FUNCTION WILL LOAD THUMBNAILS USING GLIDE
     */
    public static void loadThumbnail(Context context, ImageView imageView, String path, int placeholder) {
        try {

            // CHECK IF PATH IS EMPTY
            if (path.trim().isEmpty()) {
                imageView.setImageResource(placeholder);
            } else {
                // APPEND BASE URL IF COMING FROM SERVER
                if(!path.contains("http")) {
                    path = baseUrl + path;
                }
                // The full request is built first so it can be given a thumbnail and cache options
                // before into() starts it.
                com.bumptech.glide.RequestBuilder<Drawable> mFullRequest = com.bumptech.glide.Glide.with(context).load(path);

                // WITH THUMBNAIL REQUEST
                ((com.bumptech.glide.RequestBuilder<Drawable>) mFullRequest
                        .thumbnail(0.1f)
                        .apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)))
                        .apply(new com.bumptech.glide.request.RequestOptions()
                                .placeholder(placeholder))
                        .into(imageView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackScreen(Context context, String screenName) {
        try {
            // Needs the application object to be MyApp. Any other type makes the cast throw, and
            // the catch only prints the error, so no hit is sent.
            com.google.android.gms.analytics.Tracker mTracker = ((MyApp) context.getApplicationContext()).getGlobalTracker();

            // Set screen name.
            // Where path is a String representing the screen name.
            mTracker.setScreenName(screenName);

            // Send a screen view.
            mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackScreen(Activity context, String screenName) {
        try {
            // The same steps as the Context overload. Callers holding an Activity reference are
            // bound to this one at compile time.
            com.google.android.gms.analytics.Tracker mTracker = ((MyApp) context.getApplicationContext()).getGlobalTracker();

            // Set screen name.
            // Where path is a String representing the screen name.
            mTracker.setScreenName(screenName);

            // Send a screen view.
            mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached from callApi after "Invalid request.". NEW_TASK lets a non-Activity context start
     * it, and CLEAR_TASK finishes the existing task so back cannot return to signed-in screens.
     */
    private static void openMobileStep(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("STEP_NAME", "MOBILE");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openMap(Context context, String lat, String lng, String posterName) {
        try {
            // lat and lng go in as given, and only the label is encoded. For example, 12.9, 77.6
            // and name A B give the query loc:12.9,77.6(A%20B).
            String uri = "http://maps.google.com/maps?q=loc:" + lat + "," + lng + "(" + Uri.encode(posterName) + ")";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(intent);
        } catch (Exception e) {
            // A failure to resolve or start the intent, such as no app handling the URL, is only
            // logged.
            Log.e(TAG, "ex " + e);
        }
    }

    /**
     * Writes the bitmap as a PNG named with the current milliseconds into the app's external
     * Pictures folder and returns a content Uri through the FileProvider authority. It returns
     * null on an IOException.
     */
    public static Uri saveBitmapForShare(Bitmap inImage, Context context) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value 90.
            inImage.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority. That exception is not an IOException and is not
            // caught here.
            bmpUri = FileProvider.getUriForFile(context, "com.brinerio.dya.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    public static void setTextAvatar(ImageView imageView, String text, int color) {
        try {
            // Only the first character is drawn, upper-cased. For example, alpha shows A. Empty or
            // null text throws here, and the catch leaves the ImageView as it was.
            char firstChar = text.toUpperCase().charAt(0);
            com.amulyakhare.textdrawable.TextDrawable.IConfigBuilder builder = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig();
            // Fixed 100 by 100 pixel intrinsic size, drawn as a round badge in the given color.
            builder.width(100);
            builder.height(100);
            Drawable drawable = builder.endConfig().buildRound("" + firstChar, color);
            imageView.setImageDrawable(drawable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void broadcastEventsUpdate(Context context, String stepName, String matchType) {

        // BROADCAST RECEIVER
        Intent intent = new Intent("receive_events_update");
        // setAction replaces the receive_events_update action passed to the constructor, so
        // receivers must register for the stepName action.
        intent.setAction(stepName);
        intent.putExtra("marker-type", "All");
        intent.putExtra("eventName", matchType);
        intent.putExtra("category", "UserAction");

        // LocalBroadcastManager delivers only to receivers registered in this process, and only to
        // those whose filter matches the action.
        android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastMatchUpdate(Context context, String stepName, String matchBookingStatus, int matchId, int matchScorerId, int matchSuperAdminUserId, int matchAdminUserId, int accessId, int batUserId, int TossWonTeamId, String wonTeamName, String wonTeamObject, String matchType) {

        // BROADCAST RECEIVER
        Intent intent = new Intent("receive_match_updates");
        // Key names differ from parameter names: matchBookingStatus is sent as startTime,
        // matchScorerId as scorerId, batUserId as bat_user_id and TossWonTeamId as toss_won_team.
        // Receivers must read these keys.
        intent.putExtra("stepName", stepName);
        intent.putExtra("matchId", matchId);
        intent.putExtra("startTime", matchBookingStatus);
        intent.putExtra("scorerId", matchScorerId);
        intent.putExtra("superAdmin", matchSuperAdminUserId);
        intent.putExtra("admin", matchAdminUserId);
        intent.putExtra("accessId", accessId);
        intent.putExtra("bat_user_id", batUserId);
        intent.putExtra("toss_won_team", TossWonTeamId);
        intent.putExtra("wonTeamName", wonTeamName);
        intent.putExtra("wonTeamObject", wonTeamObject);
        intent.putExtra("matchType", matchType);

        android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastTournamentUpdate(Context context, String stepName, String startTime, int tournId, int matchId, int scorerId, String matchType) {

        // BROADCAST RECEIVER
        Intent intent = new Intent("receive_tourn_updates");
        // matchId and tournId are int extras, so receivers read them with getIntExtra.
        intent.putExtra("stepName", stepName);
        intent.putExtra("matchId", matchId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("tournId", tournId);
        intent.putExtra("scorerId", scorerId);
        intent.putExtra("matchType", matchType);

        android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastLiveScore(Context context, int matchId) {

        // BROADCAST RECEIVER
        Intent intent = new Intent("receive_live_score");
        // Only the match id is sent; receivers of receive_live_score fetch anything else
        // themselves.
        intent.putExtra("matchId", matchId);

        android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void broadcastLiveStreamer(Context context, int userId, int streamId, String casterType, String matchId) {

        // BROADCAST RECEIVER
        Intent intent = new Intent("receive_live_steamer");
        intent.putExtra("userId", userId);
        intent.putExtra("streamId", streamId);
        intent.putExtra("casterType", casterType);
        // matchId is a String extra here, unlike the int matchId in the other broadcasts, so
        // receivers must use getStringExtra. The action must be matched exactly as
        // receive_live_steamer.
        intent.putExtra("matchId", matchId);

        android.support.v4.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * No new-task flag is set, so context should be an Activity.
     */
    public void openMatchLive(Context context, int matchId, int streamId) {
        Intent intent = new Intent(context, MatchLiveActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("streamId", streamId);
        context.startActivity(intent);
    }

    /**
     * context must be an AppCompatActivity, because the transition options are built with a cast
     * before the branch runs. transitionName must be non-null because equals is called on it.
     */
    public static void openImageViewer(Context context, String imagePath, View sharedView, String title, String transitionName, String imageType) {

        Intent i = new Intent(context, ViewImageActivity.class);
        i.putExtra("IMAGE", imagePath);
        i.putExtra("TYPE", imageType);
        i.putExtra("TITLE", title);
        // The options pair sharedView with the shared element name "image", so the viewer's image
        // view needs that same transition name for the animation to line up.
        android.support.v4.app.ActivityOptionsCompat options = android.support.v4.app.ActivityOptionsCompat.makeSceneTransitionAnimation((android.support.v7.app.AppCompatActivity) context, sharedView, "image"); // get the element that receives the click event
        // the shared element transition is used only when no transition name is given
        if (transitionName.equals("")) {
            context.startActivity(i, options.toBundle());
        } else {
            context.startActivity(i);
        }
    }

    /**
     * Sends device key, user id (default "0"), activity type and status as a JSON string through
     * callApi. The add-user-activity submodule suppresses Toasts, and the UserActivity tag gets
     * one 60000 ms attempt.
     */
    public static void sendUserActivity(Context context, String statusName, String status) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        JSONObject object = new JSONObject();
        try {
            // org.json removes a key whose value is put as null, so DEVICE_KEY is left out of the
            // JSON when getDeviceKey finds no stored key.
            object.put("DEVICE_KEY", getDeviceKey(context));
            object.put("USER_ID", prefs.getString("USER_ID", "0"));
            object.put("ACTIVITY_TYPE", statusName);
            object.put("STATUS", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi("UserActivity", "add-user-activity", object.toString(), "UserActivity", context, new EmptyListener());
    }

    /**
     * Like every is* lookup in this class, this creates a new AppSettings per call and caches
     * nothing here. Each one reads a single getter from one settings section.
     */
    public static Boolean isTournamentStatsVisible(Context context) {
        return new AppSettings(context).getTournamentSettings().getStatsVisible();
    }

    public static Boolean isBottomMenuVisible(Context context) {
        return new AppSettings(context).getBottomMenuSettings().getVisible();
    }


    public static Boolean isBottomMenuCreateTournament(Context context) {
        return new AppSettings(context).getBottomMenuSettings().getCreateTournament();
    }

    public static Boolean isBottomMenuGallery(Context context) {
        return new AppSettings(context).getBottomMenuSettings().getGallery();
    }

    public static Boolean isBottomMenuHome(Context context) {
        return new AppSettings(context).getBottomMenuSettings().getHome();
    }

    public static Boolean isBottomMenuOrganiserProfile(Context context) {
        return new AppSettings(context).getBottomMenuSettings().getOrganiserProfile();
    }

    public static Boolean isBottomMenuSearch(Context context) {
        return new AppSettings(context).getBottomMenuSettings().getSearch();
    }

    public static Boolean isBottomMenuVideo(Context context) {
        return new AppSettings(context).getBottomMenuSettings().getVideo();
    }

    public static Boolean isCricspaceVisible(Context context) {
        return new AppSettings(context).getCricspaceSettings().getVisible();
    }

    public static Boolean isCricspaceFour(Context context) {
        return new AppSettings(context).getCricspaceSettings().getFour();
    }

    public static Boolean isCricspaceOut(Context context) {
        return new AppSettings(context).getCricspaceSettings().getOut();
    }

    public static Boolean isCricspaceSharePost(Context context) {
        return new AppSettings(context).getCricspaceSettings().getSharePost();
    }

    public static Boolean isCricspaceSix(Context context) {
        return new AppSettings(context).getCricspaceSettings().getSix();
    }



    /**
     * Read straight from AppSettings rather than from one of its settings sections.
     */
    public static boolean isSplashSecondaryLogoVisible(Context context) {
        return new AppSettings(context).getSplashSecondaryLogoVisible();
    }

    public static boolean isTournamentBestBowler(Context context) {
        return new AppSettings(context).getTournamentSettings().getBestBowler();
    }

    public static Boolean isTournamentSixes(Context context) {
        return new AppSettings(context).getTournamentSettings().getSixes();
    }


    public static Boolean isGalleryAddAlbum(Context context) {
        return new AppSettings(context).getGallerySettings().getAddAlbum();
    }

    public static Boolean isGalleryAddImage(Context context) {
        return new AppSettings(context).getGallerySettings().getAddImage();
    }

    public static Boolean isGalleryDeleteAlbum(Context context) {
        return new AppSettings(context).getGallerySettings().getDeleteAlbum();
    }

    public static Boolean isGalleryDeleteImage(Context context) {
        return new AppSettings(context).getGallerySettings().getDeleteImage();
    }

    public static Boolean isGalleryEditAlbum(Context context) {
        return new AppSettings(context).getGallerySettings().getEditAlbum();
    }
    public static Boolean isGalleryEditImageTitle(Context context) {
        return new AppSettings(context).getGallerySettings().getEditImageTitle();
    }

    public static Boolean isMyProfileListTeams(Context context) {
        return new AppSettings(context).getMyProfileSettings().getListTeams();
    }

    public static Boolean isMyProfileListTournaments(Context context) {
        return new AppSettings(context).getMyProfileSettings().getListTournaments();
    }

    public static Boolean isMyProfileEdit(Context context) {
        return new AppSettings(context).getMyProfileSettings().getEdit();
    }

    public static Boolean isMyProfileGallery(Context context) {
        return new AppSettings(context).getMyProfileSettings().getGallery();
    }

    public static Boolean isMyProfileVideo(Context context) {
        return new AppSettings(context).getMyProfileSettings().getVideo();
    }

    /**
     * Advertisement flags come from their own settings section, separate from the per-feature
     * menus.
     */
    public static boolean isAdvertisementPageFlag(Context context) {
        return new AppSettings(context).getAdvertisementSettings().getPageFlag();
    }

    public static boolean isAdvertisementScorecardPage(Context context) {
        return new AppSettings(context).getAdvertisementSettings().getScorecardPage();
    }

    public static boolean isCricspaceAddAdminPost(Context context) {
        return new AppSettings(context).getCricspaceSettings().getAddAdminPost();
    }

    public static boolean isCricspaceEditPost(Context context) {
        return new AppSettings(context).getCricspaceSettings().getEditPost();
    }

    public static boolean isCricspaceAddUserPost(Context context) {
        return new AppSettings(context).getCricspaceSettings().getAddUserPost();
    }

    public static Boolean isCricspaceAddComment(Context context) {
        return new AppSettings(context).getCricspaceSettings().getAddComment();
    }

    public static boolean isCricspaceBlockCommentedUser(Context context) {
        return new AppSettings(context).getCricspaceSettings().getBlockCommentedUser();
    }

    public static boolean isCricspaceBlockPostedUser(Context context) {
        return new AppSettings(context).getCricspaceSettings().getBlockPostedUser();
    }

    public static boolean isCricspaceDeleteComment(Context context) {
        return new AppSettings(context).getCricspaceSettings().getDeleteComment();
    }

    public static boolean isCricspaceDeletePost(Context context) {
        return new AppSettings(context).getCricspaceSettings().getDeletePost();
    }

    public static boolean isCricspaceEditComment(Context context) {
        return new AppSettings(context).getCricspaceSettings().getEditComment();
    }


    public static boolean isCricspaceLiveScores(Context context) {
        return new AppSettings(context).getCricspaceSettings().getLiveScores();
    }

    public static boolean isCricspaceReportComment(Context context) {
        return new AppSettings(context).getCricspaceSettings().getReportComment();
    }

    public static boolean isCricspaceReportPost(Context context) {
        return new AppSettings(context).getCricspaceSettings().getReportPost();
    }

    /**
     * The commentary, wagon wheel, notification and tournament-page flags all come from the
     * "other" settings section.
     */
    public static boolean isOtherCommentary(Context context) {
        return new AppSettings(context).getOtherSettings().getCommentary();
    }

    public static boolean isOtherWagonWheel(Context context) {
        return new AppSettings(context).getOtherSettings().getWagonWheel();
    }

    public static Boolean isOtherNotification(Context context) {
        return new AppSettings(context).getOtherSettings().getNotification();
    }

    public static boolean isOtherTournamentPage(Context context) {
        return new AppSettings(context).getOtherSettings().getTournamentPage();
    }

    public static boolean isSearchListPlayers(Context context) {
        return new AppSettings(context).getSearchSettings().getListPlayers();
    }

    public static boolean isSearchListTeams(Context context) {
        return new AppSettings(context).getSearchSettings().getListTeams();
    }

    public static boolean isSearchListTournaments(Context context) {
        return new AppSettings(context).getSearchSettings().getListTournaments();
    }

    public static boolean isSideMenuAboutUs(Context context) {
        return new AppSettings(context).getSideMenuSettings().getAboutUs();
    }

    public static boolean isSideMenuAddPlayer(Context context) {
        return new AppSettings(context).getSideMenuSettings().getAddPlayer();
    }

    /**
     * Like the splash logo and team address flags, this is read straight from AppSettings.
     */
    public static boolean isPlayerAddressVisible(Context context) {
        return new AppSettings(context).getPlayerAddressVisible();
    }

    public static boolean isSideMenuAppProfile(Context context) {
        return new AppSettings(context).getSideMenuSettings().getAppProfile();
    }

    public static boolean isSideMenuCreateTeam(Context context) {
        return new AppSettings(context).getSideMenuSettings().getCreateTeam();
    }

    public static boolean isSideMenuCreateTournament(Context context) {
        return new AppSettings(context).getSideMenuSettings().getCreateTournament();
    }

    public static boolean isSideMenuLocalMatches(Context context) {
        return new AppSettings(context).getSideMenuSettings().getLocalMatches();
    }

    public static boolean isSideMenuMyProfile(Context context) {
        return new AppSettings(context).getSideMenuSettings().getMyProfile();
    }

    public static boolean isSideMenuRateApp(Context context) {
        return new AppSettings(context).getSideMenuSettings().getRateApp();
    }

    public static boolean isSideMenuSettings(Context context) {
        return new AppSettings(context).getSideMenuSettings().getSettings();
    }

    public static boolean isSideMenuShareApp(Context context) {
        return new AppSettings(context).getSideMenuSettings().getShareApp();
    }

    public static Boolean isSideMenuAppTutorial(Context context) {
        return new AppSettings(context).getSideMenuSettings().getAppTutorial();
    }

    public static boolean isSideMenuVideo(Context context) {
        return new AppSettings(context).getSideMenuSettings().getVideo();
    }

    public static boolean isSideMenuGallery(Context context) {
        return new AppSettings(context).getSideMenuSettings().getGallery();
    }


    public static Boolean isTournamentBonusVisible(Context context) {
        return new AppSettings(context).getTournamentSettings().getBonusVisible();
    }

    public static Boolean isTournamentMvp(Context context) {
        return new AppSettings(context).getTournamentSettings().getMvp();
    }

    public static Boolean isTournamentSponsorVisible(Context context) {
        return new AppSettings(context).getTournamentSettings().getSponsorVisible();
    }

    public static Boolean isTournamentAwards(Context context) {
        return new AppSettings(context).getTournamentSettings().getAwards();
    }

    public static Boolean isTournamentAddSponsor(Context context) {
        return new AppSettings(context).getTournamentSettings().getAddSponsor();
    }

    public static Boolean isTournamentAddSponsorImage(Context context) {
        return new AppSettings(context).getTournamentSettings().getAddSponsorImage();
    }

    public static Boolean isTournamentDeleteSponsor(Context context) {
        return new AppSettings(context).getTournamentSettings().getDeleteSponsor();
    }

    public static Boolean isTournamentEditSponsor(Context context) {
        return new AppSettings(context).getTournamentSettings().getEditSponsor();
    }

    public static Boolean isTournamentMatches(Context context) {
        return new AppSettings(context).getTournamentSettings().getMatches();
    }

    public static Boolean isTournamentScorers(Context context) {
        return new AppSettings(context).getTournamentSettings().getScorers();
    }

    public static boolean isTournamentTeams(Context context) {
        return new AppSettings(context).getTournamentSettings().getTeams();
    }

    public static Boolean isTournamentMiscVisible(Context context) {
        return new AppSettings(context).getTournamentSettings().getMiscVisible();
    }


    public static Boolean isTournamentDeleteSponsorImage(Context context) {
        return new AppSettings(context).getTournamentSettings().getDeleteSponsorImage();
    }

    public static Boolean isTournamentBasicVisible(Context context) {
        return new AppSettings(context).getTournamentSettings().getBasicVisible();
    }


    public static Boolean isTournamentBestBatsman(Context context) {
        return new AppSettings(context).getTournamentSettings().getBestBatsman();
    }

    public static boolean isTournamentBestFielder(Context context) {
        return new AppSettings(context).getTournamentSettings().getBestFielder();
    }

    public static Boolean isTournamentFormatVisible(Context context) {
        return new AppSettings(context).getTournamentSettings().getFormatVisible();
    }

    public static boolean isTournamentGroups(Context context) {
        return new AppSettings(context).getTournamentSettings().getGroups();
    }

    public static Boolean isTournamentListVisible(Context context) {
        return new AppSettings(context).getTournamentSettings().getListVisible();
    }

    public static Boolean isTournamentKnockout(Context context) {
        return new AppSettings(context).getTournamentSettings().getKnockout();
    }

    public static Boolean isTournamentFours(Context context) {
        return new AppSettings(context).getTournamentSettings().getFours();
    }

    /**
     * Same pattern as the tournament flags above. It returns a primitive boolean, not Boolean.
     */
    public static boolean isTournamentCustom(Context context){
        return new AppSettings(context).getTournamentSettings().getCustom();
    }
    /**
     * Read straight from AppSettings, not from the tournament or other sections.
     */
    public static boolean isTeamAddressVisible(Context context) {
        return new AppSettings(context).getTeamAddressVisible();
    }

    public static void share(Context context, String screenName, String title, String description, String imageUrl, String contentType) {
        // Shares only text: title, description and WEBSITE_URL on separate lines, with title also
        // sent as the subject.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + WEBSITE_URL);
        Intent chooser = Intent.createChooser(intent, "Share " + contentType);
        // A non-Activity context can start an activity only with FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
        // Logged as soon as the chooser is started, whether or not the user finishes sharing. The
        // status is "share " followed by contentType.
        sendUserActivity(context, screenName, "share " + contentType);
    }

    public static void shareMatch(Context context, String matchId, String matchType, String title) {
        // For example, matchId 42, type T20 and title Final send the text Final, then T20 match
        // 42, then the website URL. The share is logged under Match Share with status share match.
        share(context, "Match Share", title, matchType + " match " + matchId, "", "match");
    }


}
