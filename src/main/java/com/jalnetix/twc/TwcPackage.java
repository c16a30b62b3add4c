/*
 * Builds a new AmazonAppstoreModule and OneTrustModule on each call, both bound to the given
 * context, and always in that order. The tests and StartExample pick them by index 0 and 1, so
 * changing the order breaks them.
 */
package com.jalnetix.twc;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lornefen.amazon.AmazonAppstoreModule;
import com.lornefen.onetrust.OneTrustModule;

import java.util.Arrays;
import java.util.List;

/** Hands the React Native host the app's native modules. */
public class TwcPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new AmazonAppstoreModule(reactContext), new OneTrustModule(reactContext));
    }
}
