/*
 * Only string constants, and the private constructor means the class cannot be instantiated. Each
 * value equals its field name, so a code that reaches JavaScript reads the same as the Java
 * constant.
 */
package com.lornefen.amazon;

/**
 * Keys under which PromiseUtils queues pending promises, and the codes promises are rejected with.
 */
public final class AmazonConstants {
    /**
     * There is one key per kind of store request. Every promise waiting on the same kind shares a
     * key, so two getUserData calls made before an answer are settled together.
     */
    public static final String PROMISE_BUY_ITEM = "PROMISE_BUY_ITEM";
    public static final String PROMISE_QUERY_PURCHASES = "PROMISE_QUERY_PURCHASES";
    public static final String PROMISE_GET_PRODUCT_DATA = "PROMISE_GET_PRODUCT_DATA";
    public static final String PROMISE_GET_USER_DATA = "PROMISE_GET_USER_DATA";

    /**
     * Each code is named after a response type and one of its failing statuses.
     * AmazonAppstoreModuleTest checks each pairing, for example PurchaseResponse INVALID_SKU with
     * E_PURCHASE_RESPONSE_INVALID_SKU.
     */
    public static final String E_PURCHASE_FULFILLED = "E_PURCHASE_FULFILLED";
    public static final String E_PURCHASE_RESPONSE_FAILED = "E_PURCHASE_RESPONSE_FAILED";
    public static final String E_PURCHASE_RESPONSE_ALREADY_PURCHASED = "E_PURCHASE_RESPONSE_ALREADY_PURCHASED";
    public static final String E_PURCHASE_RESPONSE_NOT_SUPPORTED = "E_PURCHASE_RESPONSE_NOT_SUPPORTED";
    public static final String E_PURCHASE_RESPONSE_INVALID_SKU = "E_PURCHASE_RESPONSE_INVALID_SKU";
    public static final String E_PURCHASE_UPDATES_RESPONSE_FAILED = "E_PURCHASE_UPDATES_RESPONSE_FAILED";
    public static final String E_PURCHASE_UPDATES_RESPONSE_NOT_SUPPORTED = "E_PURCHASE_UPDATES_RESPONSE_NOT_SUPPORTED";
    public static final String E_PRODUCT_DATA_RESPONSE_FAILED = "E_PRODUCT_DATA_RESPONSE_FAILED";
    public static final String E_PRODUCT_DATA_RESPONSE_NOT_SUPPORTED = "E_PRODUCT_DATA_RESPONSE_NOT_SUPPORTED";
    public static final String E_USER_DATA_RESPONSE_FAILED = "E_USER_DATA_RESPONSE_FAILED";
    public static final String E_USER_DATA_RESPONSE_NOT_SUPPORTED = "E_USER_DATA_RESPONSE_NOT_SUPPORTED";

    private AmazonConstants() {
    }
}
