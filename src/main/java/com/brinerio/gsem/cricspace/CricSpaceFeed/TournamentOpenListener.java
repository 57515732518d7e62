/*
 * When the live matches list reports that its no-match entry was tapped, this opens
 * SecondaryActivity with page_type 10, the adapter's tournament id and its user type.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import android.content.Intent;

import com.brinerio.gsem.SecondaryActivity;

class TournamentOpenListener implements LiveMatchesAdapter.NoMatchListener {
    final MainAdapter adapter;

    TournamentOpenListener(MainAdapter mainAdapter) {
        this.adapter = mainAdapter;
    }

    @Override // com.brinerio.gsem.cricspace.CricSpaceFeed.LiveScoreReceiver.OnTournamentClickListener
    public void onNoMatchClicked() {
        Intent intent = new Intent(this.adapter.context, SecondaryActivity.class);
        intent.putExtra("page_type", 10);
        // Both values are read at tap time, so the id most recently set on the adapter is the one
        // sent. From is always empty.
        intent.putExtra("TOURNAMENT_ID", this.adapter.tournamentId);
        intent.putExtra("USER_TYPE", this.adapter.userType);
        intent.putExtra("From", "");
        this.adapter.context.startActivity(intent);
    }
}
