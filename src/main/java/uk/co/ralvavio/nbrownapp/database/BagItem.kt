/*
 * Holds one bag line (a 7-character and a 9-character sku, an offer number, a price-only product
 * and a quantity) as stored by BagItemDao and handled by LocalBagRepository.
 */
package uk.co.ralvavio.nbrownapp.database

import com.raltevo.android.vhbuildertools.datalayer.LegacyProductObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject

class BagItem {

    // Database row number
    var id: Long = 0

    // 7-digit variant
    lateinit var sku7: String

    // 9-digit variant
    lateinit var sku9: String

    //Offer id of item
    var offerNumber = 0

    @Deprecated("only price used")
    lateinit var product: LegacyProductObject

    //Quantity of product in bag
    var quantities = 1

    /**
     * Leaves sku7, sku9 and product uninitialised; reading any of them before assignment throws,
     * so callers such as the DAO row mapping must set them first.
     */
    constructor()

    /**
     * Offer number is kept here, while the sku constructors leave it at 0.
     */
    constructor(productVariant: ProductDetailsObject.ProductVariant, offerNumber: Int) {
        initProduct(productVariant, offerNumber)
    }

    constructor(sku7: String, sku9: String, price: Float) {
        this.sku7 = sku7
        this.sku9 = sku9
        product = LegacyProductObject(price)
    }

    constructor(sku7: String, sku9: String, price: Float, quantities: Int) {
        this.sku7 = sku7
        this.sku9 = sku9
        product = LegacyProductObject(price)
        this.quantities = quantities
    }

    fun initProduct(productVariant: ProductDetailsObject.ProductVariant, offerNum: Int) {
        // Null variant codes become empty strings, which LocalBagRepository.saveOrUpdateBagItem
        // would reject as invalid skus.
        sku7 = productVariant.productVariantCode ?: ""
        sku9 = productVariant.sku9 ?: ""

        product = LegacyProductObject(productVariant.price)
        offerNumber = offerNum
    }
}
