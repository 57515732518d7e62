/*
 * Click handler for the privacy link on the PIN step; it calls privayPolicy, which opens the
 * privacy page in WebViewActivity.
 */
package com.brinerio.gsem.tournamentJoin;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final TournamentPasswordFragment fragment;

    PrivacyPolicyClickListener(TournamentPasswordFragment tournamentPasswordFragment) {
        this.fragment = tournamentPasswordFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.privayPolicy();
    }
}
