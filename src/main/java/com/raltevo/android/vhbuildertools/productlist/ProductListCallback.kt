package com.raltevo.android.vhbuildertools.productlist

/**
 * Callback handed to the be-inspired look holders; implemented by the inspiration list's
 * presenter, which the holders cast back to reach the fragment.
 */
interface ProductListCallback
