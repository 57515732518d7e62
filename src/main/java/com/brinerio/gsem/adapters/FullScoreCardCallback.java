/*
 * Forwards full score card events to a LiveMatchAdapter. Dismissal tells the adapter's listener
 * the match is closed, and loading hides the adapter's progress dialog. Each step is skipped when
 * that field is null.
 */
package com.brinerio.gsem.adapters;

import com.brinerio.gsem.scoring.LiveMatchFullScoreCardFragment;

class FullScoreCardCallback implements LiveMatchFullScoreCardFragment.FullScoreListener {
    final LiveMatchAdapter adapter;

    FullScoreCardCallback(LiveMatchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDismissed() {
        if (adapter.listener != null)
            adapter.listener.onMatchClosed();
    }

    @Override
    public void onLoaded() {
        if (adapter.progressDialog != null) {
            adapter.progressDialog.dismiss();
        }
    }
}
