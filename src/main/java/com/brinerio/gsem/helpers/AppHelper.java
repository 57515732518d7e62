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

import c.b.a.n;
import c.b.a.q;

import com.bumptech.glide.load.b.s;
import com.google.android.gms.maps.model.LatLng;
import com.brinerio.dya.R;
import com.brinerio.gsem.MyApp;
import com.brinerio.gsem.ViewImageActivity;
import com.brinerio.gsem.config.AppSettings;
import com.brinerio.gsem.livestreaming.MatchLiveActivity;
import com.brinerio.gsem.profile.HomeActivity;

import g.a.a.a.b_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper {

    // GLOBAL VARIABLES
    public static int ENV_PRODUCTION = 0;
    public static int ENV_TESTING = 1;
    public static int ENV_STAGING = 2;
    public static int environment = ENV_PRODUCTION;

    public static String blankText = "";
    public static String blankValue = "";
    public static int textSize = 12;
    public static boolean debugEnabled = false;
    public static int defaultPadding = 20;
    public static final int PRIMARY_COLOR = Color.parseColor("#8da73e");
    public static int PICK_IMAGE_REQUEST = 10055;
    public static String baseUrl = "http://203.0.113.10/";
    public static String mediaUrl = "http://203.0.113.10:8085";

    public static int appVersion = 1;
    public static String appLabel = "CricDost";

    private static String appSession = "";

    static {
        if (environment == ENV_TESTING) {
            baseUrl = "http://203.0.113.20/testing/";
            mediaUrl = "http://203.0.113.20:8083";
        } else if (environment == ENV_STAGING) {
            baseUrl = "http://203.0.113.20/staging/";
            mediaUrl = "http://203.0.113.20:8083";
        }
    }

    public static int STATUS_OK = 0;
    public static String licenseKey = "YOUR_LICENSE_KEY";
    public static String streamHost = "203.0.113.30";

    public static int streamPort = 1935;
    public static String streamType = "live";
    public static String streamUser = "STREAM_USERNAME";
    public static String streamPassword = "STREAM_PASSWORD";
    public static LatLng defaultLatLng = null;
    public static String WEBSITE_URL = "http://www.cricket-portal.example/";
    public static String TERMS_URL = "http://www.cricket-portal.example/terms.html";
    public static String PRIVACY_URL = "http://www.cricket-portal.example/privacy.html";

    public static String rtmpServer = "203.0.113.40:1935";
    public static String streamAppName = "cricdost";
    public static String PREFS_NAME = "MY_PREFERENCE";

    public static DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");

    public static int pageFlag = 1;
    public static String DASHBOARD_TAG = "DASHBOARD";
    public static String CRICSPACE_POST_LIST_TAG = "CRICSPACE_POST_LIST";
    public static String MAP_FRAGMENT_TAG = "MAP_FRAGMENT";

    public static int PLAY_SERVICES_REQUEST_CODE = 26;
    public static int LOCATION_REQUEST_CODE = 27;
    public static String SHARE_POST_MESSAGE = "shared a post\nOpen or Install Gsem app to view the complete post.\n";
    public static String DLS_WEBLINK_KEY = "dls_weblink";

    public static Map<String, String> getRequestParams(Context context) {
        Map<String, String> params = new HashMap<>();


        params.put("app", appLabel);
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


    private static String TAG = "helper";

    public static void callApi(final String moduleType, final String submodule, String params, final String actionType, final Context context, final ApiResponseListener listener) {

        if (context != null) {
            final SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

            if (prefs != null) {
                baseUrl = prefs.getString("API_END_POINT", baseUrl);
            }

            final boolean showToast = !(submodule.equals("notification-count")
                    || submodule.equals("add-user-activity")
                    || submodule.equals("add-ground")
                    || submodule.equals("match-score-details")
            );

            String url = baseUrl;
            ApiJsonRequest jsonObjectRequest = new ApiJsonRequest(1, url, null,
                    response -> {
                        Log.v("Response", response.toString());
                        try {
                            int statusCode = response.getInt("XSCStatus");
                            if (statusCode == AppHelper.STATUS_OK) {
                                listener.onSuccess(response);
                            } else {
                                if (statusCode < -1) {
                                    System.exit(0);
                                } else {
                                    if (context != null && showToast) {
                                        Toast.makeText(context, "" + response.getString("XSCMessage"), Toast.LENGTH_SHORT).show();
                                    }
                                    listener.onFailure(response.toString());
                                    if (response.getString("XSCMessage").equals("Invalid request.")) {
                                        AppHelper.clearUserPreferences(context);
                                        AppHelper.openMobileStep(context);
                                    }


                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    },
                    error -> {
                        Log.v("Response", error.toString());
                        String message = (error instanceof n) ? "No internet Access!" : error.toString();

                        try {
                            if (context != null && showToast) {
                                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                            }
                            listener.onError(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, context, moduleType, submodule, params);
            jsonObjectRequest.a(q.b_2.HIGH);
            c.b.a.f_2 retryPolicy;
            if (actionType.equals("SplashScreenActivity") || actionType.equals("HomeActivity")) {
                retryPolicy = new c.b.a.f_2(2 * 60 * 1000, 2,
                        1.0f);
            } else {
                retryPolicy = new c.b.a.f_2(1 * 60 * 1000, 0,
                        1.0f);
            }
            jsonObjectRequest.a(retryPolicy);

            jsonObjectRequest.b(actionType);

            RequestQueueManager.getInstance(context).addToRequestQueue(jsonObjectRequest);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void clearUserPreferences(Context context) {
        io.branch.referral.g_2.h().m();
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, 0);
        SharedPreferences.Editor editor = settings.edit();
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
        editor.apply();
    }

    /**
     * HANLE TEXT ENCODING
     */
    public static String encodeText(String str) {
        String encodedStr = str.replaceAll("&", ":and:").replaceAll("\\+", ":plus:");
        return b_2.a(encodedStr);
    }

    public static String decodeText(String str) {
        String decodedStr = str.replaceAll(":and:", "&").replaceAll(":plus:", "+");
        return b_2.b(decodedStr);
    }

    // Falls back to "mp4" when no MIME type is known for the URL's extension
    public static String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "mp4" : type;
    }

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
        try {
            // APPEND BASE URL IF COMING FROM SERVER
            if(!path.contains("http")) {
                path = baseUrl + path;
            }
            if (context != null) {
                c.c.a.e_2.b(context).a(path).a(imageView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                c.c.a.e_2.b(context).a(path).a(new c.c.a.f.f_2()
                        .a(width, height))
                        .a(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
                c.c.a.e_2.b(context).a(path).a(new c.c.a.f.f_2()
                        .a(placeholder))
                        .a(imageView);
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
                c.c.a.m mFullRequest = c.c.a.e_2.b(context).a(path);

                // WITH THUMBNAIL REQUEST
                ((c.c.a.m) mFullRequest
                        .b(0.1f)
                        .a(s.a))
                        .a(new c.c.a.f.f_2()
                                .a(placeholder))
                        .a(imageView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackScreen(Context context, String screenName) {
        try {
            com.google.android.gms.analytics.k mTracker = ((MyApp) context).getGlobalTracker();

            // Set screen name.
            // Where path is a String representing the screen name.
            mTracker.g(screenName);

            // Send a screen view.
            mTracker.a(new com.google.android.gms.analytics.h_2().a());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackScreen(Activity context, String screenName) {
        try {
            com.google.android.gms.analytics.k mTracker = ((MyApp) context.getApplicationContext()).getGlobalTracker();

            // Set screen name.
            // Where path is a String representing the screen name.
            mTracker.g(screenName);

            // Send a screen view.
            mTracker.a(new com.google.android.gms.analytics.h_2().a());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void openMobileStep(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("STEP_NAME", "MOBILE");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void openMap(Context context, String lat, String lng, String posterName) {
        try {
            String uri = "http://maps.google.com/maps?q=loc:" + lat + "," + lng + "(" + posterName + ")";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "ex " + e);
        }
    }

    public static Uri saveBitmapForShare(Bitmap inImage, Context context) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            inImage.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = FileProvider.a(context, "com.brinerio.dya.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    public static void setTextAvatar(ImageView imageView, String text, int color) {
        try {
            char firstChar = text.toUpperCase().charAt(0);
            c.a.a.b_2.c_2 builder = c.a.a.b_2.a().b();
            builder.a(100);
            builder.b(100);
            Drawable drawable = builder.a().a("" + firstChar, color);
            imageView.setImageDrawable(drawable);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void broadcastEventsUpdate(Context context, String stepName, String matchType) {

        // BROADCAST RECEIVER
        Intent intent = new Intent("receive_events_update");
        intent.setAction(stepName);
        intent.putExtra("marker-type", "All");
        intent.putExtra("eventName", matchType);
        intent.putExtra("category", "UserAction");

        android.support.v4.content.d_2.a(context).a(intent);
    }

    public static void broadcastMatchUpdate(Context context, String stepName, String matchBookingStatus, int matchId, int matchScorerId, int matchSuperAdminUserId, int matchAdminUserId, int accessId, int batUserId, int TossWonTeamId, String wonTeamName, String wonTeamObject, String matchType) {

        // BROADCAST RECEIVER
        Intent intent = new Intent("receive_match_updates");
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

        android.support.v4.content.d_2.a(context).a(intent);
    }

    public static void broadcastTournamentUpdate(Context context, String stepName, String startTime, int tournId, int matchId, int scorerId, String matchType) {

        // BROADCAST RECEIVER
        Intent intent = new Intent("receive_tourn_updates");
        intent.putExtra("stepName", stepName);
        intent.putExtra("matchId", matchId);
        intent.putExtra("startTime", startTime);
        intent.putExtra("tournId", tournId);
        intent.putExtra("scorerId", scorerId);
        intent.putExtra("matchType", matchType);

        android.support.v4.content.d_2.a(context).a(intent);
    }

    public static void broadcastLiveScore(Context context, int matchId) {

        // BROADCAST RECEIVER
        Intent intent = new Intent("receive_live_score");
        intent.putExtra("matchId", matchId);

        android.support.v4.content.d_2.a(context).a(intent);
    }

    public static void broadcastLiveStreamer(Context context, int userId, int streamId, String casterType, String matchId) {

        // BROADCAST RECEIVER
        Intent intent = new Intent("receive_live_steamer");
        intent.putExtra("userId", userId);
        intent.putExtra("streamId", streamId);
        intent.putExtra("casterType", casterType);
        intent.putExtra("matchId", matchId);

        android.support.v4.content.d_2.a(context).a(intent);
    }

    public void openMatchLive(Context context, int matchId, int streamId) {
        Intent intent = new Intent(context, MatchLiveActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("streamId", streamId);
        context.startActivity(intent);
    }

    public static void openImageViewer(Context context, String imagePath, View sharedView, String title, String transitionName, String imageType) {

        Intent i = new Intent(context, ViewImageActivity.class);
        i.putExtra("IMAGE", imagePath);
        i.putExtra("TYPE", imageType);
        i.putExtra("TITLE", title);
        a.b.h.a.c_2 options = a.b.h.a.c_2.a((android.support.v7.app.m) context, sharedView, "image"); // get the element that receives the click event
        // the shared element transition is used only when no transition name is given
        if (transitionName.equals("")) {
            context.startActivity(i, options.a());
        } else {
            context.startActivity(i);
        }
    }

    public static void sendUserActivity(Context context, String statusName, String status) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        JSONObject object = new JSONObject();
        try {
            object.put("DEVICE_KEY", getDeviceKey(context));
            object.put("USER_ID", prefs.getString("USER_ID", "0"));
            object.put("ACTIVITY_TYPE", statusName);
            object.put("STATUS", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callApi("UserActivity", "add-user-activity", object.toString(), "UserActivity", context, new UserActivityListener());
    }

    public static Boolean isTournamentX(Context context) {
        return new AppSettings(context).getTournamentSettings().x();
    }

    public static Boolean isBottomMenuA(Context context) {
        return new AppSettings(context).getBottomMenuSettings().a();
    }


    public static Boolean isBottomMenuB(Context context) {
        return new AppSettings(context).getBottomMenuSettings().b();
    }

    public static Boolean isBottomMenuC(Context context) {
        return new AppSettings(context).getBottomMenuSettings().c();
    }

    public static Boolean isBottomMenuD(Context context) {
        return new AppSettings(context).getBottomMenuSettings().d();
    }

    public static Boolean isBottomMenuE(Context context) {
        return new AppSettings(context).getBottomMenuSettings().e();
    }

    public static Boolean isBottomMenuF(Context context) {
        return new AppSettings(context).getBottomMenuSettings().f();
    }

    public static Boolean isBottomMenuG(Context context) {
        return new AppSettings(context).getBottomMenuSettings().g();
    }

    public static Boolean isCricspaceC(Context context) {
        return new AppSettings(context).getCricspaceSettings().c();
    }

    public static Boolean isCricspaceDAlt(Context context) {
        return new AppSettings(context).getCricspaceSettings().d();
    }

    public static Boolean isCricspaceK(Context context) {
        return new AppSettings(context).getCricspaceSettings().k();
    }

    public static Boolean isCricspaceM(Context context) {
        return new AppSettings(context).getCricspaceSettings().m();
    }

    public static Boolean isCricspaceP(Context context) {
        return new AppSettings(context).getCricspaceSettings().p();
    }

    public static Boolean isCricspaceQ(Context context) {
        return new AppSettings(context).getCricspaceSettings().q();
    }



    public static boolean isSplashSecondaryLogoVisible(Context context) {
        return new AppSettings(context).getSplashSecondaryLogoVisible();
    }

    public static boolean isTournamentQ(Context context) {
        return new AppSettings(context).getTournamentSettings().q();
    }

    public static Boolean isTournamentZ(Context context) {
        return new AppSettings(context).getTournamentSettings().z();
    }


    public static Boolean isGalleryA(Context context) {
        return new AppSettings(context).getGallerySettings().a();
    }

    public static Boolean isGalleryB(Context context) {
        return new AppSettings(context).getGallerySettings().b();
    }

    public static Boolean isGalleryC(Context context) {
        return new AppSettings(context).getGallerySettings().c();
    }

    public static Boolean isGalleryD(Context context) {
        return new AppSettings(context).getGallerySettings().d();
    }

    public static Boolean isGalleryE(Context context) {
        return new AppSettings(context).getGallerySettings().e();
    }
    public static Boolean isGalleryF(Context context) {
        return new AppSettings(context).getGallerySettings().f();
    }

    public static Boolean isMyProfileA(Context context) {
        return new AppSettings(context).getMyProfileSettings().a();
    }

    public static Boolean isMyProfileAAlt(Context context) {
        return new AppSettings(context).getMyProfileSettings().a();
    }

    public static Boolean isMyProfileBFirst(Context context) {
        return new AppSettings(context).getMyProfileSettings().b();
    }

    public static Boolean isMyProfileBAlt(Context context) {
        return new AppSettings(context).getMyProfileSettings().b();
    }

    public static Boolean isMyProfileC(Context context) {
        return new AppSettings(context).getMyProfileSettings().c();
    }

    public static Boolean isMyProfileD(Context context) {
        return new AppSettings(context).getMyProfileSettings().d();
    }

    public static Boolean isMyProfileDAlt(Context context) {
        return new AppSettings(context).getMyProfileSettings().d();
    }

    public static Boolean isMyProfileE(Context context) {
        return new AppSettings(context).getMyProfileSettings().e();
    }

    public static Boolean isMyProfileEAlt(Context context) {
        return new AppSettings(context).getMyProfileSettings().e();
    }

    public static boolean isAdvertisementA(Context context) {
        return new AppSettings(context).getAdvertisementSettings().a();
    }

    public static boolean isAdvertisementB(Context context) {
        return new AppSettings(context).getAdvertisementSettings().b();
    }

    public static boolean isCricspaceA(Context context) {
        return new AppSettings(context).getCricspaceSettings().a();
    }

    public static boolean isCricspaceJ(Context context) {
        return new AppSettings(context).getCricspaceSettings().j();
    }

    public static boolean isCricspaceB(Context context) {
        return new AppSettings(context).getCricspaceSettings().b();
    }

    public static Boolean isCricspaceD(Context context) {
        return new AppSettings(context).getCricspaceSettings().d();
    }

    public static boolean isCricspaceE(Context context) {
        return new AppSettings(context).getCricspaceSettings().e();
    }

    public static boolean isCricspaceF(Context context) {
        return new AppSettings(context).getCricspaceSettings().f();
    }

    public static boolean isCricspaceG(Context context) {
        return new AppSettings(context).getCricspaceSettings().g();
    }

    public static boolean isCricspaceH(Context context) {
        return new AppSettings(context).getCricspaceSettings().h();
    }

    public static boolean isCricspaceI(Context context) {
        return new AppSettings(context).getCricspaceSettings().i();
    }


    public static boolean isCricspaceL(Context context) {
        return new AppSettings(context).getCricspaceSettings().l();
    }

    public static boolean isCricspaceN(Context context) {
        return new AppSettings(context).getCricspaceSettings().n();
    }

    public static boolean isCricspaceO(Context context) {
        return new AppSettings(context).getCricspaceSettings().o();
    }

    public static boolean isOtherA(Context context) {
        return new AppSettings(context).getOtherSettings().a();
    }

    public static boolean isOtherB(Context context) {
        return new AppSettings(context).getOtherSettings().b();
    }

    public static Boolean isOtherC(Context context) {
        return new AppSettings(context).getOtherSettings().c();
    }

    public static boolean isOtherD(Context context) {
        return new AppSettings(context).getOtherSettings().d();
    }

    public static boolean isSearchA(Context context) {
        return new AppSettings(context).getSearchSettings().a();
    }

    public static boolean isSearchB(Context context) {
        return new AppSettings(context).getSearchSettings().b();
    }

    public static boolean isSearchC(Context context) {
        return new AppSettings(context).getSearchSettings().c();
    }

    public static boolean isSideMenuA(Context context) {
        return new AppSettings(context).getSideMenuSettings().a();
    }

    public static boolean isSideMenuB(Context context) {
        return new AppSettings(context).getSideMenuSettings().b();
    }

    public static boolean isPlayerAddressVisible(Context context) {
        return new AppSettings(context).getPlayerAddressVisible();
    }

    public static boolean isSideMenuC(Context context) {
        return new AppSettings(context).getSideMenuSettings().c();
    }

    public static boolean isSideMenuD(Context context) {
        return new AppSettings(context).getSideMenuSettings().d();
    }

    public static boolean isSideMenuE(Context context) {
        return new AppSettings(context).getSideMenuSettings().e();
    }

    public static boolean isSideMenuF(Context context) {
        return new AppSettings(context).getSideMenuSettings().f();
    }

    public static boolean isSideMenuG(Context context) {
        return new AppSettings(context).getSideMenuSettings().g();
    }

    public static boolean isSideMenuH(Context context) {
        return new AppSettings(context).getSideMenuSettings().h();
    }

    public static boolean isSideMenuI(Context context) {
        return new AppSettings(context).getSideMenuSettings().i();
    }

    public static boolean isSideMenuJ(Context context) {
        return new AppSettings(context).getSideMenuSettings().j();
    }

    public static Boolean isSideMenuK(Context context) {
        return new AppSettings(context).getSideMenuSettings().k();
    }

    public static boolean isSideMenuM(Context context) {
        return new AppSettings(context).getSideMenuSettings().m();
    }

    public static boolean isSideMenuL(Context context) {
        return new AppSettings(context).getSideMenuSettings().l();
    }


    public static Boolean isTournamentA(Context context) {
        return new AppSettings(context).getTournamentSettings().a();
    }

    public static Boolean isTournamentAUpper(Context context) {
        return new AppSettings(context).getTournamentSettings().A();
    }

    public static Boolean isTournamentB(Context context) {
        return new AppSettings(context).getTournamentSettings().b();
    }

    public static Boolean isTournamentC(Context context) {
        return new AppSettings(context).getTournamentSettings().c();
    }

    public static Boolean isTournamentD(Context context) {
        return new AppSettings(context).getTournamentSettings().d();
    }

    public static Boolean isTournamentE(Context context) {
        return new AppSettings(context).getTournamentSettings().e();
    }

    public static Boolean isTournamentF(Context context) {
        return new AppSettings(context).getTournamentSettings().f();
    }

    public static Boolean isTournamentH(Context context) {
        return new AppSettings(context).getTournamentSettings().h();
    }

    public static Boolean isTournamentJ(Context context) {
        return new AppSettings(context).getTournamentSettings().j();
    }

    public static Boolean isTournamentK(Context context) {
        return new AppSettings(context).getTournamentSettings().k();
    }

    public static boolean isTournamentM(Context context) {
        return new AppSettings(context).getTournamentSettings().m();
    }

    public static Boolean isTournamentUpperB(Context context) {
        return new AppSettings(context).getTournamentSettings().B();
    }


    public static Boolean isTournamentN(Context context) {
        return new AppSettings(context).getTournamentSettings().n();
    }

    public static Boolean isTournamentO(Context context) {
        return new AppSettings(context).getTournamentSettings().o();
    }


    public static Boolean isTournamentP(Context context) {
        return new AppSettings(context).getTournamentSettings().p();
    }

    public static boolean isTournamentR(Context context) {
        return new AppSettings(context).getTournamentSettings().r();
    }

    public static Boolean isTournamentT(Context context) {
        return new AppSettings(context).getTournamentSettings().t();
    }

    public static boolean isTournamentU(Context context) {
        return new AppSettings(context).getTournamentSettings().u();
    }

    public static Boolean isTournamentV(Context context) {
        return new AppSettings(context).getTournamentSettings().v();
    }

    public static Boolean isTournamentW(Context context) {
        return new AppSettings(context).getTournamentSettings().w();
    }

    public static Boolean isTournamentY(Context context) {
        return new AppSettings(context).getTournamentSettings().y();
    }

    public static boolean isTournamentS(Context context){
        return new AppSettings(context).getTournamentSettings().s();
    }
    public static boolean isTeamAddressVisible(Context context) {
        return new AppSettings(context).getTeamAddressVisible();
    }


}
