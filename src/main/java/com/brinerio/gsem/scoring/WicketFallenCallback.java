/*
 * Handles the answer to FullScoreCardFragment's scorecard request. A success reads XSCData, takes
 * both teams' WICKET_FALLEN arrays and the AD_IMAGE banners, then builds the innings tabs and
 * selects the requested inning. The arrays are matched to teamOne and teamTwo by comparing each
 * team's team_id with TEAM_A's TEAM_ID, so the two teams may arrive in either order. The callback
 * writes the fragment's refreshDelayMs and ballEntries. The message and error paths only hide the
 * loading view and log.
 */
package com.brinerio.gsem.scoring;

import android.util.Log;
import android.view.View;

import com.brinerio.gsem.helpers.AppHelper;
import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;

class WicketFallenCallback implements ResponseListener {
    final FullScoreCardFragment fragment;
    final JSONObject teamOne;
    final JSONObject teamTwo;
    final int inning;

    WicketFallenCallback( FullScoreCardFragment fragment, JSONObject teamOne, JSONObject teamTwo, int inning ) {
        this.fragment = fragment;
        this.teamOne = teamOne;
        this.teamTwo = teamTwo;
        this.inning = inning;
    }

    @Override
    public void onMessage( String message ) {
        this.fragment.pageLoading.setVisibility( View.GONE );

        Log.e( "onError", "result" + message );
    }

    @Override
    public void onSuccess( JSONObject response ) {
        try {
            JSONObject xscData = response.getJSONObject( "XSCData" );
            if ( xscData.has( "DELAYED_SEC" ) ) {
                // DELAYED_SEC is in seconds, so multiplying by 1000 gives milliseconds: 30 becomes
                // 30000. Without the key, the fragment keeps its previous delay.
                this.fragment.refreshDelayMs = xscData.getInt( "DELAYED_SEC" ) * 1000;
            }

            JSONObject teamA = xscData.getJSONObject( "TEAM_A" );
            // This stays null when TEAM_A has no WICKET_FALLEN key, and the null is passed on to
            // populateTabs as is.
            JSONArray wkTeamA = null;
            if ( teamA.has( "WICKET_FALLEN" ) ) {
                wkTeamA = teamA.getJSONArray( "WICKET_FALLEN" );
            }

            JSONObject teamB = xscData.getJSONObject( "TEAM_B" );
            JSONArray wkTeamB = null;
            if ( teamB.has( "WICKET_FALLEN" ) ) {
                wkTeamB = teamB.getJSONArray( "WICKET_FALLEN" );
            }

            // The list is cleared before refilling, so a repeated response replaces the banners
            // instead of appending to them. A missing or empty AD_IMAGE leaves the list empty.
            this.fragment.ballEntries.clear();
            if ( xscData.has( "AD_IMAGE" ) ) {
                JSONArray adImage = xscData.getJSONArray( "AD_IMAGE" );
                if ( adImage.length() > 0 ) {
                    for ( int i = 0; i < adImage.length(); i++ ) {
                        JSONObject adObject = adImage.getJSONObject( i );
                        MatchBanner matchBanner = new MatchBanner( adObject );
                        this.fragment.ballEntries.add( matchBanner );
                    }
                }
            }

            this.fragment.pageLoading.setVisibility( View.GONE );
            this.fragment.tabLayout.setVisibility( View.VISIBLE );
            JSONArray wkTeamOne;
            // Any team whose id differs from TEAM_A's is given TEAM_B's array; nothing compares it
            // with TEAM_B's TEAM_ID.
            if ( this.teamOne.getString( "team_id" ).equals( teamA.getString( "TEAM_ID" ) ) ) {
                wkTeamOne = wkTeamA;
            }
            else {
                wkTeamOne = wkTeamB;
            }

            JSONArray wkTeamB2 = null;
            if ( this.teamTwo.getString( "team_id" ).equals( teamA.getString( "TEAM_ID" ) ) ) {
                wkTeamB2 = wkTeamA;
            }
            else {
                wkTeamB2 = wkTeamB;
            }

            this.fragment.populateTabs( this.fragment.viewPager, this.teamOne, this.teamTwo, wkTeamOne, wkTeamB2 );
            // The footer changes only when isAdvertisementScorecardPage is true. It is shown, and refresh
            // scheduled, only if at least one banner arrived.
            if ( AppHelper.isAdvertisementScorecardPage( this.fragment.getContext() ) ) {
                if ( this.fragment.ballEntries.size() <= 0 ) {
                    this.fragment.footFrameLayout.setVisibility( View.GONE );
                }
                else {
                    this.fragment.footFrameLayout.setVisibility( View.VISIBLE );
                    this.fragment.scheduleRefresh();
                }
            }

            // inning counts from 1 and tab positions from 0, so inning 2 selects the tab at index
            // 1.
            this.fragment.viewPager.setCurrentItem( this.inning - 1 );
        }
        catch ( Exception e2 ) {
            // A missing key, a wrong JSON type or any other exception skips every later step, so
            // views not yet updated keep their earlier state. The exception's message is shown as
            // a toast.
            this.fragment.showToast( e2.getMessage() );
        }

    }

    @Override
    public void onError( String message ) {
        this.fragment.pageLoading.setVisibility( View.GONE );

        Log.e( "onFail", "result" + message );
    }
}
