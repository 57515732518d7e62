/*
 * Reply handler for HomeActivity that dismisses the progress dialog, then replaces
 * fragment_container with a BasicInfoPlayerFragment built from the activity's playerSkills using
 * slide animations, and sets currentStep to DOB. Exceptions are shown as a short toast, and
 * message and error replies only dismiss the dialog.
 */
package com.brinerio.gsem.profile;

import android.support.v4.app.FragmentTransaction;

import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ShowPlayerInfoFragmentCallback implements ResponseListener {
    final HomeActivity activity;

    ShowPlayerInfoFragmentCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Dismissed before the try, so the dialog closes even when the fragment swap fails.
        this.activity.progressDialog.dismiss();
        try {
            BasicInfoPlayerFragment newInstance = BasicInfoPlayerFragment.newInstance(this.activity.playerSkills);
            FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.slide_in_left, R.animator.slide_out_right);
            transaction.replace(R.id.fragment_container, newInstance);
            transaction.commit();
            // Set after commit, so if building or committing the transaction throws, currentStep
            // keeps its old value.
            this.activity.currentStep = "DOB";
        } catch (Exception e) {
            Toast.makeText(this.activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
        this.activity.progressDialog.dismiss();
    }
}
