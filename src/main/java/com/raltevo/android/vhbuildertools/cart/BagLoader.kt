/*
 * Turns cart data into BagObject lists for the bag screen from two sources: locally stored
 * BagItems through buildBagObjects, and a remote CheckoutCart through loadBagObjects. Both match
 * each entry to a ProductDetailsObject and one of its variants, and build the display row through
 * buildLegacyBagPage. Entries without a match are handled differently: local ones are deleted from
 * LocalBagRepository, while remote ones are queued for removal. Each run ends with
 * checkBagConsistency, which reports when the number of built rows differs from the number of
 * entries.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.basket.BagProductRemoveObject
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.bag.LegacyBagPageObject
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.web.ServiceDataLayerObject
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ProductOptionsMapper
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.image.ImageUrlBuilderFactory
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.screencontract.ScreenContract
import com.raltevo.android.vhbuildertools.cardtype.StockStatus
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository

class BagLoader internal constructor(private val productTextFormatter: PriceFormatter = PriceFormatter(MainApplication.getApplication().applicationContext), internal val productDetailsHelper: ProductOptionsMapper = ProductOptionsMapper(), val productRepository: ProductRequester = ProductRequester()) {

    /**
     * Always ends with callback.onSuccess, possibly with an empty list; the rows keep the order of
     * cartItems, minus any dropped ones.
     */
    fun buildBagObjects(cartItems: List<BagItem>, products: List<ProductDetailsObject>, callback: ResultCallback) {
        val bagObjects = mutableListOf<BagObject>()
        for (cartItem in cartItems) {
            // Only a seven-character sku7 is looked up, using its first five characters as the
            // product number: "1234567" matches product "12345" and then the variant coded
            // "1234567". Any other length yields no product.
            val product = if (cartItem.sku7.length == 7) {
                products.firstOrNull { it.productNumber == cartItem.sku7.substring(0, 5) }
            } else {
                null
            }
            val variant = product?.variants?.firstOrNull { it.productVariantCode == cartItem.sku7 }
            val sku7 = variant?.productVariantCode
            // An unmatched item is deleted from the local store before the loop moves on, so it is
            // not loaded again on a later run.
            if (variant == null || product == null || sku7 == null) {
                LocalBagRepository.deleteBagItem(cartItem)
                continue
            }

            val bagPageItem = buildLegacyBagPage(variant, product, cartItem.quantities, null, false)

            val sku9 = variant.sku9 ?: ""

            bagObjects.add(
                BagObject(
                    variant.productVariantCode, cartItem.quantities,
                    sku9, variant.price, null, bagPageItem, product
                )
            )
        }
        // Compares against the input count, so every item deleted above triggers a report.
        checkBagConsistency(cartItems.map { it.sku7 }, cartItems.size, bagObjects.size)
        callback.onSuccess(bagObjects)
    }

    private fun buildLegacyBagPage(variant: ProductDetailsObject.ProductVariant, product: ProductDetailsObject, itemQuantity: Int, cartEntry: ApiCartEntry?, isStaffAccount: Boolean): LegacyBagPageObject {
        var newPrice = variant.price
        var wasPrice = variant.wasPrice
        // Staff pricing: the cart's unit price replaces the price, and the was price falls back to
        // the variant price when none is set. For example, price 20, wasPrice 0 and unitPrice 15
        // give newPrice 15, wasPrice 20 and savings of 5.
        if (isStaffAccount && cartEntry?.unitPrice != null) {
            newPrice = cartEntry.unitPrice.toFloat()
            wasPrice = if (variant.wasPrice > 0f) variant.wasPrice else variant.price
        }
        val isSubscriptionItem = FeatureFlags.isDeliverySubscriptionItem(product?.productNumber)
        // Subscription items take the hero image from the base product and others from the
        // variant; a missing image leaves imageUrl null, otherwise it is resolved for the "thumb"
        // profile.
        val heroImage = if (isSubscriptionItem) product?.baseProductImage?.heroImage else variant.variantImage?.heroImage
        val imageUrl = heroImage?.let { ImageUrlBuilderFactory.create().resolveUrlForProfile(it, "thumb") }

        return LegacyBagPageObject(
            product?.productName ?: "",
            imageUrl,
            productTextFormatter.formatPrice(newPrice),
            newPrice,
            variant.colour,
            productDetailsHelper.buildColourOptions(product),
            variant.size,
            ProductOptionsMapper.buildSizeOptions(variant, product, null),
            itemQuantity,
            variant.productVariantCode ?: "",
            variant.sku9 ?: "",
            product?.offerNumber,
            variant.deliveryCharge,
            variant.supplementaryDeliveryPeriod,
            productTextFormatter.formatSavings(wasPrice - newPrice),
            productTextFormatter.formatWasPrice(wasPrice, newPrice),
            if (cartEntry != null) cartEntry.stockStatus == StockStatus.OUT_OF_STOCK.value else variant.outOfStockNotReturning == true,
            product?.brands,
            variant.directDispatchMessage,
            variant.toFollowMessage,
            cartEntry?.productType,
            cartEntry?.taggstarTags,
        )
    }

    /**
     * Returns no result through a callback of its own; the built list goes to the bag checkout
     * manager taken from screenCallback, which must be a CartScreenContract or the cast fails.
     */
    fun loadBagObjects(cartApiResponse: CheckoutCart, products: List<ProductDetailsObject>, isStaffUser: Boolean, screenCallback: ScreenContract) {
        // isStaff, read from the session's trading title, only drives pricing in
        // buildLegacyBagPage; the isStaffUser argument is used only by canUseDiscount.
        var isStaff = false
        val dataLayerItem = SessionManager.getInstance().tokenState.value as ServiceDataLayerObject?
        if (dataLayerItem != null && dataLayerItem.accountTradingTitleId == "STA") {
            isStaff = true
        }
        val bagProductRemoveObjects = ArrayList<BagProductRemoveObject>()
        val bagObjects = ArrayList<BagObject>()
        cartApiResponse.cartEntries?.forEach { cartItem ->
            val cartProductID = PaymentHelpers.cartEntryKey(cartItem)
            val matchingProduct = products.firstOrNull { product ->
                product.productNumber == cartItem.productNo
            }
            val matchingVariant = matchingProduct?.variants?.firstOrNull { variant ->
                variant.productVariantCode == cartProductID
            }

            // Entries with no matching variant, or for which canUseDiscount returns true, are
            // queued for removal with their offer value instead of being shown.
            if (matchingVariant?.productVariantCode == null || canUseDiscount(cartProductID, isStaffUser)) {
                bagProductRemoveObjects.add(BagProductRemoveObject(cartProductID, cartItem.bosOfferIntegerValue))
            } else {

                // matchingProduct is non-null here because the variant was found in it; a missing
                // quantity defaults to 1.
                val bagPageItem = buildLegacyBagPage(matchingVariant, matchingProduct ?: return@forEach, cartItem.quantity ?: 1, cartItem, isStaff)
                val bagObjectItem = BagObject(
                    matchingVariant.productVariantCode, cartItem.quantity ?: 1,
                    matchingVariant.sku9 ?: "", matchingVariant.price, cartItem, bagPageItem, matchingProduct
                )
                bagObjects.add(bagObjectItem)

            }
        }
        // Counts every cart entry, so queued removals also trigger a report; the sku list holds
        // only entries that have a product number.
        checkBagConsistency(
            cartApiResponse.cartEntries?.mapNotNull { it.productNo } ?: emptyList(),
            cartApiResponse.cartEntries?.size ?: 0,
            bagObjects.size
        )
        if (bagProductRemoveObjects.isEmpty()) {
            val holder = screenCallback as CartScreenContract
            holder.bagCheckoutManager.updateLocalBagFromCart(holder.checkoutCart, bagObjects, holder.resultCallback, holder.forceRefresh)
        } else {
            val holder = screenCallback as CartScreenContract
            val cart = holder.checkoutCart
            val manager = holder.bagCheckoutManager
            val callback = holder.resultCallback
            val isRefresh = holder.forceRefresh
            // Removal starts at index 0. ItemRemoveCallback carries the same cart, callback and
            // refresh flag that the no-removal branch passes directly to updateLocalBagFromCart.
            manager.removeProductsSequentially(
                bagProductRemoveObjects,
                0,
                bagObjects,
                ItemRemoveCallback(manager, cart, callback, isRefresh)
            )
        }
    }

    companion object {
        /**
         * Returns true only for a delivery-subscription id while logged in, and then only when the
         * session's trading title is "STA", or when its freePandp is "yes" and isStaffUser is
         * false.
         */
        private fun canUseDiscount(subscriptionId: String, isStaffUser: Boolean): Boolean {
            if (FeatureFlags.isDeliverySubscriptionItem(subscriptionId) && SessionManager.getInstance().isLoggedIn()) {
                val accountSummary = SessionManager.getInstance().tokenState.value as ServiceDataLayerObject?
                if (accountSummary?.accountTradingTitleId == "STA") {
                    return true
                } else {
                    val discount = SessionManager.getInstance().tokenState.value as ServiceDataLayerObject?
                    if (discount?.freePandp == "yes") {
                        return !isStaffUser
                    }
                }
            }
            return false
        }

        /**
         * Logs under the "bag_inconsistancy" tag when the counts differ. For example, 3 entries
         * and 2 rows log "bag displayed 2 items, expected 3. skus: a,b,c"; equal counts do
         * nothing.
         */
        private fun checkBagConsistency(
            localItemsList: List<String>,
            localItemsLen: Int,
            bagObjectListSize: Int
        ) {
            if (localItemsLen != bagObjectListSize) {
                val skus = localItemsList.joinToString(",")
                val errorMessage = "bag displayed " + bagObjectListSize + " items, expected " + localItemsLen + ". skus: " + skus
                ErrorReporter.logError(Exception(errorMessage), "bag_inconsistancy")
            }
        }
    }
}
