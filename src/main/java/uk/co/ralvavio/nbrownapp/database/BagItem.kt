package uk.co.ralvavio.nbrownapp.database

import com.raltevo.android.vhbuildertools.datalayer.d
import com.raltevo.android.vhbuildertools.model3.i

/**
 * Room entity for one bag line; sku7 and sku9 are lateinit, so reading them before a constructor
 * or initProduct sets them throws.
 */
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
    lateinit var product: d

    //Quantity of product in bag
    var quantities = 1

    constructor()

    /**
     * Missing variant SKUs become empty strings rather than null.
     */
    constructor(productVariant: i.e, offerNumber: Int) {
        initProduct(productVariant, offerNumber)
    }

    constructor(sku7: String, sku9: String, price: Float) {
        this.sku7 = sku7
        this.sku9 = sku9
        product = d(price)
    }

    /**
     * Quantity defaults to 1 in the other constructors; this one takes it from the caller.
     */
    constructor(sku7: String, sku9: String, price: Float, quantities: Int) {
        this.sku7 = sku7
        this.sku9 = sku9
        product = d(price)
        this.quantities = quantities
    }

    fun initProduct(productVariant: i.e, offerNum: Int) {
        sku7 = productVariant.h() ?: ""
        sku9 = productVariant.k() ?: ""

        product = d(productVariant.g())
        offerNumber = offerNum
    }
}
