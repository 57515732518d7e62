/*
 * Turns incoming push data messages into system notifications and keeps the messaging token in
 * preferences. onMessageReceived reads the CONFIG-CHANGES key. When it is missing or blank, the
 * data goes to handleDataMessage and a local "Get notify count" broadcast follows; "COMPONENTS"
 * only clears a settings flag. handleDataMessage either loads picture_url through Glide for
 * NotificationImageTarget, or calls showNotification. showNotification copies the known keys into
 * a Notification with parseNotificationData, picks the tap target with buildIntent and posts the
 * result under the notification list id. The three request types also get Accept and Decline
 * buttons that broadcast to NotificationActionReceiver, and onNewToken stores and broadcasts each
 * new token.
 */
package com.brinerio.gsem;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brinerio.dya.R;
import com.brinerio.gsem.model.Notification;
import com.brinerio.gsem.helpers.NotificationActionReceiver;
import com.brinerio.gsem.helpers.AppHelper;

import android.support.v4.app.NotificationCompat;

import java.io.IOException;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    boolean registered = false;


    /**
     * Picks the screen opened on tap by testing in a fixed order, where the first match wins: a
     * stream_id in the data, then post_id, then the PRE_MATCH_ALERT type, then the notification
     * type PLAYER, TEAM, MATCH, INTERNATIONAL or TOURNAMENT. With no match it returns
     * AccountNotificationActivity with no extras. The stream, pre-match, canceled-tournament and
     * unmatched cases return early, so only the other branches get NOTIFICATION_TYPE "push" at the
     * end.
     */
    Intent buildIntent(Map<String,String> data, com.brinerio.gsem.model.Notification n) {
        String itemType = n.getNotificationType();
        String actionType = n.getType();
        Intent notificationIntent = new Intent(this, AccountNotificationActivity.class);


        // Values are joined to "" so they always go in as strings; a missing match_id becomes the
        // text "null" rather than a null extra.
        if (data.containsKey("stream_id")) {
            notificationIntent = new Intent(MyFirebaseMessagingService.this, TabbedDashboardActivity.class);
            notificationIntent.putExtra("streamingId", "" + data.get("stream_id"));
            notificationIntent.putExtra("matchId", "" + data.get("match_id"));
            notificationIntent.putExtra("OPEN_VIDE_LIVE_ACTIVITY", "open_video_live_activity");
            return notificationIntent;

        }else if(data.containsKey("post_id")) {
            notificationIntent = new Intent(MyFirebaseMessagingService.this, TabbedDashboardActivity.class);
            notificationIntent.putExtra("post_id", data.get("post_id"));


        }  else if (actionType != null && actionType.equals("PRE_MATCH_ALERT")) {

            return new Intent(MyFirebaseMessagingService.this, TabbedDashboardActivity.class);

        }  else if (itemType != null && itemType.equals("PLAYER")) {
            // Each item type puts its own page_type code into the intent, together with the id
            // that code is paired with.
            notificationIntent = new Intent(MyFirebaseMessagingService.this, TabbedDashboardActivity.class);
            notificationIntent.putExtra("page_type", 123);
            notificationIntent.putExtra("userId", n.getUserId());
        } else if (itemType != null && itemType.equals("TEAM")) {
            notificationIntent = new Intent(MyFirebaseMessagingService.this, TabbedDashboardActivity.class);
            notificationIntent.putExtra("page_type", 124);
            notificationIntent.putExtra("teamId", n.getTeamId());
        } else if (itemType != null && itemType.equals("MATCH")) {

            // Here the type must be present, because equalsIgnoreCase is called on it directly.
            // Any of the three listed types gives page_type 125, and every other type gives 127.
            if (actionType.equalsIgnoreCase("MATCH_INTEREST_ALERT") || actionType.equalsIgnoreCase("MATCH_FIXED") || actionType.equalsIgnoreCase("MATCH_PLAYER_JOINED") ){
                notificationIntent = new Intent(MyFirebaseMessagingService.this, TabbedDashboardActivity.class);
                notificationIntent.putExtra("page_type", 125);

            }else{
                notificationIntent = new Intent(MyFirebaseMessagingService.this, TabbedDashboardActivity.class);
                notificationIntent.putExtra("page_type", 127);
            }
            // Both MATCH sub-branches add the same match_id.
            notificationIntent.putExtra("match_id", n.getMatchId());


        } else if (itemType != null && itemType.equals("INTERNATIONAL")) {
            notificationIntent = new Intent(MyFirebaseMessagingService.this, TabbedDashboardActivity.class);
            notificationIntent.putExtra("page_type", 130);
            notificationIntent.putExtra("match_id", n.getMatchId());

        } else if (itemType != null && itemType.equals("TOURNAMENT")) {
            // The toast is posted to the main thread while the notification is being built, that is
            // when the message arrives, not on tap. The default intent is then returned without extras.
            if(n.getTournamentCanceled()) {
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(getApplication(), "Tournament not exists", Toast.LENGTH_SHORT ).show());
                return notificationIntent;
            } else {
                notificationIntent = new Intent(MyFirebaseMessagingService.this, TabbedDashboardActivity.class);
                // The null check lets a tournament notification without a type fall to page_type
                // 10.
                if (actionType != null && actionType.equalsIgnoreCase("INVITE_TOURNAMENT_TEAMS")) {
                    notificationIntent.putExtra("page_type", 145);
                } else {
                    notificationIntent.putExtra("page_type", 10);
                }
                notificationIntent.putExtra("TOURNAMENT_ID", n.getTournamentId());
            }
        } else {
            return notificationIntent;
        }

        // Reached only by the post_id, PLAYER, TEAM, MATCH, INTERNATIONAL and live TOURNAMENT
        // branches.
        notificationIntent.putExtra("NOTIFICATION_TYPE", "push");
        return notificationIntent;
    }

    /**
     * Stores the token under DEVICE_TOKEN in the shared app preferences. apply() updates the
     * in-memory copy at once and writes to disk later.
     */
    private void saveDeviceToken (String key) {
        Context context = getApplicationContext();
        SharedPreferences pref = context.getSharedPreferences(AppHelper.PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putString("DEVICE_TOKEN", key);

        editor.apply();

    }

    /**
     * Empty body; showNotification hands it the raw data before any parsing.
     */
    void onDataPayload(Map<String, String> d) {

    }



    /**
     * Builds and posts a notification on the calling thread: parse the data, choose the tap
     * intent, wrap it in a back stack, style the text, add the request buttons, then swap in a
     * downloaded picture if there is one.
     */
    private void showNotification(Map<String, String> data) {

        // large icon
        Bitmap icon = BitmapFactory.decodeResource(getResources(),  R.drawable.app_logo);

        onDataPayload(data);
        // get notification details
        com.brinerio.gsem.model.Notification notification = parseNotificationData(data);
        String actionType = notification.getType();

        notification.setFlagged(true);

        Intent intent = buildIntent(data, notification);

        // addParentStack puts the parent activities declared for TabbedDashboardActivity under the
        // chosen intent, so Back from the opened screen returns through them.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(MyFirebaseMessagingService.this);
        stackBuilder.addParentStack(TabbedDashboardActivity.class);
        // Adds the Intent to the top of the stack
        stackBuilder.addNextIntent(intent);
        // Gets a PendingIntent containing the entire back stack
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(notification.getNotificationListId(), PendingIntent.FLAG_UPDATE_CURRENT);

        // The notification channel id is taken from AppHelper.getAppId.
        String CHANNEL_ID = AppHelper.getAppId(this);



        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

        // Title and body are read as HTML, so markup in the payload is rendered.
        notificationBuilder.setContentTitle(Html.fromHtml(notification.getTitle()));
        notificationBuilder.setContentText(Html.fromHtml(notification.getBody()));
        // The notification is dismissed on tap only when acknowledgeAlert returns true.
        notificationBuilder.setAutoCancel(notification.acknowledgeAlert())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setLargeIcon(icon);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

        style.bigText(notification.getBody());

        notificationBuilder.setStyle(style);
        notificationBuilder.setLights(Color.RED, 1000, 300);
        // 2 is NotificationCompat.PRIORITY_MAX.
        notificationBuilder.setPriority(2);
        notificationBuilder.setSmallIcon(R.drawable.app_notify_logo);

        // The request codes are the current millisecond time cut down to an int, with Decline 10
        // higher. Each posting therefore gets its own broadcast PendingIntent, and
        // FLAG_UPDATE_CURRENT cannot overwrite the button extras of an older notification.
        if (actionType != null && (
                actionType.equals("TEAM_PLAYER_REQUEST") || actionType.equals("PLAYER_TEAM_REQUEST")
                        || actionType.equals("MATCH_JOIN_TEAM"))) {
            // The Intent to be triggered when the user taps a notification action button

            notificationBuilder.addAction(R.drawable.accept,
                    "Accept", buildActionPendingIntent(notification, "ACCEPT", (int) System.currentTimeMillis()));

            notificationBuilder.addAction(R.drawable.decline,
                    "Decline", buildActionPendingIntent(notification, "DECLINE",
                            (int)System.currentTimeMillis() + 10));
        }

        // The picture is downloaded on the calling thread and, if present, replaces the big-text
        // style, with the body used as the summary. An IOException is only printed, and the
        // notification is still posted with the big-text style.
        try {
            String imageUrl = notification.getPictureUrl();

            if (imageUrl != null) {

                URL url = new URL(imageUrl);
                Bitmap myBitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                NotificationCompat.BigPictureStyle bigPicStyle = new NotificationCompat.BigPictureStyle();

                bigPicStyle.bigPicture(myBitmap);
                bigPicStyle.setSummaryText(notification.getBody());
                notificationBuilder.setStyle(bigPicStyle);

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // notify() with the same list id replaces an existing notification with that id
            // instead of adding a second one.
            notificationManager.notify(notification.getNotificationListId(), notificationBuilder.build());

        }

    }

    /**
     * Copies a fixed set of keys from the data map into a JSONObject, then builds the Notification
     * from it. Values stay strings, with two exceptions: tournament_id is parsed to an int under
     * TOURNAMENT_ID, and extra_data is parsed into a nested object.
     */
    com.brinerio.gsem.model.Notification parseNotificationData(Map<String, String> data) {

        JSONObject jsonObject = new JSONObject();

        try {
            if (data.containsKey("notification_list_id")) {
                jsonObject.put("notification_list_id", data.get("notification_list_id"));
            }

            if (data.containsKey("title")) {
                jsonObject.put("title", data.get("title"));
            }

            if (data.containsKey("message")) {
                jsonObject.put("message", data.get("message"));
            }

            if (data.containsKey("body")) {
                jsonObject.put("body", data.get("body"));
            }

            if (data.containsKey("image_url")) {
                jsonObject.put("image_url", data.get("image_url"));
            }

            if (data.containsKey("tournament_id") && data.get("tournament_id") != null ){
                // The key is renamed to upper case here. A non-numeric value throws
                // NumberFormatException, which ends the copy.
                jsonObject.put("TOURNAMENT_ID",Integer.parseInt(Objects.requireNonNull(data.get("tournament_id"))) );

            }
            if (data.containsKey("picture_url")) {
                jsonObject.put("picture_url", data.get("picture_url"));
            }

            if (data.containsKey("type")) {
                jsonObject.put("type", data.get("type"));
            }

            if(data.containsKey("post_type")){
                jsonObject.put("post_type",data.get("post_type"));
            }

            if(data.containsKey("post_id")){
                jsonObject.put("post_id",data.get("post_id"));
            }

            if (data.containsKey("notification_type")) {
                jsonObject.put("notification_type", data.get("notification_type"));
            }

            if (data.containsKey("user_id")) {
                jsonObject.put("user_id", data.get("user_id"));
            }

            if (data.containsKey("team_id")) {
                jsonObject.put("team_id", data.get("team_id"));
            }

            if (data.containsKey("match_id")) {
                jsonObject.put("match_id", data.get("match_id"));
            }
            if (data.containsKey("extra_data")) {
                // extra_data must hold JSON object text, or the copy stops here.
                jsonObject.put("extra_data", new JSONObject(data.get("extra_data")));
            }
            if (data.containsKey("TOURNAMENT_CANCELED")) {
                jsonObject.put("TOURNAMENT_CANCELED", data.get("TOURNAMENT_CANCELED"));
            }

        } catch (Exception e) {
            // Any failure stops the copy at that key, but keys already copied are kept and a
            // Notification is still built. For example, tournament_id "abc" leaves out
            // picture_url, type and every later key.
            Log.e("excep 566", "notification data " + e.getMessage());
        }

        return new com.brinerio.gsem.model.Notification(jsonObject);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Messages that carry no data map are ignored here.
        if (remoteMessage.getData().size() > 0) {

            Map<String, String> messageData = remoteMessage.getData();
            String configChanges = messageData.get("CONFIG-CHANGES");

            // A missing or blank CONFIG-CHANGES value means an ordinary notification. Any
            // non-blank value other than COMPONENTS does nothing.
            if (configChanges == null || configChanges.trim().equals("")) {

                handleDataMessage(messageData);

                // broadcast the notification count update
                Intent dashboardIntent = new Intent("Get notify count");

                // Sent right after handleDataMessage returns, once the notification is posted.
                LocalBroadcastManager.getInstance(this).sendBroadcast(dashboardIntent);
            }else if(configChanges.trim().equals("COMPONENTS")){

                Context context = getApplicationContext();
                SharedPreferences pref = context.getSharedPreferences(AppHelper.PREFS_NAME, MODE_PRIVATE);

                SharedPreferences.Editor editor = pref.edit();

                // Setting the flag to false marks the app settings as no longer current.
                editor.putBoolean("sp_app_settings_updated", false);
                editor.apply();
            }

        }

    }

    /**
     * Like showNotification, but the caller supplies the tap PendingIntent and the picture. The
     * given icon becomes the big picture, and the large icon comes from loadLargeIcon. A
     * picture_url download, if present, replaces that big-picture style.
     */
    void showCustomNotification(com.brinerio.gsem.model.Notification n, PendingIntent pendingIntent, Bitmap icon) {

        Bitmap imageUrl = loadLargeIcon(n);

        //title and body
        String CHANNEL_ID = AppHelper.getAppId(this); // The id of the channel.
        String body = n.getBody();
        boolean notificationSound = n.acknowledgeAlert();
        String actionType = n.getType();

        // Notification Builder
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);

        notificationBuilder.setContentTitle(Html.fromHtml(n.getTitle()));
        notificationBuilder.setContentText(Html.fromHtml(body));

        notificationBuilder.setAutoCancel(notificationSound)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setLargeIcon(imageUrl);

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

        bigPictureStyle.bigPicture(icon);
        // Passing null hides the large icon while the notification is expanded, so only the big
        // picture shows.
        bigPictureStyle.bigLargeIcon(null);

        notificationBuilder.setStyle(bigPictureStyle);

        // lights

        notificationBuilder.setLights(Color.RED, 1000, 300);
        notificationBuilder.setPriority(2);
        // small icon
        notificationBuilder.setSmallIcon(R.drawable.app_notify_logo);

        // actionable buttons
        if (actionType != null && (
                actionType.equals("TEAM_PLAYER_REQUEST") || actionType.equals("PLAYER_TEAM_REQUEST")
                        || actionType.equals("MATCH_JOIN_TEAM"))) {
            // The Intent to be triggered when the user taps a notification action button

            notificationBuilder.addAction(R.drawable.accept,
                    "Accept", buildActionPendingIntent(n, "ACCEPT", (int) System.currentTimeMillis()));

            notificationBuilder.addAction(R.drawable.decline,
                    "Decline", buildActionPendingIntent(n, "DECLINE",
                            (int) System.currentTimeMillis() + 10));
        }

        try {
            String imgUrl = n.getPictureUrl();
            if (imgUrl != null) {
                URL url = new URL(imgUrl);
                Bitmap myBitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                NotificationCompat.BigPictureStyle bg = new NotificationCompat.BigPictureStyle();
                bg.bigPicture(myBitmap);
                bg.setSummaryText(n.getBody());
                notificationBuilder.setStyle(bg);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.notify(n.getNotificationListId(), notificationBuilder.build());
        }
    }

    /**
     * Unlike showNotification, no parent stack is added, so Back leaves the app. The request code is
     * the notification's id, so each notification keeps its own extras.
     */
    PendingIntent createPendingIntent(Intent intent, int requestCode) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());

        // Adds the Intent to the top of the stack
        stackBuilder.addNextIntent(intent);
        // Gets a PendingIntent containing the entire back stack
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }

    /**
     * Builds a broadcast to NotificationActionReceiver whose intent action is the given word, such
     * as ACCEPT or DECLINE. The ids are taken from the notification's extra data. The id argument
     * is the request code that keeps each button's PendingIntent separate.
     */
    PendingIntent buildActionPendingIntent(com.brinerio.gsem.model.Notification n, String action, int id) {

        Intent buttonIntent = new Intent(this, NotificationActionReceiver.class);
        buttonIntent.setAction(action);

        buttonIntent.putExtra("NOTIFY_ID", n.getNotificationListId());
        buttonIntent.putExtra("NOTIFY_TYPE", n.getType());
        buttonIntent.putExtra("MATCH_ID", n.getExtraMatchId());
        buttonIntent.putExtra("MATCH_TEAM_ID", n.getExtraMatchTeamId());
        buttonIntent.putExtra("USER_ID", n.getExtraUserId());
        buttonIntent.putExtra("TEAM_ID", n.getExtraTeamId());
        buttonIntent.putExtra("TEAM_PLAYER_ID", n.getExtraTeamPlayerId());

        return PendingIntent.getBroadcast(this, id, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Starts from the bundled notify logo. When image_url is set, that path is appended to
     * AppHelper.baseUrl, so "u/5.png" becomes baseUrl + "/u/5.png". An IOException keeps the logo,
     * but a response that cannot be decoded makes decodeStream return null, and that null becomes
     * the icon.
     */
    Bitmap loadLargeIcon(com.brinerio.gsem.model.Notification n) {
        Bitmap icon = null;

        icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_notify_logo);


        try {
            if (n.getImageUrl() != null) {
                URL url = new URL(AppHelper.baseUrl + "/" + n.getImageUrl());
                Bitmap myBitmap = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                icon = myBitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return icon;
    }

    /**
     * With picture_url the picture is loaded on the calling thread and NotificationImageTarget posts
     * the notification; without it showNotification runs directly. Exceptions, a picture that fails
     * to load among them, are only printed, so a failing message shows nothing.
     */
    private void handleDataMessage(final Map<String, String> data)  {
        try {
            String imageUrl = data.get("picture_url");

            if (imageUrl != null) {
                // into() must run on the main thread; this one is the messaging worker, so the
                // picture is fetched here with submit().get() and handed to the target.
                new NotificationImageTarget(MyFirebaseMessagingService.this, data).onResourceReady(Glide.with(getApplicationContext()).asBitmap().load(imageUrl).submit().get(), null);
            } else {
                showNotification(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the token as regId in the separate "ah_firebase" preferences.
     */
    private void saveRegId(String regId) {
        Context context = getApplicationContext();
        SharedPreferences pref = context.getSharedPreferences("ah_firebase", MODE_PRIVATE);

        SharedPreferences.Editor editor = pref.edit();

        editor.putString("regId", regId);

        editor.apply();
    }

    @Override
    public void onCreate() {
    }

    /**
     * Stores the given token and broadcasts it with "registrationComplete".
     */
    @Override
    public void onNewToken(String token) {
        // Both stores are applied before the broadcast, so receivers that read the preferences
        // already see the new token in memory.
        saveRegId(token);
        saveDeviceToken(token);

        Intent registrationComplete = new Intent("registrationComplete");

        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

        super.onNewToken(token);
    }


}
