/* Stand-in for Amazon's in-app purchasing SDK (a billing service, not served): called members only. */
package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class Receipt {
    private final String receiptId;
    private final String sku;
    private final String termSku;
    private final Date purchaseDate;
    private final boolean canceled;

    public Receipt(String receiptId, String sku, String termSku, Date purchaseDate, boolean canceled) {
        this.receiptId = receiptId;
        this.sku = sku;
        this.termSku = termSku;
        this.purchaseDate = purchaseDate;
        this.canceled = canceled;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getSku() {
        return sku;
    }

    public String getTermSku() {
        return termSku;
    }

    public Date getPurchaseDate() {
        return purchaseDate;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** The receipt as JSON text. */
    @Override
    public String toString() {
        try {
            return new JSONObject().put("receiptId", receiptId).put("sku", sku).put("termSku", termSku)
                    .put("purchaseDate", purchaseDate.getTime()).put("canceled", canceled).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
