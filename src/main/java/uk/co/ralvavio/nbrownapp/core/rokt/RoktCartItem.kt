package uk.co.ralvavio.nbrownapp.core.rokt

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Domain cart line; it is converted to JsonRoktCartItem for serialization, where the SKU becomes
 * its plain string value.
 */
class RoktCartItem(
    val sku: Sku5,
    val name: String,
    val quantity: Int,
    val price: Float
) {
    /**
     * Field names here fix the JSON keys; name is written as "productName".
     */
    @x(generateAdapter = true)
    class JsonRoktCartItem(
        @r(name = "sku") val sku: String,
        @r(name = "productName") val name: String,
        @r(name = "quantity") val quantity: Int,
        @r(name = "price") val price: Float
    )
}
