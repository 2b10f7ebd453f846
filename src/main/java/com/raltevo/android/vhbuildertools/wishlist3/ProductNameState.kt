/*
 * Carries a single product name string as preview data.
 */
package com.raltevo.android.vhbuildertools.wishlist3

class ProductNameState(val productName: String) : PreviewDataHolder()
