/* Stand-in for React Native's bridge class of this name (React Native's native library loads only on a device); called members only. */
package com.facebook.react.bridge;

public interface WritableMap {
    void putString(String key, String value);

    void putDouble(String key, double value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);
}
