/*
 * Reply handler for HomeActivity. On success it dismisses the progress dialog, replaces
 * fragment_container with a BasicInfoDobFragment built from the activity's dateOfBirth using slide
 * animations, and sets currentStep to GENDER. Any exception there is toasted, and message and
 * error replies only dismiss the dialog.
 */
package com.brinerio.gsem.profile;

import android.support.v4.app.FragmentTransaction;

import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class ShowDobFragmentCallback implements ResponseListener {
    final HomeActivity activity;

    ShowDobFragmentCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(String message) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            this.activity.progressDialog.dismiss();
            BasicInfoDobFragment newInstance = BasicInfoDobFragment.newInstance(this.activity.dateOfBirth);
            FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
            // The four animations cover enter, exit, pop-enter and pop-exit, so going back slides
            // the same way.
            transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.slide_in_left, R.animator.slide_out_right);
            transaction.replace(R.id.fragment_container, newInstance);
            // currentStep is set before commit, while the fragment manager applies the transaction
            // itself later.
            this.activity.currentStep = "GENDER";
            transaction.commit();
        } catch (Exception e) {
            Toast.makeText(this.activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String message) {
        this.activity.progressDialog.dismiss();
    }
}
