/*
 * Turns the server's notification count reply into the text and visibility of the manage
 * fragment's badge. Only a reply whose XSCStatus equals AppHelper.STATUS_OK changes the badge, and
 * any other status leaves it as it was. Messages and errors are only logged.
 */
package com.brinerio.gsem.tournament;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class NotificationCountCallback implements ResponseListener {
    final TournamentManageFrag fragment;

    NotificationCountCallback(TournamentManageFrag tournamentManageFrag) {
        this.fragment = tournamentManageFrag;
    }

    @Override
    public void onMessage(String message) {
        Log.e("notify result", "err " + message);
    }

    @Override
    public void onSuccess(JSONObject result) {
        try {
            // A missing or unparsable XSCStatus or XSCData throws a JSON exception, and the empty
            // catch swallows it, so the badge keeps its previous state.
            if (result.getInt("XSCStatus") == AppHelper.STATUS_OK) {
                int count = result.getInt("XSCData");
                // Counts above 99 are capped in the text, so 150 shows "99+". A count of 0 or less
                // hides the badge.
                if (count > 0) {
                    if (count > 99) {
                        this.fragment.notificationsCount.setText("99+");
                    } else {
                        this.fragment.notificationsCount.setText(String.valueOf(count));
                    }
                    this.fragment.notificationsCount.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.notificationsCount.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(String error) {
        Log.e("notify fail", "err " + error);
    }
}
