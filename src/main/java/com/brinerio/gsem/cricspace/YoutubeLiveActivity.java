/*
 * Hosts LiveVideosFragment in its container, passing the intent's "type" extra as the fragment's
 * first argument and answering the fragment's back requests with the normal back behaviour.
 */
package com.brinerio.gsem.cricspace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.brinerio.dya.R;

public class YoutubeLiveActivity extends android.support.v7.app.AppCompatActivity implements LiveVideosFragment.OnFragmentInteractionListener
{
    @Override
    public void onBackRequested() {
        this.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_live);


        // Defaults to an empty string when the intent has no type extra, so the fragment requests
        // the list without the tutorial source.
        String type = "";

        Intent myintent = getIntent();
        if(myintent.hasExtra("type"))

        {

            type = myintent.getStringExtra("type");

        }

        LiveVideosFragment liveVideosFragment =
                LiveVideosFragment.newInstance(type,"");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace swaps out whatever fragment the container already holds.
        transaction.replace(R.id.container, liveVideosFragment, "Youtube Live Video");
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }
}
