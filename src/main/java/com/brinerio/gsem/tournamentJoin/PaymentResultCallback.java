/*
 * Handles the reply to a payment request in the join flow; every outcome hides the progress bar,
 * and only success continues the flow.
 */
package com.brinerio.gsem.tournamentJoin;

import org.json.JSONObject;

import com.brinerio.gsem.helpers.ResponseListener;

class PaymentResultCallback implements ResponseListener {
    final TournamentJoinParentFragment fragment;

    PaymentResultCallback(TournamentJoinParentFragment tournamentJoinParentFragment) {
        this.fragment = tournamentJoinParentFragment;
    }

    @Override
    public void onError(String string) {
        this.fragment.setProgressVisible(false);
    }

    @Override
    public void onMessage(String string) {
        this.fragment.setProgressVisible(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.fragment.setProgressVisible(false);
        try {
            System.out.println("payment output " + response);
            // Stores the XSCData string as paidAmount; if that key is missing, the previous
            // paidAmount is kept and the flow still continues below.
            this.fragment.paidAmount = response.getString("XSCData");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // An entry fee written exactly as 0 or 0.00 records the payment at once through
        // updatePayment; any other text, such as 0.0 or 50, opens the payment step instead.
        if (this.fragment.entryFees.equalsIgnoreCase("0.00") || this.fragment.entryFees.equalsIgnoreCase("0")) {
            this.fragment.updatePayment(String.valueOf(this.fragment.tournamentId), this.fragment.paidAmount);
            return;
        }
        this.fragment.showStep("payment_join_tournament", null);
    }
}
