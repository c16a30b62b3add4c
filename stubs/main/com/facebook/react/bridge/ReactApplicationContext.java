/* Stand-in for React Native's bridge class of this name (React Native's native library loads only on a device); called members only. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The app's Context as the host hands it to modules, with the activity the host shows now. */
public class ReactApplicationContext extends ContextWrapper {
    private final Set<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArraySet<>();
    private Activity currentActivity;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    /**
     * React Native also tells a listener onHostResume at once when added while resumed; this stub
     * only stores it.
     */
    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /** The host calls this when it resumes an activity: it becomes current and each listener is told. */
    public void onHostResume(Activity activity) {
        currentActivity = activity;
        for (LifecycleEventListener listener : lifecycleEventListeners) {
            listener.onHostResume();
        }
    }
}
