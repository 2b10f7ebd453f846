/*
 * Room entity for a wish-list entry, holding product codes and an offer number.
 */
package uk.co.ralvavio.nbrownapp.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.raltevo.android.vhbuildertools.datalayer.LegacyProductObject

@Entity
class WishListItem {
    @PrimaryKey
    var id : Long = 0

    var inited: Boolean = false

    lateinit var sku5: String
    lateinit var sku7: String
    lateinit var sku9: String
    var offerNumber: Int = 0

    @Deprecated("only price used")
    lateinit var product: LegacyProductObject

    /**
     * Sets every lateinit field and marks inited; reading sku5, sku7, sku9 or product before this
     * call throws.
     */
    fun initProduct(productNumber:String, productVariantCode:String,sku9code: String, offerNum: Int) {
        sku5=productNumber
        sku7=productVariantCode
        sku9=sku9code
        offerNumber=offerNum

        product = LegacyProductObject()
        inited = true
    }
}
