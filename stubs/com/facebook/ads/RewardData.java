/* Stand-in for Facebook Audience Network's RewardData: the user, the reward and its amount. */
package com.facebook.ads;

public class RewardData {
    public final String userId;
    public final String currency;
    public final int amount;

    public RewardData(String userId, String currency, int amount) {
        this.userId = userId;
        this.currency = currency;
        this.amount = amount;
    }
}
