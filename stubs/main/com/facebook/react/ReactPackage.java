/* Stand-in for React Native's bridge class of this name (React Native's native library loads only on a device); called members only. */
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

/** What an app hands the React Native host: the native modules that JavaScript may call. */
public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);
}
