/*
 * Holds one bag line as a serializable record and maps it to the two analytics item shapes. Both
 * mappers read name, size, price, brand and quantity from the nested bag page object and the id
 * from the product details object, and the summary also takes the option number from the cart
 * entry. A missing nested object yields empty strings or nulls rather than an error.
 */
package com.raltevo.android.vhbuildertools.model3

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import java.io.Serializable

data class BagObject(
    val sku7: String,
    var quantity: Int,
    val sku9: String,
    val price: Float,
    val apiCartObj: ApiCartEntry? = null,
    val bagPageObj: LegacyBagPageObject? = null,
    val productDetailsObject: ProductDetailsObject? = null
) : Serializable {

    /**
     * The detail mapper keeps brand, price and quantity nullable and always sends an empty
     * category.
     */
    fun toBagItemDetails(): AnalyticsEvent.ProductItem {
        val productNo = productDetailsObject?.productNumber.orEmpty()
        val productName = bagPageObj?.productName.orEmpty()
        val size = bagPageObj?.size.orEmpty()
        val brand = bagPageObj?.brands?.firstOrNull()
        val bagPrice = bagPageObj?.priceFloat
        val bagQuantity = bagPageObj?.quantity

        return AnalyticsEvent.ProductItem(
            id = productNo,
            name = productName,
            variant = size,
            brand = brand,
            price = bagPrice,
            category = "",
            quantity = bagQuantity?.toLong()
        )
    }

    fun toBagItemSummary(): AnalyticsEvent.PurchaseItem {
        val productNo = productDetailsObject?.productNumber.orEmpty()
        val productName = bagPageObj?.productName.orEmpty()
        val bagPrice = bagPageObj?.priceFloat
        val brand = bagPageObj?.brands?.firstOrNull().orEmpty()
        val size =bagPageObj?.size.orEmpty()
        val bagQuantity = bagPageObj?.quantity
        val colour = bagPageObj?.colour.orEmpty()
        // Reduced when a saving price is present and non-empty, so a null or empty saving price
        // gives false.
        val isReduced = !bagPageObj?.savingPrice.isNullOrEmpty()
        // Only an explicit true counts as out of stock, so a null flag or a missing bag page ends
        // up as inStock "true" below.
        val isOutOfStock = (bagPageObj?.isOutOfStock == true).toString()
        val productOptionNo = apiCartObj?.productOptionNo.orEmpty()

        return AnalyticsEvent.PurchaseItem(
            id = productNo,
            name = productName,
            price = bagPrice,
            brand = brand,
            variant = size,
            quantity = bagQuantity?.toLong(),
            category = "",
            colour = colour,
            isOnSale = isReduced.toString(),
            inStock = (!isOutOfStock.toBoolean()).toString(),
            optionNumber = productOptionNo
        )
    }
}
