package com.raltevo.android.vhbuildertools.wishlist3

/**
 * Snackbar states of the saved-items screen (ProductNameState, ErrorMessageState); the protected
 * constructor lets the state classes in this package extend it.
 */
sealed class PreviewDataHolder protected constructor()
