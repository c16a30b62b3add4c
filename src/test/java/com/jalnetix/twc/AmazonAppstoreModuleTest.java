/*
 * Robolectric tests for AmazonAppstoreModule, run against the in-memory PurchasingService. Each
 * test empties the store and starts MainActivity, takes the module from TwcPackage and resumes the
 * host. It then seeds the store's static fields, calls with a RecordingPromise and idles the main
 * looper, because the store posts every answer there. Assertions read the JSON text, or the
 * rejection code and message, that the promise settled with.
 */
package com.jalnetix.twc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.CoinsReward;
import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserData;
import com.amazon.device.iap.model.UserDataResponse;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.lornefen.amazon.AmazonAppstoreModule;
import com.lornefen.amazon.AmazonConstants;
import com.lornefen.amazon.PromiseUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AmazonAppstoreModuleTest {
    private Activity activity;
    private ReactApplicationContext reactContext;
    private List<NativeModule> modules;
    private AmazonAppstoreModule module;

    @Before
    public void startAndResume() {
        // The store keeps everything in static fields, so it is emptied before each start. Doing
        // this before the activity is built means any listener registered during startup survives.
        PurchasingService.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        reactContext = new ReactApplicationContext(activity);
        modules = new TwcPackage().createNativeModules(reactContext);
        module = (AmazonAppstoreModule) modules.get(0);
        // The resume test shows that resuming makes the module answer waiting promises through the
        // store. The answer() right after it drains those replies so they cannot settle a test's
        // own promises later.
        reactContext.onHostResume(activity);
        answer();
    }

    /** Makes one call and lets the store answer it. */
    private static RecordingPromise call(Consumer<Promise> call) {
        RecordingPromise promise = new RecordingPromise();
        call.accept(promise);
        // A single idle runs the answer the store posted while the call ran; without it the
        // promise would still be unsettled.
        answer();
        return promise;
    }

    private static void answer() {
        // Runs every task already queued on the main looper, including the store answers posted by
        // PurchasingService.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRejected(RecordingPromise promise, String code, String message) {
        // A resolved promise also has settled set, but its code stays null, so it fails the code
        // check below.
        assertTrue(promise.settled);
        assertEquals(code, promise.code);
        assertEquals(message, promise.message);
    }

    @Test
    public void packageHandsTheHostBothModules() {
        // The names follow TwcPackage's fixed order, with the store module at index 0.
        assertEquals("AmazonAppstore", modules.get(0).getName());
        assertEquals("OneTrustModule", modules.get(1).getName());
    }

    @Test
    public void productDataResolvesTheStoreProductsAmongTheSkusAsJsonText() throws Exception {
        // The catalogue holds three products but only two SKUs are asked for, in one
        // comma-separated string. The store answers only the SKUs it holds, so "other" must be
        // absent and the array has 2 entries.
        PurchasingService.catalogue.put("coins", new Product("coins", "Coins", "Some coins", "$1.99", null, null, new CoinsReward(50)));
        PurchasingService.catalogue.put("plain", new Product("plain", "Plain", "No coins", "$0.99", null, "P1W", null));
        PurchasingService.catalogue.put("other", new Product("other", "Other", "Not asked for", "$5.00", null, null, null));

        // The value is JSON text, which is parsed here. The store builds its answer in a HashMap,
        // so product order isn't fixed, and the loop tells products apart by sku instead of by
        // position.
        JSONArray products = new JSONArray((String) call(p -> module.getProductData("coins,plain", p)).value);
        assertEquals(2, products.length());
        for (int i = 0; i < products.length(); i++) {
            JSONObject product = products.getJSONObject(i);
            if (product.getString("sku").equals("coins")) {
                // coinsRewardAmountAmazon appears only for a product with a CoinsReward. "plain"
                // has none and checks the trial period instead.
                assertEquals(50, product.getInt("coinsRewardAmountAmazon"));
                assertEquals("$1.99", product.getString("price"));
            } else {
                assertEquals("P1W", product.getString("freeTrialPeriod"));
                assertFalse(product.has("coinsRewardAmountAmazon"));
            }
        }
    }

    @Test
    public void purchasesResolveReceiptMapsOrAnEmptyArray() throws Exception {
        // With no receipts at all, the resolved value prints as an empty JSON array.
        assertEquals("[]", call(p -> module.getPurchases(true, p)).value.toString());

        // The expected keys show how each Receipt argument maps into JSON: receipt id, sku,
        // termSku, purchaseDate and isCanceled.
        PurchasingService.receipts.add(new Receipt("r1", "TWCSubcription", "TWCSubcription-monthly", new Date(1767225600123L), true));
        JSONArray receipts = new JSONArray(call(p -> module.getPurchases(true, p)).value.toString());
        assertEquals(1, receipts.length());
        JSONObject receipt = receipts.getJSONObject(0);
        assertEquals("TWCSubcription-monthly", receipt.getString("termSku"));
        assertEquals("TWCSubcription", receipt.getString("sku"));
        // purchaseDate must keep the Date's epoch milliseconds exactly, down to the trailing 123.
        assertEquals(1767225600123L, receipt.getLong("purchaseDate"));
        assertEquals("r1", receipt.getString("receiptId"));
        assertTrue(receipt.getBoolean("isCanceled"));
    }

    @Test
    public void userDataResolvesTheSignedInUser() throws Exception {
        // userMarketplaceAmazon is expected to carry the UserData's second argument.
        PurchasingService.user = new UserData("amzn1.account.1", "US");
        JSONObject user = new JSONObject(call(p -> module.getUserData(p)).value.toString());
        assertEquals("amzn1.account.1", user.getString("userId"));
        assertEquals("US", user.getString("userMarketplaceAmazon"));
    }

    @Test
    public void purchaseIsUnpaidUnlessTheStoreSaysOtherwise() throws Exception {
        // Without answerNext, the store answers a purchase FAILED and records no receipt, so the
        // module rejects with the generic message.
        assertRejected(call(p -> module.makePurchase("TWCSubcription", p)),
                AmazonConstants.E_PURCHASE_RESPONSE_FAILED, "An unknown or unexpected error has occurred. Please try again later.");
        assertTrue(PurchasingService.receipts.isEmpty());

        // answerNext covers one answer only, because the store removes the queued status when it
        // uses it, so later purchases fail again.
        PurchasingService.answerNext(PurchaseResponse.RequestStatus.SUCCESSFUL);
        JSONObject receipt = new JSONObject((String) call(p -> module.makePurchase("TWCSubcription", p)).value);
        assertEquals("TWCSubcription", receipt.getString("sku"));
        // The store makes up a random receipt id on success, so the expected id is read back from
        // its receipts list.
        assertEquals(PurchasingService.receipts.get(0).getReceiptId(), receipt.getString("receiptId"));
    }

    @Test
    public void acknowledgeTellsTheStoreFulfilled() {
        // The store sends no listener answer for a fulfillment and only records it in
        // fulfillments. This test therefore checks both the promise's value and that record.
        assertEquals("FULFILLED", call(p -> module.acknowledgePurchase("r1", p)).value);
        assertEquals(FulfillmentResult.FULFILLED, PurchasingService.fulfillments.get("r1"));
    }

    @Test
    public void resumeAnswersWaitingPromisesWithTheFullStateForTheCurrentSkus() throws Exception {
        // The store is seeded with a user, a product and a receipt. After getPurchases(false), the
        // store has already reported r1, so another non-reset query would return nothing.
        PurchasingService.user = new UserData("amzn1.account.1", "US");
        PurchasingService.catalogue.put("TWCSubcription", new Product("TWCSubcription", "Subscription", "", "$4.99", null, null, null));
        PurchasingService.receipts.add(new Receipt("r1", "TWCSubcription", null, new Date(), false));
        call(p -> module.getPurchases(false, p));
        RecordingPromise user = new RecordingPromise();
        RecordingPromise purchases = new RecordingPromise();
        RecordingPromise products = new RecordingPromise();
        // These promises are queued straight into PromiseUtils, as if three JavaScript calls were
        // still waiting, one under each key.
        PromiseUtils.getInstance().addPromiseForKey(AmazonConstants.PROMISE_GET_USER_DATA, user);
        PromiseUtils.getInstance().addPromiseForKey(AmazonConstants.PROMISE_QUERY_PURCHASES, purchases);
        PromiseUtils.getInstance().addPromiseForKey(AmazonConstants.PROMISE_GET_PRODUCT_DATA, products);

        // This is a second resume, and its answers settle all three queues once the looper is
        // drained. r1 still reaching the purchases promise shows the resume answer carries the
        // full receipt list.
        reactContext.onHostResume(activity);
        answer();

        assertEquals("amzn1.account.1", new JSONObject(user.value.toString()).getString("userId"));
        assertEquals("r1", new JSONArray(purchases.value.toString()).getJSONObject(0).getString("receiptId"));
        assertEquals("TWCSubcription", new JSONArray((String) products.value).getJSONObject(0).getString("sku"));
    }

    @Test
    public void eachFailedAnswerRejectsWithItsCodeAndMessage() {
        String unknown = "An unknown or unexpected error has occurred. Please try again later.";
        String notAvailable = "This feature is not available on your device.";
        // Each row gives the status the store will answer with, the expected code and the expected
        // message. Product data failures are expected to carry a null message.
        Object[][] cases = {
                {ProductDataResponse.RequestStatus.FAILED, AmazonConstants.E_PRODUCT_DATA_RESPONSE_FAILED, null},
                {ProductDataResponse.RequestStatus.NOT_SUPPORTED, AmazonConstants.E_PRODUCT_DATA_RESPONSE_NOT_SUPPORTED, null},
                {PurchaseUpdatesResponse.RequestStatus.FAILED, AmazonConstants.E_PURCHASE_UPDATES_RESPONSE_FAILED, unknown},
                {PurchaseUpdatesResponse.RequestStatus.NOT_SUPPORTED, AmazonConstants.E_PURCHASE_UPDATES_RESPONSE_NOT_SUPPORTED, notAvailable},
                {UserDataResponse.RequestStatus.FAILED, AmazonConstants.E_USER_DATA_RESPONSE_FAILED, "FAILED"},
                {UserDataResponse.RequestStatus.NOT_SUPPORTED, AmazonConstants.E_USER_DATA_RESPONSE_NOT_SUPPORTED, "NOT SUPPORTED"},
                {PurchaseResponse.RequestStatus.ALREADY_PURCHASED, AmazonConstants.E_PURCHASE_RESPONSE_ALREADY_PURCHASED, "You already own this item."},
                {PurchaseResponse.RequestStatus.INVALID_SKU, AmazonConstants.E_PURCHASE_RESPONSE_INVALID_SKU, "This SKU is unavailable."},
                {PurchaseResponse.RequestStatus.NOT_SUPPORTED, AmazonConstants.E_PURCHASE_RESPONSE_NOT_SUPPORTED, notAvailable},
        };
        for (Object[] c : cases) {
            Enum<?> status = (Enum<?>) c[0];
            // The store keys queued statuses by enum class, so only a request of the matching kind
            // consumes this one.
            PurchasingService.answerNext(status);
            // The status's type picks the call. Everything not matched above, meaning the
            // PurchaseResponse statuses, goes to makePurchase.
            Consumer<Promise> request = status instanceof ProductDataResponse.RequestStatus ? p -> module.getProductData("TWCSubcription", p)
                    : status instanceof PurchaseUpdatesResponse.RequestStatus ? p -> module.getPurchases(false, p)
                    : status instanceof UserDataResponse.RequestStatus ? p -> module.getUserData(p)
                    : p -> module.makePurchase("TWCSubcription", p);
            // Each row's status is consumed by its own request, so no row leaks into the next.
            assertRejected(call(request), (String) c[1], (String) c[2]);
        }
    }

    @Test
    public void twoWaitingPromisesShareOneAnswer() {
        PurchasingService.user = new UserData("amzn1.account.1", "US");
        RecordingPromise first = new RecordingPromise();
        RecordingPromise second = new RecordingPromise();
        // Both calls are made before the looper runs, so both promises are waiting when the first
        // answer arrives.
        module.getUserData(first);
        module.getUserData(second);
        answer();
        assertTrue(first.settled);
        // assertSame requires one shared value object, as happens when a single answer settles a
        // whole queue. Any later answer finds the queue empty.
        assertSame(first.value, second.value);
    }

    @Test
    public void withoutTheStoreListenerNoAnswerArrives() {
        // Resetting after startup drops the registered listener, so the store posts nothing and
        // the promise stays unsettled.
        PurchasingService.reset();
        assertFalse(call(p -> module.getPurchases(true, p)).settled);
    }

    @Test
    public void everyCallWithoutACurrentActivityRejectsActivityNull() {
        // This module sits on a fresh context that is never resumed, and the test expects every
        // call to reject ACTIVITY_NULL.
        AmazonAppstoreModule detached = new AmazonAppstoreModule(new ReactApplicationContext(activity));
        List<Consumer<Promise>> calls = List.of(p -> detached.getProductData("TWCSubcription", p), p -> detached.getPurchases(true, p),
                p -> detached.getUserData(p), p -> detached.makePurchase("TWCSubcription", p), p -> detached.acknowledgePurchase("r1", p));
        for (Consumer<Promise> request : calls) {
            assertRejected(call(request), "ACTIVITY_NULL", "Current activity is null");
        }
        // acknowledgePurchase must reject before it reports anything to the store.
        assertNull(PurchasingService.fulfillments.get("r1"));
    }
}
