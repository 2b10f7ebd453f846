/*
 * Enums pairing review attributes and a badge type with string keys, such as "Fit" or
 * "verifiedPurchaser", which getKey() returns.
 */
package com.raltevo.android.vhbuildertools.a70;

import org.jetbrains.annotations.NotNull;

public final class ReviewConstants {

    public enum ReviewAttribute {
        VALUE("Value"),
        QUALITY("Quality"),
        STYLE("Style"),
        COMFORT("Comfort"),
        SIZING("Sizing"),
        FIT("Fit");

        /**
         * Set once per constant from its constructor argument and never changed.
         */
        @NotNull
        private final String key;

        ReviewAttribute(String key) {
            this.key = key;
        }

        public final String getKey() {
            return this.key;
        }
    }

    public enum BadgeType {
        VERIFIED_PURCHASER("verifiedPurchaser");

        /**
         * A single constant, so this enum has exactly one key.
         */
        @NotNull
        private final String key;

        BadgeType(String key) {
            this.key = key;
        }

        public final String getKey() {
            return this.key;
        }
    }
}
