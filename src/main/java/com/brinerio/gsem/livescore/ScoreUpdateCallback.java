/*
 * Sends each child event from a Firebase Realtime Database listener to fragment.parseMatch, so
 * added, changed, moved and removed matches all go through one parsing path.
 */
package com.brinerio.gsem.livescore;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * Four of the five callbacks hand the match JSON to parseMatch. The onCancelled one ignores its argument.
 */
class ScoreUpdateCallback implements ChildEventListener {

    final TabLiveScoresFragment fragment;

    ScoreUpdateCallback(TabLiveScoresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChildAdded(DataSnapshot matchJson, String previousChildName) {
        fragment.parseMatch(matchJson);
    }

    @Override
    public void onCancelled(DatabaseError timeUpdate) {

    }

    @Override
    public void onChildRemoved(DataSnapshot matchJson) {
        // A removed match is parsed like an updated one: the snapshot holds its last data, and
        // parseMatch gets no sign that the match is gone.
        fragment.parseMatch(matchJson);
    }

    @Override
    public void onChildMoved(DataSnapshot matchJson, String previousChildName) {
        fragment.parseMatch(matchJson);
    }

    @Override
    public void onChildChanged(DataSnapshot matchJson, String previousChildName) {
        fragment.parseMatch(matchJson);
    }
}
