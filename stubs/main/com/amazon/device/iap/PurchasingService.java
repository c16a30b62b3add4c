/* Stand-in for Amazon's in-app purchasing SDK (a billing service, not served): called members only. */
package com.amazon.device.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * An in-memory store. Each request is answered on the main thread through the registered listener;
 * with none registered, nothing is answered. It answers unpaid: nobody is signed in, the user owns
 * nothing and a purchase answers FAILED, until a test's own call sets the state below.
 */
public final class PurchasingService {
    /** The signed-in user; with none, user data answers FAILED. */
    public static UserData user;
    /** The products the store sells, by SKU. */
    public static final Map<String, Product> catalogue = new LinkedHashMap<>();
    /** The user's receipts, oldest first. */
    public static final List<Receipt> receipts = new ArrayList<>();
    /** What the app reported of each receipt. */
    public static final Map<String, FulfillmentResult> fulfillments = new HashMap<>();

    private static final Map<Class<?>, Enum<?>> nextStatuses = new HashMap<>();
    private static PurchasingListener listener;
    private static int receiptsReported;

    private PurchasingService() {
    }

    /** Makes the next response of that status's kind answer with it. */
    public static void answerNext(Enum<?> status) {
        nextStatuses.put(status.getDeclaringClass(), status);
    }

    /** Empties the store and forgets the listener. */
    public static void reset() {
        user = null;
        catalogue.clear();
        receipts.clear();
        fulfillments.clear();
        nextStatuses.clear();
        listener = null;
        receiptsReported = 0;
    }

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    /**
     * Returns void in this stub. The SDK's getUserData, like its getProductData,
     * getPurchaseUpdates and purchase, returns a RequestId for the request.
     */
    public static void getUserData() {
        UserDataResponse.RequestStatus status = next(user == null ? UserDataResponse.RequestStatus.FAILED : UserDataResponse.RequestStatus.SUCCESSFUL);
        UserDataResponse response = new UserDataResponse(status, user);
        answer(l -> l.onUserDataResponse(response));
    }

    public static void getProductData(Set<String> skus) {
        Map<String, Product> products = new HashMap<>();
        for (String sku : skus) {
            if (catalogue.containsKey(sku)) {
                products.put(sku, catalogue.get(sku));
            }
        }
        ProductDataResponse response = new ProductDataResponse(next(ProductDataResponse.RequestStatus.SUCCESSFUL), products);
        answer(l -> l.onProductDataResponse(response));
    }

    /** With reset, every receipt; else those added since the previous call. */
    public static void getPurchaseUpdates(boolean reset) {
        List<Receipt> updates = new ArrayList<>(receipts.subList(reset ? 0 : receiptsReported, receipts.size()));
        receiptsReported = receipts.size();
        PurchaseUpdatesResponse response = new PurchaseUpdatesResponse(next(PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL), updates);
        answer(l -> l.onPurchaseUpdatesResponse(response));
    }

    public static void purchase(String sku) {
        // A purchase here answers FAILED unless answerNext chose another status, and no purchase
        // screen appears. The SDK shows its own purchase flow to the user.
        PurchaseResponse.RequestStatus status = next(PurchaseResponse.RequestStatus.FAILED);
        Receipt receipt = null;
        if (status == PurchaseResponse.RequestStatus.SUCCESSFUL) {
            receipt = new Receipt(UUID.randomUUID().toString(), sku, null, new Date(), false);
            receipts.add(receipt);
        }
        PurchaseResponse response = new PurchaseResponse(status, receipt);
        answer(l -> l.onPurchaseResponse(response));
    }

    public static void notifyFulfillment(String receiptId, FulfillmentResult fulfillmentResult) {
        fulfillments.put(receiptId, fulfillmentResult);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Enum<T>> T next(T otherwise) {
        Enum<?> status = nextStatuses.remove(otherwise.getDeclaringClass());
        return status == null ? otherwise : (T) status;
    }

    private interface Answer {
        void to(PurchasingListener listener);
    }

    private static void answer(Answer answer) {
        PurchasingListener registered = listener;
        if (registered != null) {
            new Handler(Looper.getMainLooper()).post(() -> answer.to(registered));
        }
    }
}
