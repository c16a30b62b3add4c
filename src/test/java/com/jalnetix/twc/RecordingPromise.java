/*
 * A Promise that keeps its latest outcome. Resolve and reject both set settled, and only reject
 * fills code and message, which stay null after a resolve.
 */
package com.jalnetix.twc;

import com.facebook.react.bridge.Promise;

/** Keeps what a module settled its promise with. */
class RecordingPromise implements Promise {
    boolean settled;
    Object value;
    String code;
    String message;

    @Override
    public void resolve(Object value) {
        settled = true;
        this.value = value;
    }

    @Override
    public void reject(String code, String message, Throwable throwable) {
        settled = true;
        this.code = code;
        this.message = message;
    }
}
