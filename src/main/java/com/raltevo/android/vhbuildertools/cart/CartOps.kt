package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.cardtype.StockStatus
import com.raltevo.android.vhbuildertools.config5.AppConfig
import com.raltevo.android.vhbuildertools.basket.AddToCartRequest
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.UpdateCartRequest
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers
import com.google.gson.Gson
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository

/**
 * Local cart edits for a CheckoutCart: entries are matched on productNo plus productOptionNo, and
 * totals are recomputed after each change.
 */
object CartOps {

    fun addToCart(cartObject: CheckoutCart, request: AddToCartRequest) {

        // A cart with no entry list is left untouched; no entry is added and totals are not
        // recalculated.
        val list = cartObject.cartEntries ?: return
        val itemSKU7 = ExpressionHelpers.concat(request.skuProductCode, request.productOptionNo)

        // Search for existing item
        var foundItem: ApiCartEntry? = null
        // An empty SKU skips the search, so the request always becomes a new entry.
        if (itemSKU7.isNotEmpty()) {
            for (entry in list) {

                // The split depends only on the request, so every pass yields the same pair of
                // code and option.
                val (code, optionNo) = PaymentHelpers.splitSku(itemSKU7)

                if (entry.productNo == code && entry.productOptionNo == optionNo) {
                    foundItem = entry
                    break
                }
            }
        }

        if (foundItem != null) {
            // A matched entry whose quantity is null stays null rather than taking the requested
            // quantity.
            foundItem.quantity = foundItem.quantity?.let { it + request.quantity }
        } else {
            val newEntry = ApiCartEntry(
                request.quantity,
                request.unitPrice,
                request.skuProductCode,
                request.productOptionNo,
                null,
                true,
                false,
                null,
                6,
                true,
                true,
                true,
                null,
                null,
                null
            )
            // New entries go at the end, so applyStripes below sets their delivery flags by
            // position.
            list.add(newEntry)
        }

        // Re-apply the stripes and recalculate the totals
        applyStripes(cartObject)
        // Runs after the stripes so totals reflect the final entry list.
        recalculateTotals(cartObject)
    }

    /**
     * The parameter is not read. Every entry's stockStatus is set from FeatureFlags, then the list
     * is rebuilt from the local bag.
     */
    fun loadMockCart(v: CartOps): CheckoutCart {
        val assetManager = MainApplication.application.applicationContext.assets
        val inputStream = assetManager.open("mock/checkout_cart_getCart.json")

        val jsonText = inputStream.readBytes().toString(Charsets.UTF_8)

        val cart = Gson().fromJson(jsonText, CheckoutCart::class.java)

        var flag = false
        var grandTotal = BigDecimal.ZERO

        // Rebuild the mock entries from the local bag and sum their prices
        val items = (cart.cartEntries)

        if (items != null) {

            for (entry in items) {
                entry.stockStatus = StockStatus.valueOf(AppConfig.stockStatus.name).value
            }

            // Throws if the mock file has an empty entry list, because the first element is read
            // before clearing.
            val firstItem = items[0]
            items.clear()

            val localItems = LocalBagRepository.getAndSanitiseBagItems()

            // With an empty local bag the list holds only this entry, and its price is counted in
            // the totals below.
            if( localItems.isEmpty()){
                items.add(firstItem) // Keep the first mock entry when the local bag is empty
                grandTotal = grandTotal.add(lineTotal(firstItem))
            }

            for (item in localItems) {
                val splitSku = PaymentHelpers.splitSku(item.sku7)
                val price = PaymentHelpers.floatToBigDecimal(item.product.salesPrice)

                items.add(
                    ApiCartEntry(
                        item.quantities,
                        price,
                        splitSku.first,
                        splitSku.second,
                        null,
                        flag,
                        false,
                        StockStatus.valueOf(AppConfig.stockStatus.name).value,
                        6,
                        flag,
                        flag,
                        true,
                        null,
                        null,
                        null
                    )
                )

                // Multiply price by quantity
                grandTotal = grandTotal.add(price.multiply(BigDecimal.valueOf(item.quantities.toLong())))
                // Alternates the built-in flags per local item: the first gets false, the second
                // true, and so on.
                flag = !flag
            }

            // Entries saved into the mock cart that the local bag doesn't hold come back on each load.
            items.addAll(savedEntries)
            for (entry in savedEntries) {
                grandTotal = grandTotal.add(lineTotal(entry))
            }

            // Both totals take the plain price sum with no discount applied, e.g. 2 at 10.00 plus
            // 1 at 5.00 gives 25.00.
            cart.preDiscountOrderValueExcludingShippingCost = grandTotal
            cart.orderValue = grandTotal
        }

        // Overwrites the three delivery flags by position, so the values set from flag above do
        // not survive.
        applyStripes(cart)

        return cart
    }

