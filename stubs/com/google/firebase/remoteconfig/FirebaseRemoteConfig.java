// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry reachable here serves.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Serves its values from a properties file named by the system property {@code gsem.remoteconfig}
 * (e.g. -Dgsem.remoteconfig=/path/remote.properties) and from system properties named
 * {@code gsem.remoteconfig.<key>}, which win over the file. With no such setting a fetch fails, as
 * a fetch without a reachable project does, so the app keeps its in-app values.
 */
public class FirebaseRemoteConfig {
    public static final String SOURCE_PROPERTY = "gsem.remoteconfig";
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private final Map<String, String> active = new HashMap<>();
    private final Info info = new Info();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        info.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return info;
    }

    /** Reads the configured source; fetched values take effect on activateFetched(). */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        // cacheExpirationSeconds is ignored here, so each call rereads the source; Firebase
        // instead returns its cached values when the last fetch is newer than that many seconds.
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Map<String, String> values = new HashMap<>();
        String path = System.getProperty(SOURCE_PROPERTY);
        if (path != null && !path.trim().isEmpty()) {
            Properties properties = new Properties();
            try (InputStream in = new FileInputStream(path.trim())) {
                properties.load(in);
            } catch (IOException e) {
                info.lastFetchStatus = LAST_FETCH_STATUS_FAILURE;
                source.setException(new FirebaseRemoteConfigFetchException("cannot read " + path + ": " + e.getMessage()));
                return source.getTask();
            }
            for (String key : properties.stringPropertyNames()) values.put(key, properties.getProperty(key));
        }
        String prefix = SOURCE_PROPERTY + ".";
        for (String name : System.getProperties().stringPropertyNames())
            if (name.startsWith(prefix)) values.put(name.substring(prefix.length()), System.getProperty(name));
        if ((path == null || path.trim().isEmpty()) && values.isEmpty()) {
            info.lastFetchStatus = LAST_FETCH_STATUS_FAILURE;
            source.setException(new FirebaseRemoteConfigFetchException("no remote config source: neither " + SOURCE_PROPERTY + " nor any " + prefix + "<key> system property is set"));
            return source.getTask();
        }
        synchronized (this) {
            fetched = values;
        }
        info.lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        info.fetchTimeMillis = System.currentTimeMillis();
        source.setResult(null);
        return source.getTask();
    }

    /** Makes the last fetched values the active ones; false when nothing new was fetched. */
    public synchronized boolean activateFetched() {
        if (fetched == null) return false;
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return true;
    }

    private synchronized String value(String key) {
        return active.get(key);
    }

    public String getString(String key) {
        String v = value(key);
        // A key missing from the active values gives the empty string here, and the defaults map
        // is never consulted, while Firebase first falls back to in-app defaults given with
        // setDefaults.
        return v == null ? DEFAULT_VALUE_FOR_STRING : v;
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        if (v == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        v = v.trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    static class Info implements FirebaseRemoteConfigInfo {
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
        long fetchTimeMillis = -1L;
        int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

        @Override
        public long getFetchTimeMillis() {
            return fetchTimeMillis;
        }

        @Override
        public int getLastFetchStatus() {
            return lastFetchStatus;
        }

        @Override
        public FirebaseRemoteConfigSettings getConfigSettings() {
            return settings;
        }
    }
}
