/*
 * Handles the next button on the man-of-the-match screen: it submits the award only when at least
 * one player is selected, otherwise it shows a prompt.
 */
package com.brinerio.gsem.tournamentMatch;

import android.view.View;
import android.widget.Toast;

class AwardSubmitClickListener implements View.OnClickListener {
    final ManOfMatchFragment host;

    AwardSubmitClickListener(ManOfMatchFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if (host.selectedPlayerIds.size() > 0)
            host.submitAward();
        else
            Toast.makeText(host.getContext(), "Please Select the Player", Toast.LENGTH_SHORT).show();

    }
}
