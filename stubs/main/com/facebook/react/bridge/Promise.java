/* Stand-in for React Native's bridge class of this name (React Native's native library loads only on a device); called members only. */
package com.facebook.react.bridge;

/** Settles the JavaScript promise of one call. */
public interface Promise {
    void resolve(Object value);

    void reject(String code, String message, Throwable throwable);

    default void reject(String code, String message) {
        reject(code, message, null);
    }
}
