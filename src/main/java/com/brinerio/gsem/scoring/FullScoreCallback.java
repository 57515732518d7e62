/*
 * Handles the reply to the full-scorecard request for FullScoreCardFragment. On success the
 * reply's XSCData is parsed and the fragment takes over. On a message or an error the loading view
 * is hidden and the text is logged.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * First request stage: pulls both teams and the current innings out of the reply and hands them to
 * loadWicketFallen.
 */
class FullScoreCallback implements ResponseListener {
    final FullScoreCardFragment fragment;

    FullScoreCallback( FullScoreCardFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage( String message ) {
        // The message and error paths hide the loading view, while the success path here leaves it
        // as it is.
        this.fragment.pageLoading.setVisibility( View.GONE );

        Log.e( "onError", "result" + message );
    }

    @Override
    public void onSuccess( JSONObject response ) {
        try {
            // Every key read below is required, so a missing one throws, the catch shows its
            // message as a toast and loadWicketFallen is not called.
            JSONObject xscData = response.getJSONObject( "XSCData" );
            JSONObject team = xscData.getJSONObject( "team" );
            int currentInning = xscData.getInt( "CURRENT_INNING" );
            JSONObject teamA = team.getJSONObject( "teamA" );
            JSONObject teamB = team.getJSONObject( "teamB" );
            this.fragment.loadWicketFallen( teamA, teamB, currentInning );
        }
        catch ( Exception e ) {
            this.fragment.showToast( e.getMessage() );
        }

    }

    @Override
    public void onError( String message ) {
        this.fragment.pageLoading.setVisibility( View.GONE );

        Log.e( "onFail", "result" + message );
    }
}
