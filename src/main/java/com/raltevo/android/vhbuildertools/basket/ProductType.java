package com.raltevo.android.vhbuildertools.basket;

/**
 * The kind of a cart line, as the cart service writes it in a line's productType; an ordinary
 * product has none.
 */
public enum ProductType {
    UNLIMITED_DELIVERY("UNLIMITED_DELIVERY"),
    FREE_GIFT("FREE_GIFT");

    private final String value;

    ProductType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
