// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
package com.abtasty.flagship.hits;

public class Transaction extends Hit<Transaction> {
    private final String transactionId;
    private final String affiliation;
    private Float totalRevenue;
    private Float shippingCosts;
    private String couponCode;
    private Integer itemCount;

    public Transaction(String transactionId, String affiliation) {
        this.transactionId = transactionId;
        this.affiliation = affiliation;
    }

    public Transaction withTotalRevenue(float totalRevenue) {
        this.totalRevenue = totalRevenue;
        return this;
    }

    public Transaction withShippingCosts(float shippingCosts) {
        this.shippingCosts = shippingCosts;
        return this;
    }

    public Transaction withCouponCode(String couponCode) {
        this.couponCode = couponCode;
        return this;
    }

    public Transaction withItemCount(int itemCount) {
        this.itemCount = itemCount;
        return this;
    }
}
