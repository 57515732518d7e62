/*
 * Reacts to the result of saving edited rules for FragmentTournamentEditSetRules; only onSuccess
 * does anything, and the message and error callbacks leave the dialog open without feedback.
 */
package com.brinerio.gsem.tournament;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class SetRulesStatusListener implements ResponseListener {

    final FragmentTournamentEditSetRules rules;

    SetRulesStatusListener(FragmentTournamentEditSetRules rules) {
        this.rules = rules;
    }

    @Override
    public void onMessage(String result) {
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // XSCStatus "0" counts as success: the static listener is told first, then dismiss runs.
            // Other statuses do nothing.
            if (jsonObject.getString("XSCStatus").equals("0")) {
                FragmentTournamentEditSetRules.listener.onRulesSaved();
                rules.dismiss();
            }
        } catch (JSONException e) {
            // A response without XSCStatus throws here and is only logged, so no listener is
            // called and the dialog stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String result) {
    }
}
