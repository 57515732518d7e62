/*
 * Opens MatchLiveActivity for a tapped live stream: the click's index selects a LiveStream from
 * the adapter's liveStreamItems, and its stream ID goes into the intent.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.Intent;

import com.brinerio.gsem.cricspace.LiveStream;
import com.brinerio.gsem.cricspace.StreamListAdapter;
import com.brinerio.gsem.livestreaming.MatchLiveActivity;

class MatchLaunchListener implements StreamListAdapter.OnStreamClickListener {
    final MainAdapter mainAdapter;

    MatchLaunchListener(MainAdapter mainAdapter) {
        this.mainAdapter = mainAdapter;
    }

    @Override
    public void onStreamClick(int position) {
        // The index comes straight from the stream list, which holds LiveStream items; any other
        // item type throws ClassCastException.
        LiveStream liveStream = mainAdapter.liveStreamItems.get(position);
        Intent intent = new Intent(mainAdapter.context, MatchLiveActivity.class);
        intent.putExtra("streamId", liveStream.getStreamId());
        // matchId is also filled from getStreamId(), so both extras carry the same value.
        intent.putExtra("matchId", liveStream.getStreamId());
        // The activity is launched with the adapter's stored context.
        mainAdapter.context.startActivity(intent);
    }
}
