/*
 * Exposes Amazon in-app purchasing to React Native as the AmazonAppstore native module. Each
 * bridge method rejects at once when no activity is current. Otherwise it queues its promise in
 * PromiseUtils under a request key and fires a PurchasingService request, whose response reaches
 * the listener registered by AmazonAppstore.init and settles the queued promise. Every host resume
 * also refreshes user data, purchase history and product data for the SKUs in productSkusSet.
 */
package com.lornefen.amazon;

import android.app.Activity;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.FulfillmentResult;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AmazonAppstoreModule extends ReactContextBaseJavaModule implements LifecycleEventListener {

    /**
     * Holds the SKUs requested on each host resume; it starts with one default SKU, and every
     * getProductData call replaces it wholesale.
     */
    private Set<String> productSkusSet = new HashSet<>(Collections.singletonList("TWCSubcription"));
    public AmazonAppstoreModule(final ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addLifecycleEventListener(this);
    }

    @Override
    public String getName() {
        return "AmazonAppstore";

    }

    @ReactMethod
    public void getProductData(String SKUs, final Promise promise) {
        if (promise == null) {
            throw new IllegalArgumentException("Promise must not be null");
        }

        // Splits on commas with no trimming: "a,b,a" yields {a, b}, while "a, b" yields {"a", "
        // b"}. A null SKUs string throws here, and the set is replaced even when the activity
        // check below then rejects.
        productSkusSet = new HashSet<>(Arrays.asList(SKUs.split(",")));

        final Activity activity = getCurrentActivity();

        if (activity == null) {
            promise.reject("ACTIVITY_NULL", "Current activity is null");
            return;
        }

        PromiseUtils.getInstance().addPromiseForKey(AmazonConstants.PROMISE_GET_PRODUCT_DATA, promise);

        // Reuses onHostResume to send the product request, so this call also fires user data and
        // purchase update requests whose responses settle any promises queued under those keys.
        onHostResume();
    }

    @ReactMethod
    public void getPurchases(Boolean reset, final Promise promise) {

        if (promise == null) {
            throw new IllegalArgumentException("Promise must not be null");
        }

        final Activity activity = getCurrentActivity();

        if (activity == null) {
            promise.reject("ACTIVITY_NULL", "Current activity is null");
            return;
        }

        PromiseUtils.getInstance().addPromiseForKey(AmazonConstants.PROMISE_QUERY_PURCHASES, promise);

        // reset is unboxed here, so a null value from JavaScript throws; true asks the SDK for the
        // full purchase history.
        PurchasingService.getPurchaseUpdates(reset);
    }

    @ReactMethod
    public void getUserData(final Promise promise) {
        if (promise == null) {
            throw new IllegalArgumentException("Promise must not be null");
        }

        final Activity activity = getCurrentActivity();

        if (activity == null) {
            promise.reject("ACTIVITY_NULL", "Current activity is null");
            return;
        }

        PromiseUtils.getInstance().addPromiseForKey(AmazonConstants.PROMISE_GET_USER_DATA, promise);

        PurchasingService.getUserData();

    }

    @ReactMethod
    public void makePurchase(String sku, Promise promise) {
        if (promise == null) {
            throw new IllegalArgumentException("Promise must not be null");
        }

        final Activity activity = getCurrentActivity();

        if (activity == null) {
            promise.reject("ACTIVITY_NULL", "Current activity is null");
            return;
        }

        PromiseUtils.getInstance().addPromiseForKey(AmazonConstants.PROMISE_BUY_ITEM, promise);
        PurchasingService.purchase(sku);

    }

    @ReactMethod
    public void acknowledgePurchase(String receiptId, final Promise promise) {
        if (promise == null) {
            throw new IllegalArgumentException("Promise must not be null");
        }

        final Activity activity = getCurrentActivity();

        if (activity == null) {
            promise.reject("ACTIVITY_NULL", "Current activity is null");
            return;
        }

        // The fulfillment result is fixed, so every acknowledged receipt is reported as FULFILLED.
        FulfillmentResult fulfillmentResult = FulfillmentResult.FULFILLED;

        PromiseUtils.getInstance().addPromiseForKey(AmazonConstants.E_PURCHASE_FULFILLED, promise);
        PurchasingService.notifyFulfillment(receiptId, fulfillmentResult);

        // Resolves with the text FULFILLED right after the notification is sent, because no
        // listener callback in AmazonAppstore handles fulfillment.
        PromiseUtils.getInstance().resolvePromisesForKey(AmazonConstants.E_PURCHASE_FULFILLED, fulfillmentResult.toString());
    }

    @Override
    public void onHostResume() {
        // Also called directly by getProductData; the three requests fire in this order, but their
        // responses arrive asynchronously and each settles only its own key.
        PurchasingService.getUserData();
        PurchasingService.getPurchaseUpdates(true);
        PurchasingService.getProductData(productSkusSet);
    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {

    }

}
