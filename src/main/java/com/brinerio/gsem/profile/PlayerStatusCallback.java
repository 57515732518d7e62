/*
 * Response handler tied to a HomeActivity. Every callback dismisses the activity's progressDialog.
 * On success it replaces the content of R.id.fragment_container with a new
 * BasicInfoLocationFragment using slide animations and records currentStep as "PLAYER_STATUS".
 */
package com.brinerio.gsem.profile;

import android.support.v4.app.FragmentTransaction;

import android.widget.Toast;

import com.brinerio.dya.R;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class PlayerStatusCallback implements ResponseListener {
    final HomeActivity activity;

    @Override
    public void onMessage(String msg) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(JSONObject response) {
        this.activity.progressDialog.dismiss();
        try {
            BasicInfoLocationFragment locationFragment = new BasicInfoLocationFragment();
            FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
            // setCustomAnimations takes enter, exit, popEnter and popExit animations; the same
            // slide pair is given for both directions.
            transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right, R.animator.slide_in_left, R.animator.slide_out_right);
            transaction.replace(R.id.fragment_container, locationFragment);
            // Set before commit, which schedules the transaction rather than running it at once.
            this.activity.currentStep = "PLAYER_STATUS";
            transaction.commit();
        } catch (Exception e) {
            // Errors such as committing after the activity has saved its state are shown as a
            // short toast with the exception message.
            Toast.makeText(this.activity.getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(String error) {
        this.activity.progressDialog.dismiss();
    }

    PlayerStatusCallback(HomeActivity activity) {
        this.activity = activity;
    }

}
