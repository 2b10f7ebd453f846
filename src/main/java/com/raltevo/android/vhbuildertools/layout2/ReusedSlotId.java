/*
 * Class with no state whose only behavior is a fixed toString text.
 */
package com.raltevo.android.vhbuildertools.layout2;

public final class ReusedSlotId {
    @Override
    public final String toString() {
        return "ReusedSlotId";
    }
}
