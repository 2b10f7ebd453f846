package com.raltevo.android.vhbuildertools.wishlist

/**
 * The wish list change sent through WishListManager's action channel.
 */
enum class WishListAction {
    ADD, REMOVE
}
