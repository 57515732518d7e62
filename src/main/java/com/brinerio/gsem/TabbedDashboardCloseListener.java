package com.brinerio.gsem;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards clicks on the bound view to TabbedDashboardActivity.closeSwipeAnimationLayout().
 */
class TabbedDashboardCloseListener extends b_2 {
    final TabbedDashboardActivity_ViewBinding binding;
    final TabbedDashboardActivity activity;

    TabbedDashboardCloseListener(TabbedDashboardActivity_ViewBinding tabbedDashboardActivity_ViewBinding, TabbedDashboardActivity tabbedDashboardActivity) {
        binding = tabbedDashboardActivity_ViewBinding;
        activity = tabbedDashboardActivity;
    }

    @Override
    public void a(View view) {
        activity.closeSwipeAnimationLayout();
    }
}
