/*
 * Manages the user's wishlist. Toggling a product removes it when saved and adds it otherwise,
 * keyed by the first five characters of the product number. Each change is offered to a channel
 * that a GlobalScope collector, started in init, drains into a CartManager. The repository work
 * then runs on a separate IO coroutine. The item count is exposed as LiveData mapped from the
 * repository state, and loadWishListItems fetches details for every saved SKU to log an analytics
 * event.
 */
package com.raltevo.android.vhbuildertools.wishlist

import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.map
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.database.WishListItem
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository
import uk.co.ralvavio.nbrownapp.MainApplication
import com.akamai.mpulse.android.MPulse
import com.akamai.mpulse.core.MPulseMetricTimerOptions
import kotlin.Pair
import kotlin.coroutines.suspendCoroutine

class WishListManager(
    internal val nbFirebaseAnalytics: FirebaseEventTracker = FirebaseEventTracker.getInstance(),
    internal val productRepository: ProductRequester = ProductRequester()
) {
    /**
     * Resolved on first use, so MainApplication.instance must be ready by then; a null
     * wishlistRepo throws a NullPointerException.
     */
    internal val wishListRepository by lazy {
        MainApplication.instance.wishlistRepo!!.get()
    }
    val stateStore = MutableLiveData<Unit>()
    // Number of items in the cached wishlist, for the toolbar badge.
    val wishlistItemCount: LiveData<Int> by lazy {
        wishListRepository.wishlistState.map { it?.items?.size ?: 0 }.asLiveData()
    }

    /**
     * Uses the default rendezvous capacity, so trySend returns at once and hands over an action
     * only while the collector is waiting for one.
     */
    private val actionFlow = Channel<Pair<WishListAction, WishListItem>>()
    private val wishListFlow = actionFlow.receiveAsFlow()

    companion object {
        private var instance: WishListManager? = null
        // Creates one shared manager with the default tracker and requester on the first call,
        // then returns that same instance.
        fun getInstance(): WishListManager {
            if (instance == null) {
                instance = WishListManager()
            }
            return instance!!
        }

        // Toggles a product for callers that hold only a product number; sku7 and sku9 are passed
        // empty, and the deeplink flag is false.
        fun toggleProduct(
            wishListManager: WishListManager,
            productNumber: String,
            categoryName: String?,
            callback: ((Result2) -> Unit)?
        ): Boolean {
            return wishListManager.toggleWishListItem(
                productNumber = productNumber,
                sku7 = "",
                sku9 = "",
                categoryName = categoryName,
                isFromDeeplink = false,
                callback = callback
            )
        }
    }

    init {
        // GlobalScope ties this collection to no lifecycle; every queued pair goes to one
        // CartManager created for this manager.
        GlobalScope.launch {
            wishListFlow.collect(CartManager(this@WishListManager))
        }
    }

    fun isInWishList(productNumber: String): Boolean {
        val myWishList = wishListRepository.wishlist
        // Matches by substring, so "12345" counts as saved when a stored SKU value is "12345AB".
        return myWishList.any { sku -> sku.value.contains(productNumber) }
    }

    fun addToWishList(
        sku5: String,
        sku7: String,
        sku9: String,
        categoryName: String?,
        isFromDeeplink: Boolean,
        callback: ((Result2) -> Unit)?
    ): Boolean {
        val item = WishListItem()
        item.initProduct(sku5, sku7, sku9, PaymentHelpers.parseIntOrZero(categoryName))
        val isInList = isInWishList(item.sku5)
        val categoryNumber = PaymentHelpers.parseIntOrZero(categoryName)
        if (!isInList) {
            // The ADD action is queued only when the product is not yet saved, but the repository
            // work below runs either way.
            actionFlow.trySend(Pair(WishListAction.ADD, item))
        }
        // A fresh IO scope, not tied to the caller, means this method returns before
        // WishListAddLambda finishes.
        CoroutineScope(Dispatchers.IO).launch {
            WishListAddLambda(item, this@WishListManager, callback, categoryNumber, isFromDeeplink).invoke()
        }
        // Reports whether the product was already saved before this call, not whether the add
        // succeeded.
        return isInList
    }

    /** Saves the product (or takes it off the list when it is saved), as a carousel's heart does. */
    fun updateItem(productNumber: String, offerNumber: String?, callback: ((Result2) -> Unit)?): Boolean =
        toggleWishListItem(productNumber, "", "", offerNumber, false, callback)

    /**
     * Returns true when it takes the add path and false when it removes; the repository work
     * completes later on an IO coroutine.
     */
    fun toggleWishListItem(
        productNumber: String,
        sku7: String,
        sku9: String,
        categoryName: String?,
        isFromDeeplink: Boolean,
        callback: ((Result2) -> Unit)?
    ): Boolean {
        // Wish list entries are keyed by the five-character product prefix.
        val sku = if (productNumber.length >= 5) productNumber.substring(0, 5) else ""
        // With a product number under five characters the key is empty, and since every string
        // contains the empty string this is true whenever the list has an entry.
        if (isInWishList(sku)) {
            val item = WishListItem()
            item.initProduct(sku, "", "", PaymentHelpers.parseIntOrZero(categoryName))
            // The REMOVE item carries only the five-character key and the parsed category, with
            // sku7 and sku9 empty.
            actionFlow.trySend(Pair(WishListAction.REMOVE, item))

            CoroutineScope(Dispatchers.IO).launch {
                RemoveItemAction(sku, this@WishListManager, callback).invoke()
            }
            return false
        } else {
            // Report the save action to mPulse.
            if (FeatureFlags.isMpulseEnabled()) {
                MPulseAnalyticsHelper.ensurePageGroup()
                // The metric is sent between startAction and stopAction, so it is reported inside
                // that action.
                MPulse.sharedInstance().startAction()

                val config = MPulseMetricTimerOptions().also {
                    it.duringAction = MPulseMetricTimerOptions.DuringAction.INCLUDE_ON_ACTION_BEACON
                }

                MPulse.sharedInstance().sendMetric("add_to_saved", 1)
                MPulse.sharedInstance().stopAction()
            }

            // The return value of addToWishList is ignored here, and this path always reports
            // true.
            addToWishList(sku, sku7, sku9, categoryName, isFromDeeplink, callback)
            return true
        }
    }

    /**
     * Suspends until the product fetch calls back; when the caller's factory returns null, nothing
     * is logged.
     */
    internal suspend fun loadWishListItems(
        item: WishListItem,
        getELogEvent: (String, Double, AnalyticsEvent.CartItem) -> AnalyticsEvent?
    ) {
        // Stops without fetching when the item's sku5 does not parse as a Sku.
        val newSku = Sku.parse(item.sku5) ?: return
        val currentSkus = wishListRepository.wishlist + newSku

        // Removes duplicates by value, so adding B to saved A and B fetches only A and B.
        val skusToFetch = currentSkus.distinctBy { it.value }
        val stringSkus = skusToFetch.map { it.value }

        // FetchCallback resumes this with the matched selections on success, or with an empty list
        // on error.
        val details = suspendCoroutine<List<ProductSelection>> { continuation ->
            val callbackObj = FetchCallback(skusToFetch, continuation)
            productRepository.fetchProducts(
                productCodes = stringSkus,
                callback = callbackObj,
                type = ProductRequester.CallType.WISHLIST
            )
        }

        // A failed fetch or a fetch with no matches ends here, and nothing is logged.
        if (details.isEmpty()) return

        // Falls back to the first selection when the new SKU had no matching product.
        val newOne = details.find { it.sku == newSku } ?: details.first()

        val currencyCode = newOne.product.currencyCode ?: ""
        // The total adds one variant price per selection across the whole wishlist, so prices of
        // 10.0 and 25.5 give 35.5, while the event item carries only the new product's price.
        val total = details.sumOf { it.variant.price.toDouble() }

        val updatedItem = AnalyticsEvent.CartItem(
            id = newOne.sku.value,
            name = newOne.product.productName ?: "",
            brand = newOne.product.brands?.firstOrNull() ?: "",
            price = newOne.variant.price.toDouble(),
            variant = newOne.variant.size ?: "",
            quantity = 1
        )

        val analyticsEvent: AnalyticsEvent? = getELogEvent(currencyCode, total, updatedItem)
        analyticsEvent?.let { nbFirebaseAnalytics.logAnalyticsEvent(it) }
    }
}
