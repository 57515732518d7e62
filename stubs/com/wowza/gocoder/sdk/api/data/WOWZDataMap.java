// Stand-in for the Wowza GoCoder SDK (com.wowza.gocoder.sdk), which no registry serves: camera/audio devices as plain platform-camera wrappers; its licence check refuses every key.
package com.wowza.gocoder.sdk.api.data;

import java.util.LinkedHashMap;
import java.util.Map;

/** Named values sent with a stream as its metadata. */
public class WOWZDataMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, int value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
