// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry reachable here serves.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One node of the in-memory tree, with the child listeners registered on it. */
class Node {
    final Node parent;
    final String key;
    Object value;
    final Map<String, Node> children = new LinkedHashMap<>();
    final List<ChildEventListener> childListeners = new ArrayList<>();

    Node(Node parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    Node child(String name, boolean create) {
        Node n = children.get(name);
        if (n == null && create) {
            n = new Node(this, name);
            children.put(name, n);
        }
        return n;
    }

    boolean hasValue() {
        return value != null || !children.isEmpty();
    }

    /** The node's value as Firebase gives it: leaf value, or a Map of its children. */
    Object toValue() {
        if (children.isEmpty()) return value;
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Node> e : children.entrySet())
            if (e.getValue().hasValue()) map.put(e.getKey(), e.getValue().toValue());
        return map;
    }

    /** Replaces this node's content with the given value, splitting maps and lists into children. */
    void set(Object v) {
        children.clear();
        value = null;
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) child(String.valueOf(e.getKey()), true).set(e.getValue());
        } else if (v instanceof List) {
            List<?> list = (List<?>) v;
            for (int i = 0; i < list.size(); i++) child(String.valueOf(i), true).set(list.get(i));
        } else {
            value = v;
        }
    }
}
