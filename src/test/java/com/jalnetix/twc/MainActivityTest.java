/*
 * Checks MainActivity's start. The first child of the content frame must be a
 * TalkbackOverrideView. The advertising-id lookup must log "id,flag" under tag addUtilsJava, both
 * when PlayServicesStandIn serves an id and when nothing does.
 */
package com.jalnetix.twc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.google.android.gms.common.PlayServicesStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Idles the main looper until the advertising-id lookup has logged its line. */
    static String awaitAdvertisingIdLog() {
        // The wait is bounded by 20 seconds of uptime. If no line arrives by then, get(0) below
        // throws IndexOutOfBoundsException instead of the test hanging.
        long deadline = SystemClock.uptimeMillis() + 20_000;
        while (ShadowLog.getLogsForTag("addUtilsJava").isEmpty() && SystemClock.uptimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return ShadowLog.getLogsForTag("addUtilsJava").get(0).msg;
    }

    @Test
    @Config(shadows = PlayServicesStandIn.ShadowGoogleApiAvailabilityLight.class)
    public void startShowsTheTalkbackViewAndLogsTheAdvertisingId() {
        // An id served with false is expected back as that id followed by ",false".
        PlayServicesStandIn.serveAdvertisingId(RuntimeEnvironment.getApplication(), "38400000-8cf0-11bd-b23e-10b96e40000d", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof TalkbackOverrideView);
        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d,false", awaitAdvertisingIdLog());
    }

    @Test
    public void withoutPlayServicesTheLookupLogsNoIdAndLimitedTracking() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no shadow configured, the expected line is an empty id followed by true.
        assertEquals(",true", awaitAdvertisingIdLog());
    }
}
