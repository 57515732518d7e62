// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry reachable here serves.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchException extends Exception {
    public FirebaseRemoteConfigFetchException(String message) {
        super(message);
    }
}
