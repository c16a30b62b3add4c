/* Stand-in for React Native's bridge class of this name (React Native's native library loads only on a device); called members only. */
package com.facebook.react.bridge;

import org.json.JSONArray;

/** Its toString() is the JSON text of what it holds. */
public class WritableNativeArray implements WritableArray {
    private final JSONArray json = new JSONArray();

    @Override
    public void pushMap(WritableMap map) {
        json.put(((WritableNativeMap) map).json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
