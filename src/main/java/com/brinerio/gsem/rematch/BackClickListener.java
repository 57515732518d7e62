/*
 * Turns a tap into a request to the fragment's listener, when one is set, to switch to page 0;
 * otherwise the tap is ignored.
 */
package com.brinerio.gsem.rematch;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ReMatchChooseTeamBFragment fragment;

    BackClickListener(ReMatchChooseTeamBFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.listener != null) {
            this.fragment.listener.onPageChanged(0);
        }
    }
}
