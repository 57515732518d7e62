/*
 * Moves the dashboard drawer's first child along with the sliding drawer and keeps the drawer
 * drawn on top; the open, close and state callbacks do nothing.
 */
package com.brinerio.gsem;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerSlideListener implements DrawerLayout.DrawerListener {
    final TabbedDashboardActivity activity;

    DrawerSlideListener(TabbedDashboardActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        activity.drawer.setScrimColor(activity.getResources().getColor(android.R.color.transparent));
        // Shifts child 0 by the open fraction of the drawer width; at offset 0.5 with a 300 px
        // drawer it moves 150 px, and at 0 it returns to its place.
        activity.drawer.getChildAt(0).setTranslationX((slideOffset) * drawerView.getWidth());
        activity.drawer.bringChildToFront(drawerView);
        activity.drawer.requestLayout();
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
