package com.brinerio.gsem;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Starts loading the next notifications page when the list is scrolled to its end.
 */
class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    final AccountNotificationActivity activity;
    final RecyclerView.h_2 layoutManager;

    RecyclerScrollListener(AccountNotificationActivity activity, RecyclerView.h_2 layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        activity.visibleItemCount = layoutManager.e();
        activity.totalItemCount = layoutManager.j();
        activity.firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).G();

        // Load the next page once the end of the list is reached
        if (activity.canLoadMore) {
            // The end is reached when first index plus visible count equals the total, e.g. 15 + 5
            // == 20.
            if ((activity.visibleItemCount + activity.firstVisibleItem) == ((activity.totalItemCount))) {
                // nextPage > 0 means more pages remain. Both flags block further loads until they
                // are reset, so only one request runs at a time.
                if (!activity.isLoadingMore && activity.nextPage > 0) {
                    activity.canLoadMore = false;
                    activity.isLoadingMore = true;
                    activity.loader.setVisibility(View.VISIBLE);
                    activity.loadNotifications();
                }
            }
        }
    }
}
