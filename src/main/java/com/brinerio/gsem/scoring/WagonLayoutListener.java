/*
 * Waits for the view's first global layout, then loads the wagon statistics for the section.
 */
package com.brinerio.gsem.scoring;

import android.view.View;
import android.view.ViewTreeObserver;

class WagonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WagonStatisticFragmentSec section;
    final View view;

    WagonLayoutListener(WagonStatisticFragmentSec section, View view) {
        this.section = section;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the load run once; global layout fires again on later layout
        // passes.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        section.loadWagonStats();

    }
}
