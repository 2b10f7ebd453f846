/*
 * Empty interface; HiltBaseFragment casts its generated component to it.
 */
package com.raltevo.android.vhbuildertools.wishlist3;

public interface SavedItemsMarker {
}
