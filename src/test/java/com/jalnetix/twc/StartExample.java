/*
 * Before start, PlayServicesStandIn serves an advertising id and PurchasingService gets a user and
 * one product. All eight module calls are queued before the main looper is idled once at the end.
 * OneTrustModule's getters therefore print at once, and the store's answers print afterwards.
 */
package com.jalnetix.twc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.UserData;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.gms.common.PlayServicesStandIn;
import com.lornefen.amazon.AmazonAppstoreModule;
import com.lornefen.onetrust.OneTrustModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Not a test: does the React Native host's part once. It starts the app, takes the native modules
 * from the app's package, resumes the activity and calls each JS-facing method, printing how each
 * promise settles. Run it with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesStandIn.ShadowGoogleApiAvailabilityLight.class)
public class StartExample {
    /**
     * The promise prints the call's name with its outcome; a rejection's throwable is dropped.
     */
    private static Promise printing(String call) {
        return new Promise() {
            @Override
            public void resolve(Object value) {
                System.out.println(call + " resolved: " + value);
            }

            @Override
            public void reject(String code, String message, Throwable throwable) {
                System.out.println(call + " rejected: " + code + " " + message);
            }
        };
    }

    @Test
    public void run() {
        PlayServicesStandIn.serveAdvertisingId(RuntimeEnvironment.getApplication(), "6f1c2d3e-0000-4a5b-8c9d-example00001", false);
        // A signed-in store user and one product on sale; the user owns nothing and has paid for nothing.
        PurchasingService.user = new UserData("example-user", "US");
        PurchasingService.catalogue.put("TWCSubcription", new Product("TWCSubcription", "Subscription", "Ad-free forecasts", "$4.99", null, "P1W", null));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reuses MainActivityTest's bounded wait, so this prints only after AddUtilsJava has
        // logged.
        System.out.println("advertising id: " + MainActivityTest.awaitAdvertisingIdLog());

        ReactApplicationContext reactContext = new ReactApplicationContext(activity);
        List<NativeModule> modules = new TwcPackage().createNativeModules(reactContext);
        // The module names are printed in TwcPackage's order, which the casts below depend on.
        reactContext.onHostResume(activity);
        for (NativeModule module : modules) {
            System.out.println("native module: " + module.getName());
        }

        AmazonAppstoreModule appstore = (AmazonAppstoreModule) modules.get(0);
        appstore.getProductData("TWCSubcription", printing("AmazonAppstore.getProductData"));
        // With reset true the store returns every receipt. None are seeded, so this prints an
        // empty array.
        appstore.getPurchases(true, printing("AmazonAppstore.getPurchases"));
        appstore.getUserData(printing("AmazonAppstore.getUserData"));
        // No answerNext was queued, so the store answers this purchase FAILED and a rejection
        // prints.
        appstore.makePurchase("TWCSubcription", printing("AmazonAppstore.makePurchase"));
        // The store only records a fulfillment and posts nothing back.
        appstore.acknowledgePurchase("example-receipt", printing("AmazonAppstore.acknowledgePurchase"));
        OneTrustModule oneTrust = (OneTrustModule) modules.get(1);
        // Nothing here writes the consent preferences, so these print the unset case, which for
        // CCPA is an empty string.
        oneTrust.getCCPAString(printing("OneTrustModule.getCCPAString"));
        oneTrust.getGPPString(printing("OneTrustModule.getGPPString"));
        oneTrust.getGPPID(printing("OneTrustModule.getGPPID"));
        // The store answers on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
