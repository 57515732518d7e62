/*
 * Sends the user back to page 0 of the host's pager when the back button is tapped. It does
 * nothing if no page listener is attached.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

/**
 * Tells the listener to switch back to page 0.
 */
class BackButtonClickListener implements View.OnClickListener {
        final ReMatchChooseTeamAFragment fragment;

        BackButtonClickListener(ReMatchChooseTeamAFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            if (fragment.listener != null) {
                fragment.listener.onPageChanged(0);
            }
        }
    }
