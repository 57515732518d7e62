// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry reachable here serves.
package com.google.firebase.database;

/**
 * An in-memory database: one tree of values (Map / List / String / Number / Boolean) held in this
 * process. Writes through DatabaseReference.setValue reach the listeners of the parent node.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Node root = new Node(null, null);

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
