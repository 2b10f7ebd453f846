package com.raltevo.android.vhbuildertools.cart

import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryMethod
import com.raltevo.android.vhbuildertools.m70.PromotionDetailsClient
import com.raltevo.android.vhbuildertools.payment2.PaymentMethod
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsRequest
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsResponse
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository

/**
 * The app's one cart: CartManager's operations on a single shared instance.
 */
class CartService : CartManager() {
    /** The bag's rows as stored on the device, read once on first use (the payment step trims it locally). */
    val bagItems: MutableLiveData<List<BagItem>?> by lazy { MutableLiveData(LocalBagRepository.getAndSanitiseBagItems()) }

    /** The cart with its delivery choice (selected delivery details and shipping address) as last loaded. */
    val deliverySelection: MutableLiveData<CheckoutCart?>
        get() = cartLiveData

    /** The cash/credit choice the cart's promotions were last asked for, and their answer. */
    var cashCreditIndicator: PaymentMethod? = null
    var promotionDetails: PromotionDetailsResponse? = null

    /** True when the loaded cart offers next-day (express) click and collect. */
    fun isNextDayCollectionAvailable(): Boolean =
        cartLiveData.value?.expressCollectDeliveryDetails?.expressCollectAvailable == true

    // No response in the tree carries the pay-with-today/active-agreement state yet: no extra restriction on credit.
    fun isCreditPayWithTodayOrActiveRAC(): Boolean = true

    // No response in the tree carries a credit reservation failure yet: none is assumed.
    fun isFailedForReservationError(): Boolean = false

    /** The cart entries' product codes with their offer numbers, as the promotion services take them; null for an empty cart. */
    fun subscriptionProductCodes(): List<String>? =
        bagEntries()?.mapNotNull { entry ->
            entry.productNo?.let { listOfNotNull(it, entry.bosOfferIntegerValue?.toString()).joinToString("_") }
        }?.takeIf { it.isNotEmpty() }

    /**
     * Asks the promotion service for the cart's promotions under the given cash/credit choice
     * (blocking; run off the main thread). Null when there is no cart total or the call fails.
     */
    fun updateCashCreditIndicator(indicator: PaymentMethod): PromotionDetailsResponse? {
        cashCreditIndicator = indicator
        val total = calculateCartTotal(null, true) ?: return null
        val request = PromotionDetailsRequest(
            productCodes_offerNumber = subscriptionProductCodes(),
            cartTotal = total,
            cashCreditIndicator = indicator.indicator
        )
        promotionDetails = runCatching {
            PromotionDetailsClient.create().service
                .promotions(true, "application/json;version=2", "application/json;version=2", request)
                .execute().takeIf { it.isSuccessful }?.body()
        }.getOrNull()
        return promotionDetails
    }

    companion object {
        private val shared by lazy { CartService() }

        @JvmStatic
        val instance: CartService
            get() = shared

        @JvmName("obtainInstance")
        fun getInstance(): CartService = shared

        /** The delivery method the given cart has selected (click and collect, express, nominated, else standard). */
        fun toOrderSummary(cart: CheckoutCart): SelectedDeliveryMethod = shared.deliveryMethodOf(cart)

        /** True when the nominated date is one of the cart's nominated day slots. */
        fun isNominatedDateAvailable(date: String?, slots: List<CheckoutCart.NominatedDaySlot>?): Boolean =
            date != null && slots?.any { it.date == date } == true
    }
}
