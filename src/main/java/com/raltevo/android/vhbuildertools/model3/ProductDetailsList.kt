package com.raltevo.android.vhbuildertools.model3

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A missing products list parses as empty, so callers need no null check.
 */
data class ProductDetailsList(
    @JsonName("products") val products: List<ProductDetailsObject> = emptyList()
) {
    override fun toString(): String = "ProductDetailsListObject(products=$products)"
}
