package com.raltevo.android.vhbuildertools.wishlist3

/**
 * Private constructor with no subclasses shown, so this type cannot be instantiated.
 */
sealed class PreviewConstantsHolder private constructor()
