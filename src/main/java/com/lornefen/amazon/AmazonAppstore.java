/*
 * Receives asynchronous Amazon in-app purchasing responses and turns each one into the settlement
 * of JavaScript promises queued by AmazonAppstoreModule. A single static PurchasingListener is
 * registered through init. The module stores a caller's promise in the PromiseUtils singleton
 * under a request key and then fires the matching PurchasingService call. The callback here later
 * resolves or rejects whatever is queued under that same key. Successful responses become React
 * Native maps, arrays or strings, and failure statuses become rejections carrying an
 * AmazonConstants error code and a message.
 */
package com.lornefen.amazon;

import android.app.Activity;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.CoinsReward;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class AmazonAppstore {
    /**
     * Static, so one listener instance serves every module instance and every request; it keeps no
     * state of its own, and all per-request bookkeeping lives in PromiseUtils.
     */
    private final static PurchasingListener purchasingListener = new PurchasingListener() {

        @Override
        public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
            // Switching on the status's string form matches enum names as text, so any status name
            // absent from the cases, such as FAILED, lands in the default branch and rejects with
            // the generic failure code.
            switch (String.valueOf(purchaseResponse.getRequestStatus())) {
                case "SUCCESSFUL":
                    final Receipt receipt = purchaseResponse.getReceipt();

                    // Resolves with the receipt's toString text rather than a structured map, so
                    // JavaScript receives a single string for a completed purchase.
                    PromiseUtils.getInstance().resolvePromisesForKey(AmazonConstants.PROMISE_BUY_ITEM, receipt.toString());
                    break;
                case "ALREADY_PURCHASED":
                    PromiseUtils.getInstance().rejectPromisesForKey(AmazonConstants.PROMISE_BUY_ITEM, AmazonConstants.E_PURCHASE_RESPONSE_ALREADY_PURCHASED, "You already own this item.", null);
                    break;
                case "NOT_SUPPORTED":
                    PromiseUtils.getInstance().rejectPromisesForKey(AmazonConstants.PROMISE_BUY_ITEM, AmazonConstants.E_PURCHASE_RESPONSE_NOT_SUPPORTED, "This feature is not available on your device.", null);
                    break;
                case "INVALID_SKU":
                    PromiseUtils.getInstance().rejectPromisesForKey(AmazonConstants.PROMISE_BUY_ITEM, AmazonConstants.E_PURCHASE_RESPONSE_INVALID_SKU, "This SKU is unavailable.", null);
                    break;
                default:
                    PromiseUtils.getInstance().rejectPromisesForKey(AmazonConstants.PROMISE_BUY_ITEM, AmazonConstants.E_PURCHASE_RESPONSE_FAILED, "An unknown or unexpected error has occurred. Please try again later.", null);
                    break;
            }
        }


        @Override
        public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse) {

            // Only SUCCESSFUL, FAILED and NOT_SUPPORTED are handled here; any other status settles
            // nothing under PROMISE_QUERY_PURCHASES.
            switch (purchaseUpdatesResponse.getRequestStatus()) {
                case SUCCESSFUL:
                    List<Receipt> receipts = purchaseUpdatesResponse.getReceipts();
                    WritableArray result = Arguments.createArray();
                    // Each receipt becomes one map in the result array; an empty receipt list
                    // resolves with an empty array.
                    for (Receipt receipt : receipts) {
                        WritableMap receiptDetails = Arguments.createMap();
                        receiptDetails.putString("termSku", receipt.getTermSku());
                        receiptDetails.putString("sku", receipt.getSku());
                        // Date.getTime gives epoch milliseconds, stored as a double because the
                        // bridge map has no long setter; a purchase 1000 ms after the epoch
                        // arrives as 1000.0.
                        receiptDetails.putDouble("purchaseDate", receipt.getPurchaseDate().getTime());
                        receiptDetails.putString("receiptId", receipt.getReceiptId());
                        receiptDetails.putBoolean("isCanceled", receipt.isCanceled());
                        result.pushMap(receiptDetails);
                    }
                    PromiseUtils.getInstance().resolvePromisesForKey(AmazonConstants.PROMISE_QUERY_PURCHASES, result);
                    break;
                case FAILED:
                    PromiseUtils.getInstance().rejectPromisesForKey(AmazonConstants.PROMISE_QUERY_PURCHASES, AmazonConstants.E_PURCHASE_UPDATES_RESPONSE_FAILED, "An unknown or unexpected error has occurred. Please try again later.", null);
                    break;
                case NOT_SUPPORTED:
                    PromiseUtils.getInstance().rejectPromisesForKey(AmazonConstants.PROMISE_QUERY_PURCHASES, AmazonConstants.E_PURCHASE_UPDATES_RESPONSE_NOT_SUPPORTED, "This feature is not available on your device.", null);
                    break;
            }
        }



        @Override
        public void onProductDataResponse(ProductDataResponse productDataResponse) {
            // Uses the same string matching as onPurchaseResponse but has no default branch, so a
            // status other than these three settles nothing.
            switch (String.valueOf(productDataResponse.getRequestStatus())) {
                case "SUCCESSFUL":
                    final Map<String, Product> products = productDataResponse.getProductData();

                    final Set<String> productKeys = products.keySet();
                    final WritableArray productsArray = new WritableNativeArray();
                    // Iterates the product map's keys and looks each product up again, so array
                    // order follows the map's key iteration order.
                    for (String productKey : productKeys) {
                        final Product product = products.get(productKey);
                        final CoinsReward coinsReward = product.getCoinsReward();

                        final WritableMap productMap = new WritableNativeMap();
                        productMap.putString("sku", product.getSku());
                        productMap.putString("title", product.getTitle());
                        productMap.putString("description", product.getDescription());
                        productMap.putString("price", product.getPrice());
                        productMap.putString("smallIconUrl", product.getSmallIconUrl());
                        productMap.putString("freeTrialPeriod", product.getFreeTrialPeriod());
                        productMap.putString("originalJson", product.toString());

                        // A coins reward is optional per product, so this key is present only when
                        // a reward exists.
                        if (coinsReward != null) {
                            productMap.putInt("coinsRewardAmountAmazon", coinsReward.getAmount());
                        }

                        productsArray.pushMap(productMap);
                    }
                    // The built array is turned into text with toString and resolved as a string,
                    // unlike onPurchaseUpdatesResponse, which resolves the array itself.
                    PromiseUtils.getInstance().resolvePromisesForKey(AmazonConstants.PROMISE_GET_PRODUCT_DATA, productsArray.toString());
                    break;
                case "FAILED":
                    // Both rejections here pass a null message, so only the error code tells the
                    // caller what happened.
                    PromiseUtils.getInstance().rejectPromisesForKey(AmazonConstants.PROMISE_GET_PRODUCT_DATA, AmazonConstants.E_PRODUCT_DATA_RESPONSE_FAILED, null, null);
                    break;
                case "NOT_SUPPORTED":
                    PromiseUtils.getInstance().rejectPromisesForKey(AmazonConstants.PROMISE_GET_PRODUCT_DATA, AmazonConstants.E_PRODUCT_DATA_RESPONSE_NOT_SUPPORTED, null, null);
                    break;
            }
        }

        @Override
        public void onUserDataResponse(UserDataResponse userDataResponse) {
            final UserDataResponse.RequestStatus status = userDataResponse.getRequestStatus();

            // Only the three listed statuses settle PROMISE_GET_USER_DATA.
            switch (status) {
                case SUCCESSFUL:
                    final WritableMap result = Arguments.createMap();
                    result.putString("userId", userDataResponse.getUserData().getUserId());
                    result.putString("userMarketplaceAmazon", userDataResponse.getUserData().getMarketplace());
                    PromiseUtils.getInstance().resolvePromisesForKey(AmazonConstants.PROMISE_GET_USER_DATA, result);
                    break;
                case NOT_SUPPORTED:
                    PromiseUtils.getInstance().rejectPromisesForKey(AmazonConstants.PROMISE_GET_USER_DATA, AmazonConstants.E_USER_DATA_RESPONSE_NOT_SUPPORTED, "NOT SUPPORTED", null);
                    break;
                case FAILED:
                    PromiseUtils.getInstance().rejectPromisesForKey(AmazonConstants.PROMISE_GET_USER_DATA, AmazonConstants.E_USER_DATA_RESPONSE_FAILED, "FAILED", null);
                    break;
            }
        }
    };

    /**
     * Must run before any PurchasingService request so that the asynchronous responses reach
     * purchasingListener; the activity supplies the context the SDK registers against.
     */
    public static void init(Activity activity) {
        PurchasingService.registerListener(activity, purchasingListener);
    }

}
