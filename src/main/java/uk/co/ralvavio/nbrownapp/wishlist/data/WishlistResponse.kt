package uk.co.ralvavio.nbrownapp.wishlist.data

import com.raltevo.android.vhbuildertools.bv.r
import com.raltevo.android.vhbuildertools.bv.x
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * The JSON keys differ from the property names, so renaming a property is safe but changing a name
 * value breaks parsing of the wishlist payload.
 */
@x(generateAdapter = true)
class WishlistResponse (

    @r(name = "code")
    val code : String,
    @r(name = "message")
    val message : String,
    @r(name = "wishlistId")
    val wishlistId : String ?,
    @r(name = "wishlistEntries")
    val items: List<Item>?,
) {
    /**
     * offerNumber is a non-null Int, so an entry without it fails the whole response.
     */
    @x(generateAdapter = true)
    class Item(
        @r(name = "productNo")
        val sku5: Sku5,
        @r(name = "productOptionNo")
        val optionCode: String?,
        @r(name = "offerNumber")
        val offerNumber: Int
    )
}
