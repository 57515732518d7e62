/*
 * Item click and long-click listener for the notification list; both callbacks are empty, so row
 * taps do nothing through this listener.
 */
package com.brinerio.gsem;

import android.view.View;

class NotificationItemClickListener implements com.brinerio.gsem.utils.RecyclerItemClickListener.OnItemClickListener {
    final AccountNotificationActivity activity;

    NotificationItemClickListener(AccountNotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
