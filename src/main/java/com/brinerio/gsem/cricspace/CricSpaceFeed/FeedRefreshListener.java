/*
 * Passes Firebase child events on the watched node to CricspaceFeedsFragment.handleMatchUpdate. A
 * removal sends the removed child's snapshot through that same call. The handler therefore cannot
 * tell from the call alone whether a match was added, changed, moved or removed.
 */
package com.brinerio.gsem.cricspace.CricSpaceFeed;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

/**
 * Every update callback, whichever one fires, goes to handleMatchUpdate; the string argument is
 * ignored.
 */
class FeedRefreshListener implements ChildEventListener {
    final CricspaceFeedsFragment fragment;

    FeedRefreshListener(CricspaceFeedsFragment cricspaceFeedsFragment) {
        this.fragment = cricspaceFeedsFragment;
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildAdded(DataSnapshot matchJson, String previousChildName) {
        this.fragment.handleMatchUpdate(matchJson);
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildChanged(DataSnapshot matchJson, String previousChildName) {
        this.fragment.handleMatchUpdate(matchJson);
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildRemoved(DataSnapshot matchJson) {
        this.fragment.handleMatchUpdate(matchJson);
    }

    @Override // com.google.firebase.database.ChildEventListener
    public void onChildMoved(DataSnapshot matchJson, String previousChildName) {
        this.fragment.handleMatchUpdate(matchJson);
    }

    /**
     * Cancellation is dropped: no error is surfaced, and the fragment is not told that the
     * listener has stopped.
     */
    @Override // com.google.firebase.database.ChildEventListener
    public void onCancelled(DatabaseError e) {
    }
}
