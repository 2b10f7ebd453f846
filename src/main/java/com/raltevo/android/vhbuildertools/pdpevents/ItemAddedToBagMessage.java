/*
 * Singleton message for an item added to the bag. The private constructor makes INSTANCE the one
 * object, and equals, hashCode and toString depend on type alone.
 */
package com.raltevo.android.vhbuildertools.pdpevents;

public final class ItemAddedToBagMessage extends ConstructorLockedBaseC {
    public static final ItemAddedToBagMessage INSTANCE = new ItemAddedToBagMessage();

    private ItemAddedToBagMessage() {
        super();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any object of this type counts as equal, so equality never looks at state.
        return !(other instanceof ItemAddedToBagMessage) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 339338860;
    }

    @Override
    public final String toString() {
        return "ItemAddedToBagMessage";
    }
}
