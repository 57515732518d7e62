/*
 * Infinite-scroll trigger for the notification list. On each scroll it stores the visible, total
 * and first-visible counts on the activity, and when the last item is on screen it starts loading
 * the next page. The activity's isLoaded, isRefreshing and nextPage fields gate the load. Setting
 * isLoaded to false and isRefreshing to true stops this listener from starting another load until
 * the activity resets them.
 */
package com.brinerio.gsem;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    final AccountNotificationActivity activity;
    final RecyclerView.LayoutManager layoutManager;

    RecyclerScrollListener(AccountNotificationActivity activity, RecyclerView.LayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        activity.visibleItemCount = layoutManager.getChildCount();
        activity.totalItemCount = layoutManager.getItemCount();
        // This casts the RecyclerView's own layout manager, so it must be a LinearLayoutManager or
        // the cast throws.
        activity.firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

        // Load the next page once the end of the list is reached
        if (activity.isLoaded) {
            // Example: 10 visible rows starting at position 40 of 50 items gives 40 + 10 = 50, the
            // end of the list.
            if ((activity.visibleItemCount + activity.firstVisibleItem) == ((activity.totalItemCount))) {
                // A nextPage of 0 or less means no further page is requested.
                if (!activity.isRefreshing && activity.nextPage > 0) {
                    activity.isLoaded = false;
                    activity.isRefreshing = true;
                    activity.loader.setVisibility(View.VISIBLE);
                    activity.loadNotifications();
                }
            }
        }
    }
}
