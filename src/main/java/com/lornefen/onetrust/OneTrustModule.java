/*
 * Lets JavaScript read privacy and consent strings stored in the app's default SharedPreferences
 * under IAB-standard keys. Each bridge method throws on a null promise and reads one string key.
 * It then resolves with that value, or with an empty string when the key is absent. Nothing is
 * written or parsed here.
 */
package com.lornefen.onetrust;

import android.preference.PreferenceManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class OneTrustModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "OneTrustModule";

    public OneTrustModule(final ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }


    @ReactMethod
    public void getCCPAString(final Promise promise) {
        if (promise == null) {
            throw new IllegalArgumentException("Promise must not be null");
        }

        // IABUSPrivacy_String is the IAB US Privacy key; a missing key resolves as an empty string
        // rather than rejecting.
        String ccpaString = PreferenceManager.getDefaultSharedPreferences(getReactApplicationContext()).getString("IABUSPrivacy_String", "");

        promise.resolve(ccpaString);
    }

    @ReactMethod
    public void getGPPString(final Promise promise) {
        if (promise == null) {
            throw new IllegalArgumentException("Promise must not be null");
        }

        String gppString = PreferenceManager.getDefaultSharedPreferences(getReactApplicationContext()).getString("IABGPP_HDR_GppString", "");

        promise.resolve(gppString);
    }

    @ReactMethod
    public void getGPPID(final Promise promise) {
        if (promise == null) {
            throw new IllegalArgumentException("Promise must not be null");
        }

        // The section ID value is returned exactly as stored text, with any list it holds left
        // unparsed.
        String gppID = PreferenceManager.getDefaultSharedPreferences(getReactApplicationContext()).getString("IABGPP_GppSID", "");

        promise.resolve(gppID);
    }

}
