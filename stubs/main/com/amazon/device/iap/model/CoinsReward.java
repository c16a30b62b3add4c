/* Stand-in for Amazon's in-app purchasing SDK (a billing service, not served): called members only. */
package com.amazon.device.iap.model;

public class CoinsReward {
    private final int amount;

    public CoinsReward(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
