package com.raltevo.android.vhbuildertools.wishlist3

/**
 * Snackbar state carrying an error message to show without an action.
 */
class ErrorMessageState(val message: String) : PreviewDataHolder()
