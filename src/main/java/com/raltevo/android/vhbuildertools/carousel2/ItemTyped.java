/*
 * Exposes an integer item type; ItemSpanLookup gives type 1 one span, others two.
 */
package com.raltevo.android.vhbuildertools.carousel2;

public interface ItemTyped {

    int getItemType();
}
