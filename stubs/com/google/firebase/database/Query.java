// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry reachable here serves.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String path;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    Node node(boolean create) {
        Node n = database.root;
        if (path.isEmpty()) return n;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            n = n.child(part, create);
            if (n == null) return null;
        }
        return n;
    }

    /** Registers the listener and hands it the children already there, as onChildAdded. */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        final ArrayList<DataSnapshot> existing = new ArrayList<>();
        synchronized (database) {
            Node n = node(true);
            n.childListeners.add(listener);
            Object v = n.toValue();
            if (v instanceof Map) {
                DatabaseReference ref = new DatabaseReference(database, path);
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
                    existing.add(new DataSnapshot(ref.child(String.valueOf(e.getKey())), e.getValue()));
            }
        }
        DatabaseReference.post(() -> {
            // Every existing child gets null as its previous child name in this stub, whereas
            // Firebase passes the key of the preceding sibling and gives null only for the first.
            for (DataSnapshot s : existing) listener.onChildAdded(s, null);
        });
        return listener;
    }

    /** Stops the listener's calls for this location. */
    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            Node n = node(false);
            if (n != null) n.childListeners.remove(listener);
        }
    }
}
