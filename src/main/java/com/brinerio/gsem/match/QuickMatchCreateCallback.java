/*
 * Handles the reply to a quick-match create request. Every path hides createProgress and makes
 * createOpenMatch clickable again; QuickMatchPlayerCountListener makes that button unclickable
 * before calling createQuickMatch. Message and error replies are only logged.
 */
package com.brinerio.gsem.match;

import android.util.Log;
import android.view.View;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class QuickMatchCreateCallback implements ResponseListener {
    final QuickMatchFrag quickMatchFrag;

    QuickMatchCreateCallback(QuickMatchFrag quickMatchFrag) {
        this.quickMatchFrag=quickMatchFrag;
    }

    @Override
    public void onMessage(String result) {
        quickMatchFrag.createProgress.setVisibility(View.GONE);
        quickMatchFrag.createOpenMatch.setClickable(true);
        Log.e("onError", "result" + result);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            quickMatchFrag.createProgress.setVisibility(View.GONE);
            quickMatchFrag.createOpenMatch.setClickable(true);
            int statusCode = jsonObject.getInt("XSCStatus");
            // Only XSCStatus 0 counts as success; here XSCData is an int, kept in createdMatchId
            // and passed to the listener. Any other status gives the user no feedback.
            if (statusCode==0)
            {
                quickMatchFrag.createdMatchId = jsonObject.getInt("XSCData");

                // With no listener, the new ID is only kept in createdMatchId.
                if (quickMatchFrag.listener !=null)
                {
                    quickMatchFrag.listener.onTeamChanged(quickMatchFrag.createdMatchId);
                }
            }



        } catch (Exception err) {
            // A missing or non-integer XSCStatus or XSCData ends here; it is only printed, and the
            // progress and button were already reset.
            err.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
        quickMatchFrag.createProgress.setVisibility(View.GONE);
        quickMatchFrag.createOpenMatch.setClickable(true);
        Log.e("onFail", "result" + result);
    }
}
