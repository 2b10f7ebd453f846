/*
 * Holds the product list that Gson reads from the "products" JSON field. toString labels it
 * ProductDetailsListObject.
 */
package com.raltevo.android.vhbuildertools.model3

import com.google.gson.annotations.SerializedName

data class ProductDetailsList(
    @SerializedName("products") val products: List<ProductDetailsObject> = emptyList()
) {
    override fun toString(): String = "ProductDetailsListObject(products=$products)"
}
