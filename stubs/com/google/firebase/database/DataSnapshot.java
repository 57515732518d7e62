// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry reachable here serves.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** An immutable copy of a node's value at one moment. */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object v = value;
        for (String part : path.split("/")) {
            if (part.isEmpty()) continue;
            v = (v instanceof Map) ? ((Map<?, ?>) v).get(part) : null;
        }
        return new DataSnapshot(ref.child(path), v);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    /** Converts the stored value to the boxed or String type asked for, as the client's mapper does. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        // This stub converts only to boxed numbers, Boolean and String. It turns any value into
        // its text and parses trimmed strings, where the real mapper fills bean classes and
        // rejects those crossings. Any other type throws DatabaseException, and a bad string
        // throws NumberFormatException.
        if (value == null) return null;
        if (valueType.isInstance(value)) return (T) value;
        if (valueType == String.class) return (T) String.valueOf(value);
        if (value instanceof Number) {
            Number n = (Number) value;
            if (valueType == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (valueType == Long.class) return (T) Long.valueOf(n.longValue());
            if (valueType == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (valueType == Float.class) return (T) Float.valueOf(n.floatValue());
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            if (valueType == Integer.class) return (T) Integer.valueOf(s);
            if (valueType == Long.class) return (T) Long.valueOf(s);
            if (valueType == Double.class) return (T) Double.valueOf(s);
            if (valueType == Float.class) return (T) Float.valueOf(s);
            if (valueType == Boolean.class) return (T) Boolean.valueOf(s);
        }
        throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + valueType.getName());
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map)
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                list.add(new DataSnapshot(ref.child(String.valueOf(e.getKey())), e.getValue()));
        return list;
    }

    @Override
    public String toString() {
        return "DataSnapshot { path = " + ref.path + ", value = " + value + " }";
    }
}
