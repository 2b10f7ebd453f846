// Stand-in for the AB Tasty Flagship SDK (com.abtasty:flagship), which the registry does not serve.
package com.abtasty.flagship.hits;

public class Item extends Hit<Item> {
    private final String transactionId;
    private final String productName;
    private final String productSku;
    private Float itemPrice;
    private Integer itemQuantity;

    public Item(String transactionId, String productName, String productSku) {
        this.transactionId = transactionId;
        this.productName = productName;
        this.productSku = productSku;
    }

    public Item withItemPrice(float itemPrice) {
        this.itemPrice = itemPrice;
        return this;
    }

    public Item withItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
        return this;
    }
}
