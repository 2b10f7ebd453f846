package uk.co.ralvavio.nbrownapp.pdp.data.product

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x

@x(
    generateAdapter = true
)
/**
 * products is required and non-null; an empty list is still valid.
 */
class GetProductsResponse(
    @r(
        name = "products"
    )
    val products: List<ProductDetails>
) {
    /**
     * Empty companion gives a place to attach extension functions.
     */
    companion object {}
}
