/*
 * Debounced click handler that asks the dashboard activity to close its swipe animation layout.
 * Only clicks accepted by the base class reach doClick.
 */
package com.brinerio.gsem;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabbedDashboardCloseListener extends DebouncingOnClickListener {
    final TabbedDashboardActivity_ViewBinding binding;
    final TabbedDashboardActivity activity;

    TabbedDashboardCloseListener(TabbedDashboardActivity_ViewBinding tabbedDashboardActivity_ViewBinding, TabbedDashboardActivity tabbedDashboardActivity) {
        binding = tabbedDashboardActivity_ViewBinding;
        activity = tabbedDashboardActivity;
    }

    @Override
    public void doClick(View view) {
        activity.closeSwipeAnimationLayout();
    }
}
