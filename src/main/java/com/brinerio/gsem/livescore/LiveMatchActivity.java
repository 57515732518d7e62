/*
 * Hosts the live-score screen: a TabLayout over a CustomViewPager of TabLiveScoresFragment pages,
 * plus a stream bottom sheet opened on demand. onCreate binds the views, registers a connectivity
 * receiver for the activity's whole life and builds the pager. A local START_CAMERA receiver is
 * registered only between onResume and onPause. When that broadcast arrives,
 * StreamBroadcastReceiver writes matchId and streamId here and calls showLiveStream. The back
 * button and the up action both just finish the activity.
 */
package com.brinerio.gsem.livescore;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.brinerio.dya.R;
import com.brinerio.gsem.BaseActivity;
import com.brinerio.gsem.LiveStreamBottomSheet;
import com.brinerio.gsem.NetworkChangeReceiver;
import com.brinerio.gsem.customViews.CustomViewPager;
import com.brinerio.gsem.helpers.AppHelper;

public class LiveMatchActivity extends BaseActivity implements LiveStreamBottomSheet.Listener {
    TabLayout tabLayout;

    CustomViewPager viewPager;

    SharedPreferences prefs;
    public String streamUrl = "";
    private FrameLayout backButton;
    LiveStreamBottomSheet streamBottomSheet;

    /**
     * Written by StreamBroadcastReceiver immediately before it passes them to showLiveStream.
     */
    String streamId;
    String matchId;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it hears connectivity changes for
     * the activity's full life, not only while it is visible.
     */
    NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver();

    /**
     * Holds a reference to this activity and calls showLiveStream for each START_CAMERA broadcast
     * received while the activity is resumed.
     */
    private BroadcastReceiver startCameraReceiver = new StreamBroadcastReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_match);
        // Must follow setContentView, because bind finds tabs and container in the content view.
        // setupViewPager below depends on the bound viewPager and tabLayout.
        ButterKnife.bind(this);
        prefs = getSharedPreferences(AppHelper.PREFS_NAME,
                Context.MODE_PRIVATE);

        registerReceiver(connectivityReceiver,  new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        setupViewPager();

        backButton = findViewById(R.id.live_back);
        backButton.setOnClickListener(new BackClickListener(this));
        AppHelper.trackScreen(getApplication(), "Live Match");
        AppHelper.sendUserActivity(getApplicationContext(), "VIEW LIVEMATCH", "13");


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregister since the activity is not visible
        LocalBroadcastManager.getInstance(this).unregisterReceiver(startCameraReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register to receive messages.
        LocalBroadcastManager.
                getInstance(this).registerReceiver(startCameraReceiver, new IntentFilter("START_CAMERA"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Does nothing once the activity is finishing. Any earlier sheet goes through dismiss before a new
     * one takes its place, so only one sheet is tracked at a time. Exceptions are printed and
     * dropped.
     */
    void showLiveStream(String matchId, String streamId) {
        try {
            if (!isFinishing()) {
                if (streamBottomSheet != null) {
                    streamBottomSheet.dismiss();
                }
                // newInstance takes the stream id first and the match id second, the reverse of
                // this method's parameter order.
                streamBottomSheet = LiveStreamBottomSheet.newInstance(streamId, matchId);
                streamBottomSheet.show(getSupportFragmentManager(), streamBottomSheet.getTag());
                        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps page positions to TabLiveScoresFragment branches: position 0 is live_scores, titled
     * LIVE MATCHES, and position 1 is internal_scores, titled LOCAL MATCHES. Any later position
     * gets a null title and a null fragment. The page count comes from the constructor, so
     * setupViewPager decides how many of these pages exist.
     */
    private class MatchPagerAdapter extends FragmentPagerAdapter {
        int pageCount;
        public MatchPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "LIVE MATCHES";
                case 1:
                    return "LOCAL MATCHES";

            }
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            String branch;
            switch (position) {
                case 0:
                    branch = "live_scores";
                    break;
                case 1:
                    branch = "internal_scores";
                    break;
                default:
                    return null;
            }
            return TabLiveScoresFragment.newInstance(branch);
        }
    }

    private void setupViewPager() {
        // With a count of 1 the pager asks only for position 0, the live_scores branch. Paging is
        // turned off, and setupWithViewPager builds the tab strip from getPageTitle.
        MatchPagerAdapter pagerAdapter = new MatchPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnabled(false);
        tabLayout.setupWithViewPager(viewPager);
    }
}
