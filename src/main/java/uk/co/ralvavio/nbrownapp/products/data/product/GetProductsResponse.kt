package uk.co.ralvavio.nbrownapp.products.data.product

import com.raltevo.android.vhbuildertools.yr.c0
import com.raltevo.android.vhbuildertools.yr.w

/**
 * The adapter requires the "products" key. If it is missing or null, parsing fails.
 */
@c0(generateAdapter = true)
class GetProductsResponse(
    @w(name = "products")
    val products: List<ProductDetails>
) {
    companion object
}
