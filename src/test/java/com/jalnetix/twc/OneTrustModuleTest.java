/*
 * Checks that OneTrustModule resolves its three consent strings from the app's default
 * SharedPreferences, under the keys written below. An unset key resolves to an empty string.
 */
package com.jalnetix.twc;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.facebook.react.bridge.ReactApplicationContext;
import com.lornefen.onetrust.OneTrustModule;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneTrustModuleTest {
    private ReactApplicationContext reactContext;
    private OneTrustModule module;

    @Before
    public void takeModuleFromPackage() {
        // The module under test comes from TwcPackage at index 1, bound to a context wrapping a
        // started MainActivity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        reactContext = new ReactApplicationContext(activity);
        module = (OneTrustModule) new TwcPackage().createNativeModules(reactContext).get(1);
    }

    @Test
    public void consentStringsAreReadFromDefaultSharedPreferences() {
        // commit() writes before it returns, so the values are in place when the module reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(reactContext).edit()
                .putString("IABUSPrivacy_String", "1YNN")
                .putString("IABGPP_HDR_GppString", "DBABMA~CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA")
                .putString("IABGPP_GppSID", "2_7").commit();
        RecordingPromise ccpa = new RecordingPromise();
        RecordingPromise gpp = new RecordingPromise();
        RecordingPromise gppId = new RecordingPromise();
        // No looper idle follows these calls, so the test expects each getter to settle at once.
        module.getCCPAString(ccpa);
        module.getGPPString(gpp);
        module.getGPPID(gppId);
        assertEquals("1YNN", ccpa.value);
        assertEquals("DBABMA~CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA", gpp.value);
        assertEquals("2_7", gppId.value);
    }

    @Test
    public void anUnsetConsentStringResolvesEmpty() {
        RecordingPromise ccpa = new RecordingPromise();
        module.getCCPAString(ccpa);
        // An unset key is expected to give an empty string rather than null.
        assertEquals("", ccpa.value);
    }
}
