package uk.co.ralvavio.nbrownapp.wishlist.data

/**
 * The wishlist repository's implementation as its callers name it: the one WishlistRepository
 * class (it holds the cached wishlist, containsItem, add, replace and remove).
 */
typealias WishlistRepositoryImpl = WishlistRepository
