package uk.co.ralvavio.nbrownapp.core.act

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.utils.Sku7

/**
 * Only productCode is required; position and tile model default to null.
 */
@x(generateAdapter = true)
data class LookProduct(
    @r(name = "productCode") val productVariantCode: Sku7,
    @r(name = "x") val x: Double? = null,
    @r(name = "y") val y: Double? = null,
    @r(name = "productTileModel") val productTileModel: Product? = null
) {
    /**
     * Empty companion, kept so extensions can be declared on LookProduct's companion.
     */
    companion object
}
