/* Stand-in for Amazon's in-app purchasing SDK (a billing service, not served): called members only. */
package com.amazon.device.iap.model;

public class UserData {
    private final String userId;
    private final String marketplace;

    public UserData(String userId, String marketplace) {
        this.userId = userId;
        this.marketplace = marketplace;
    }

    public String getUserId() {
        return userId;
    }

    public String getMarketplace() {
        return marketplace;
    }
}
