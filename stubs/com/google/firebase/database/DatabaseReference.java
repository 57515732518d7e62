// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry reachable here serves.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        String p = path.isEmpty() ? pathString : path + "/" + pathString;
        return new DatabaseReference(database, p);
    }

    /** Writes the value here and tells the parent's child listeners (added / changed / removed). */
    public void setValue(Object value) {
        // This stub returns void rather than the real client's Task. Only the parent's child
        // listeners hear the write, while the real client also notifies listeners further up the
        // tree.
        final Node node;
        final boolean existed;
        final ArrayList<ChildEventListener> listeners;
        synchronized (database) {
            node = node(true);
            existed = node.hasValue();
            node.set(value);
            listeners = node.parent == null ? new ArrayList<>() : new ArrayList<>(node.parent.childListeners);
        }
        final DataSnapshot snapshot = new DataSnapshot(this, node.toValue());
        post(() -> {
            for (ChildEventListener l : listeners) {
                if (value == null) l.onChildRemoved(snapshot);
                else if (existed) l.onChildChanged(snapshot, null);
                else l.onChildAdded(snapshot, null);
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
