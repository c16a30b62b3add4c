/* Stand-in for Amazon's in-app purchasing SDK (a billing service, not served): called members only. */
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Product {
    private final String sku;
    private final String title;
    private final String description;
    private final String price;
    private final String smallIconUrl;
    private final String freeTrialPeriod;
    private final CoinsReward coinsReward;

    public Product(String sku, String title, String description, String price, String smallIconUrl,
                   String freeTrialPeriod, CoinsReward coinsReward) {
        this.sku = sku;
        this.title = title;
        this.description = description;
        this.price = price;
        this.smallIconUrl = smallIconUrl;
        this.freeTrialPeriod = freeTrialPeriod;
        this.coinsReward = coinsReward;
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getSmallIconUrl() {
        return smallIconUrl;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    /** Null where the product carries no coins reward. */
    public CoinsReward getCoinsReward() {
        return coinsReward;
    }

    /** The product as JSON text. */
    @Override
    public String toString() {
        try {
            return new JSONObject().put("sku", sku).put("title", title).put("description", description)
                    .put("price", price).put("smallIconUrl", smallIconUrl).put("freeTrialPeriod", freeTrialPeriod)
                    .put("coinsRewardAmount", coinsReward == null ? null : coinsReward.getAmount()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
