/*
 * Declares no members, so implementing it adds only a type tag.
 */
package uk.co.ralvavio.nbrownapp.wishlist.data;

public interface WishlistDataMarker {
}
