package com.brinerio.gsem.helpers;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.brinerio.dya.R;
import com.brinerio.gsem.SplashScreenActivity;

/**
 * Fired by the repeating alarm that SplashScreenActivity (extra TYPE "AppOpen") and BootReceiver
 * (extra TYPE "Reboot") schedule: posts the reminder to open the app under id 256, the id the
 * splash cancels on the next start.
 */
public class CreateNotificationReceiver extends BroadcastReceiver {

    static final int NOTIFICATION_ID = 256;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent openIntent = new Intent(context, SplashScreenActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String appName = AppHelper.getAppName(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, AppHelper.getAppId(context))
                .setSmallIcon(R.drawable.app_notify_logo)
                .setContentTitle(appName)
                .setContentText("See the matches, scores and posts waiting for you in " + appName + ".")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        }
    }
}
