// Stand-in for the Firebase Realtime Database client: the JSON of one node, converted with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    /** The node as the given type, or null where nothing is stored. */
    public <T> T getValue(Class<T> type) {
        return node == null || node.isJsonNull() ? null : new Gson().fromJson(node, type);
    }
}
