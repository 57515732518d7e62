/*
 * Toggles the post menu. When menuOpened is 0 it shows the menu anchored at the clicked view;
 * otherwise it only resets menuOpened to 0.
 */
package com.brinerio.gsem.cricspace;

import android.view.View;

class FabToggleClickListener implements View.OnClickListener {
    final CommandForPostFragment fragment;

    FabToggleClickListener(CommandForPostFragment fragmentA) {
        this.fragment = fragmentA;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.menuOpened == 0) {
            this.fragment.showPostMenu(view);
        } else {
            this.fragment.menuOpened = 0;
        }

    }
}
