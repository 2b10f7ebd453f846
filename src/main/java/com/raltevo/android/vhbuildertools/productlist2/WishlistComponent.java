/*
 * Marker interface with no members of its own.
 */
package com.raltevo.android.vhbuildertools.productlist2;

public interface WishlistComponent {
}
