package uk.co.ralvavio.nbrownapp.wishlist.data

/**
 * The outcome of a wishlist change as the screens report it; the same type as the repository's
 * Result2 (Success or Failure, with the snackbar text in messageRes).
 */
typealias WishlistStatus = Result2
