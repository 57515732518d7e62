/*
 * Glide target that builds and posts a custom notification once the image bitmap has loaded, so
 * the notification only appears after the bitmap is ready.
 */
package com.brinerio.gsem;

import android.content.Intent;
import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.brinerio.gsem.model.Notification;

import java.util.Map;

class NotificationImageTarget extends SimpleTarget<Bitmap> {
    final MyFirebaseMessagingService service;
    final Map data;

    NotificationImageTarget(MyFirebaseMessagingService service, Map data) {
        this.service = service;
        this.data = data;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Notification notification = service.parseNotificationData(data);
        String type = notification.getType();
        Intent intent = service.buildIntent(data, notification);
        // A PRE_MATCH_ALERT replaces the built intent with one that opens TabbedDashboardActivity;
        // because of the null check, a missing type keeps the built intent.
        if (type != null && type.equals("PRE_MATCH_ALERT"))
            intent = new Intent(service, TabbedDashboardActivity.class);
        // The chosen intent and the notification list id go to createPendingIntent, and the loaded
        // bitmap goes into the notification.
        service.showCustomNotification(notification, service.createPendingIntent(intent, notification.getNotificationListId()), bitmap);
    }
}
