package com.raltevo.android.vhbuildertools.wishlist3

/**
 * Snackbar state after a saved item was added to the bag; its action opens the bag.
 */
object MovedToBag : PreviewDataHolder()