    // Entries of a saved mock cart that aren't in the local bag.
    private val savedEntries = ArrayList<ApiCartEntry>()

    /** Keeps the cart's entries that the local bag doesn't hold, so later mock loads still contain them. */
    fun saveCart(cartObject: CheckoutCart) {
        val localKeys = LocalBagRepository.getAndSanitiseBagItems().map { it.sku7 }.toSet()
        savedEntries.clear()
        cartObject.cartEntries?.filterTo(savedEntries) { PaymentHelpers.cartEntryKey(it) !in localKeys }
    }

    // Alternates the delivery flags: odd positions true, even positions false
    fun applyStripes(cart: CheckoutCart) {
        // Index 0 is even, so the first entry always gets false.
        val items = cart.cartEntries ?: return

        var stripeIndex = 0
        for (entry in items) {
            val isOdd = (stripeIndex % 2 != 0)
            entry.expressAvailableItem = isOdd
            entry.nominatedDayDeliveryAvailable = isOdd
            entry.ddExpressAvailable = isOdd
            stripeIndex++
        }
    }

    // Deselects the express, nominated and HPS delivery options
    fun clearPromotionFlags(cart: CheckoutCart) {

        cart.expressDeliveryDetails?.expressSelected = false

        cart.nominatedDeliveryDetails?.nominatedDeliverySelected = false

        cart.hpsDeliveryDetails?.hpsDeliverySelected = false
    }


    /**
     * Missing prices or quantities count as zero. With entries summing to 50.00 and a difference
     * of 5.00, orderValue is 45.00 and standard shipping of 3.95 gives 48.95.
     */
    fun recalculateTotals(cart: CheckoutCart) {
        var grandTotal = BigDecimal.ZERO

        val items = cart.cartEntries
        if (items != null) {
            for (entry in items) {
                grandTotal = grandTotal.add(lineTotal(entry))
            }
        }


        // Stored before the discount is subtracted.
        cart.preDiscountOrderValueExcludingShippingCost = grandTotal

        val discount = cart.discountedVsStandardPriceDifference ?: BigDecimal.ZERO
        val finalTotal = grandTotal.subtract(discount)
        cart.orderValue = finalTotal

        if (cart.standardDeliveryDetails != null) {
            val shipping = cart.standardDeliveryDetails?.standardPandPCost ?: BigDecimal.ZERO
            cart.standardDeliveryDetails?.standardOrderValue = finalTotal.add(shipping)
        }

        if (cart.expressDeliveryDetails != null) {
            val shipping = cart.expressDeliveryDetails?.expressPandPCost ?: BigDecimal.ZERO
            cart.expressDeliveryDetails?.expressOrderValue = finalTotal.add(shipping)
        }

        if (cart.nominatedDeliveryDetails != null) {
            val shipping = cart.nominatedDeliveryDetails?.nominatedPandPCost ?: BigDecimal.ZERO
            cart.nominatedDeliveryDetails?.nominatedOrderValue = finalTotal.add(shipping)
        }

        if (cart.hpsDeliveryDetails != null) {
            // The HPS delivery charge is its shipping cost, as the P&P cost is for the others.
            val shipping = cart.hpsDeliveryDetails?.hpsDeliveryCharge ?: BigDecimal.ZERO
            cart.hpsDeliveryDetails?.hpsOrderValue = finalTotal.add(shipping)
        }
    }
    /**
     * Only the first matching entry is changed; a quantity of 0 removes it. Totals are
     * recalculated even when nothing matches.
     */
    fun removeFromCart(cartObject: CheckoutCart, request: UpdateCartRequest) {
        val list = cartObject.cartEntries ?: return
        // Iterator allows us to safely remove items while looping
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.productNo == request.skuProductCode && entry.productOptionNo == request.productOptionNo) {
                if (request.quantity == 0) {
                    iterator.remove()
                } else {
                    entry.quantity = request.quantity
                }
                // Stops after the first match, so duplicate entries for the same SKU keep their
                // old quantity.
                break
            }
        }
        recalculateTotals(cartObject)
    }

    // An entry's unit price times its quantity; a missing price or quantity counts as zero.
    private fun lineTotal(entry: ApiCartEntry): BigDecimal =
        (entry.unitPrice ?: BigDecimal.ZERO).multiply(BigDecimal.valueOf(entry.quantity?.toLong() ?: 0L))
}
