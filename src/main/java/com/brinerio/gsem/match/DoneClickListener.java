/*
 * Handles the done button by reporting cancellation to the host fragment's listener, and does
 * nothing when no listener is set.
 */
package com.brinerio.gsem.match;

import android.view.View;

class DoneClickListener implements View.OnClickListener {
    final ConfirmProceedFrag host;

    DoneClickListener(ConfirmProceedFrag host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.listener != null) {
            host.listener.onCancelled();
        }
    }
}
