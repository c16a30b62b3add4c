/*
 * A single process-wide table from AmazonConstants key to the promises waiting on it. Callers
 * queue with addPromiseForKey, and a store answer settles the whole queue through
 * resolvePromisesForKey or rejectPromisesForKey. Adding and taking hold the singleton's lock,
 * while settling runs outside it.
 */
package com.lornefen.amazon;

import com.facebook.react.bridge.Promise;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the promises waiting for each kind of store response. Settling a key settles every
 * promise queued under it and drops them.
 */
public class PromiseUtils {
    private static final PromiseUtils instance = new PromiseUtils();

    private final Map<String, List<Promise>> promises = new HashMap<>();

    public static PromiseUtils getInstance() {
        return instance;
    }

    public synchronized void addPromiseForKey(String key, Promise promise) {
        List<Promise> queued = promises.get(key);
        if (queued == null) {
            queued = new ArrayList<>();
            promises.put(key, queued);
        }
        queued.add(promise);
    }

    public void resolvePromisesForKey(String key, Object value) {
        // The list was already removed from the map, so a promise added while this loop runs
        // starts a new queue and waits for the next answer.
        for (Promise promise : takePromisesForKey(key)) {
            promise.resolve(value);
        }
    }

    public void rejectPromisesForKey(String key, String code, String message, Throwable error) {
        for (Promise promise : takePromisesForKey(key)) {
            promise.reject(code, message, error);
        }
    }

    private synchronized List<Promise> takePromisesForKey(String key) {
        List<Promise> queued = promises.remove(key);
        // An unknown or already settled key yields an empty list, so settling it twice does
        // nothing the second time.
        return queued == null ? new ArrayList<Promise>() : queued;
    }
}
