package app.sdk.info;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values describing the SDK or the device, kept in the order they were put.
 */
public class InfoBundle {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, int value) {
        values.put(key, value);
    }

    /**
     * With keys: "key: value" pairs joined by ", ". Without keys: the values alone, joined the
     * same way.
     */
    public String format(boolean withKeys) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (sb.length() > 0) sb.append(", ");
            if (withKeys) sb.append(e.getKey()).append(": ");
            sb.append(e.getValue());
        }
        return sb.toString();
    }
}
