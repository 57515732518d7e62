/*
 * Copies cricket scoring switches from a server response into an AddScoreSettingsDialogFragment
 * and then refreshes its switches. onSuccess reads the "XSCData" object, and each key it finds
 * overwrites the matching fragment field. A key that is absent leaves the fragment's earlier
 * value. Only the wide, no-ball, byes and leg-byes values are passed to applySwitchStates; the
 * three wagon values are stored but not passed. onMessage and onError only log.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

class AddScoreSettingsCallback implements ResponseListener {
    final AddScoreSettingsDialogFragment fragment;

    AddScoreSettingsCallback( AddScoreSettingsDialogFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage( String message ) {
        Log.e( "onError", "result" + message );
    }

    /**
     * org.json getBoolean accepts a Boolean or the strings "true"/"false" and throws otherwise.
     * Any throw, including a missing "XSCData", lands in the catch, which prints it. Fields set
     * before the throw keep their new values, and applySwitchStates is skipped.
     */
    @Override
    public void onSuccess( JSONObject response ) {
        try {
            JSONObject xscData = response.getJSONObject( "XSCData" );

            if ( xscData.has( "WIDE" ) ) {
                this.fragment.wideSetting = xscData.getBoolean( "WIDE" );
            }

            if ( xscData.has( "NO BALL" ) ) {
                this.fragment.noBallSetting = xscData.getBoolean( "NO BALL" );
            }

            if ( xscData.has( "BYES" ) ) {
                this.fragment.byesSetting = xscData.getBoolean( "BYES" );
            }

            if ( xscData.has( "LEG BYES" ) ) {
                this.fragment.legByesSetting = xscData.getBoolean( "LEG BYES" );
            }

            if ( xscData.has( "WAGON WHEEL" ) ) {
                this.fragment.wagonWheelSetting = xscData.getBoolean( "WAGON WHEEL" );
            }

            if ( xscData.has( "WAGON RUNS" ) ) {
                this.fragment.wagonRunsSetting = xscData.getBoolean( "WAGON RUNS" );
            }

            if ( xscData.has( "WAGON ZERO" ) ) {
                this.fragment.wagonZeroSetting = xscData.getBoolean( "WAGON ZERO" );
            }

            // This runs only after all seven keys have been checked, so the switches show the
            // merged state of old and received values.
            this.fragment.applySwitchStates( this.fragment.wideSetting, this.fragment.noBallSetting, this.fragment.byesSetting, this.fragment.legByesSetting );
        }
        catch ( Exception e ) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError( String message ) {
        Log.e( "onFail", "result" + message );
    }
}
