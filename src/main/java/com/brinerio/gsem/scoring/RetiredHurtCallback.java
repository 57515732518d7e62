/*
 * Response handler for the retired-hurt request sent by RetiredHurtFragment. The server's JSON
 * body is not read. Only arrival of a success matters.
 */
package com.brinerio.gsem.scoring;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.brinerio.gsem.helpers.ResponseListener;

import org.json.JSONObject;

/**
 * On success it calls dismiss(), then sends "retire_hurt_success" through LocalBroadcastManager, so
 * only receivers in this process see it.
 */
class RetiredHurtCallback implements ResponseListener {
    final RetiredHurtFragment fragment;

    RetiredHurtCallback( RetiredHurtFragment fragment ) {
        this.fragment = fragment;
    }

    /**
     * Neither failure path dismisses the dialog, so it stays open with its selection. The message
     * only goes to standard output.
     */
    @Override
    public void onMessage( String s ) {
        System.out.println( "final call on error" + s );
    }

    @Override
    public void onSuccess( JSONObject jsonObject ) {
        this.fragment.dismiss();
        LocalBroadcastManager.getInstance( this.fragment.getContext() ).sendBroadcast( new Intent( "retire_hurt_success" ) );
    }

    @Override
    public void onError( String s ) {
        System.out.println( "final call on Failed " + s );
    }
}
