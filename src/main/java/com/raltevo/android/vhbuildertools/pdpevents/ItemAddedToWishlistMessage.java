/*
 * Singleton message for an item added to the wishlist. The private constructor makes INSTANCE the
 * one object, and equals, hashCode and toString are fixed per type.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class ItemAddedToWishlistMessage extends ConstructorLockedBaseC {
    public static final ItemAddedToWishlistMessage INSTANCE = new ItemAddedToWishlistMessage();

    private ItemAddedToWishlistMessage() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality is by type alone, so any instance of this class matches INSTANCE.
        return !(other instanceof ItemAddedToWishlistMessage) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 711005973;
    }

    @Override
    public final String toString() {
        return "ItemAddedToWishlistMessage";
    }
}
