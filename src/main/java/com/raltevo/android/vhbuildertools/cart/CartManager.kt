/*
 * Keeps the shopping bag in one of two forms and publishes it through LiveData: a bag stored on
 * the phone in LocalBagRepository when the native checkout flag is off, and a remote cart reached
 * through CartRepository when it is on, with a mock path when CartResponseHelper reports a mock
 * environment. Loading goes loadCart → syncCartIfNeeded → either fetchCart or a cached publish, or
 * a remote syncCart. processCart and loadBagItems then reuse the product details the bag already
 * holds, fetch the rest in pages, and map everything into BagObjects that publishCartObjects
 * posts. setCart is the single place that writes the cart together with its unit and line counts.
 * The timestamps lastFetchTime, lastSyncTime and lastLoadTime hold reloads to once a minute, and
 * mutating calls zero lastFetchTime so the next sync cannot serve the cached bag. Network work
 * runs in IO coroutines through separate helper classes, while the LiveData `value` setters used
 * here must run on the main thread.
 */
package com.raltevo.android.vhbuildertools.cart

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.basket.AddToCartRequest
import com.raltevo.android.vhbuildertools.basket.AddShippingAddressRequest
import com.raltevo.android.vhbuildertools.basket.ClickToCollectRequest
import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.basket.BagProductRemoveObject
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.ProductType
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponse
import com.raltevo.android.vhbuildertools.basket.UpdateCartRequest
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.deeplink.ProductOptionsMapper
import com.raltevo.android.vhbuildertools.delivery.OrderSummaryItem
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.config5.AppConfig
import com.raltevo.android.vhbuildertools.web.ServiceDataLayerObject
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryMethod
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.storage2.NativeCheckoutCache
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.variant.Navigator
import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.database.BagItem
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepository

/**
 * Collaborators are constructor defaults so tests or subclasses can pass their own; the mock
 * repository is only consulted on the mock-environment branches.
 */
abstract class CartManager(
    val remoteCartRepository: CartRepository = CartRepository(),
    val mockCartRepository: CartOps = CartOps,
    val bagObjectMapper: BagLoader = BagLoader(),
    val productRepository: ProductRequester = ProductRequester(),
    val loginUserHelper: SessionManager = SessionManager.getInstance()
) {
    /**
     * Set by needsCartMerge and cleared only by onCartLoaded and clearCart; hasActiveCart returns
     * it when the stored-cart check does not already decide.
     */
    var mergeRequired = false
    /**
     * Recorded on every setCart and compared with the current login in syncCartIfNeeded and
     * refreshIfStale, so signing in or out makes the next check reload instead of reusing the
     * cached bag.
     */
    var lastLoginState: Boolean? = null
    /**
     * Stamped in updateLocalBagFromCart; syncCartIfNeeded reuses the cached bag only within 60000
     * ms of it, so mutating calls reset it to 0 to force a real sync.
     */
    var lastFetchTime = 0L
    /**
     * Time of the last full cart load in onCartLoaded or the mock refresh; refreshIfStale reloads
     * once it is 60000 ms old.
     */
    var lastLoadTime = 0L
    /**
     * Throttle for refreshIfStale: it is set before a background fetch starts, so further calls
     * within a minute do nothing while that fetch is running.
     */
    var lastSyncTime = 0L
    /**
     * Lets refreshIfStale pass its outer check even when no cart is active; cleared whenever a bag
     * is published or a cart is loaded.
     */
    var forceRefresh = false
    /**
     * Set when readdBagItem diverts an item to the wishlist; processNextBagItem passes it on as
     * showMessage once the last item is done.
     */
    var itemsMovedToWishlist = false
    /**
     * Held apart from cartLiveData; removeBagItem, readdBagItem and processNextBagItem read this
     * field rather than the published cart.
     */
    var checkoutCart: CheckoutCart? = null
    // The signed-in customer's details for checkout; null until they are loaded.
    var checkoutSession: CustomerDetailsResponse? = null
    /**
     * First is the message and second the code, as removeProductsSequentially passes them to
     * onError(error.second, error.first); it is reset when a sequence starts at index 0.
     */
    var lastError: Pair<String, Int>? = null
    // The last promo code description fetched for the bag; cleared when the code is removed.
    var promoInfo: PromotionDescriptionResponse? = null

    // The app's wishlist, handed to the application by the first MainActivity.
    val wishlistRepository: WishlistRepository by lazy {
        // Resolved on first access only; if the application has no repository yet, checkNotNull
        // throws IllegalStateException, and later reads reuse the cached instance.
        checkNotNull(MainApplication.getInstance().wishlistRepo) { "wishlist not handed over yet" }.get()
    }

    internal val productOptionsMapper = ProductOptionsMapper()
    /**
     * The published remote cart that most reads here use; it is null until setCart, and again
     * after clearCart or setCart(null).
     */
    val cartLiveData = MutableLiveData<CheckoutCart?>()
    /**
     * Total units in the bag: in setCart it is the sum of the cart lines' quantities, and on the
     * local path it comes from getTotalQuantity(false, null).
     */
    val quantityLiveData = MutableLiveData<Int>()
    /** The number of items in the bag (the product page compares it before and after an add). */
    val bagCount: MutableLiveData<Int> get() = quantityLiveData
    /**
     * Line count: for a remote cart, lines with a quantity above zero; on the local path, the
     * repository's unique count.
     */
    val uniqueQuantityLiveData = MutableLiveData<Int>()
    /**
     * Stays null until the first publish; the summary rows, processCart and loadBagItems treat
     * null as an empty bag.
     */
    val bagObjectsLiveData = MutableLiveData<List<BagObject>?>(null)
    /**
     * Mirrors the cart's freeGiftAdded, with null taken as false; setCart(null) leaves it
     * unchanged.
     */
    val mergeFlagLiveData = MutableLiveData(false)
    /**
     * Read once when the object is built, so every request built later carries the brand that was
     * current at that moment.
     */
    val siteCode = BrandHelper.getCurrentBrandKey()

    val totalCart: BigDecimal?
        get() = cartLiveData.value?.orderValue

    /**
     * Rejects SKUs shorter than seven characters, then takes one of three routes: the phone-only
     * bag when native checkout is off, an in-memory mock cart, or an asynchronous remote add.
     */
    fun addToBag(bagObject: BagObject, callback: ResultCallback, view: FragmentActivity) {
        val isNativeCheckout = FeatureFlags.isNativeCheckoutEnabled()
        if (bagObject.sku7.length < 7) {
            val errorCode = ErrorCode.GENERAL_ERROR
            callback.onError(errorCode.code, errorCode.message)
        } else if (!isNativeCheckout) {
            LocalBagRepository.saveOrUpdateBagItem(
                bagObject.sku7,
                bagObject.sku9,
                bagObject.price,
                bagObject.quantity
            )
            // The call refreshes the count LiveData from the local repository; its returned total
            // is not needed here.
            getTotalQuantity(false, null)
            callback.onSuccess(bagObject.sku7)
        } else if (CartResponseHelper.isMockEnvironment()) {
            // Zeroing the fetch time means the next syncCartIfNeeded sees a stale cache and syncs
            // for real.
            lastFetchTime = 0L
            val currentCart = cartLiveData.value
            // The mock cart is changed in place and then set again so that the counts are
            // recomputed; without a cart, only the local bag is updated.
            if (currentCart != null) {
                val request = buildAddToCartRequest(bagObject)
                mockCartRepository.addToCart(currentCart, request)
                setCart(currentCart)
            }
            LocalBagRepository.saveOrUpdateBagItem(
                bagObject.sku7,
                bagObject.sku9,
                bagObject.price,
                bagObject.quantity
            )
            callback.onSuccess(bagObject.sku7)
        } else {
            lastFetchTime = 0L
            val request = buildAddToCartRequest(bagObject)
            CoroutineScope(Dispatchers.IO).launch {
                // The add, its callback and any retry run inside CartAddCoroutine on the IO
                // dispatcher; this method returns at once.
                CartAddCoroutine(this@CartManager, request, bagObject, callback, 2, view).run()
            }
        }
    }

    /**
     * With native checkout on, the bag kept on the phone moves into the remote cart once: the cart
     * is loaded as an add request, whose sync adds the local items the cart doesn't hold yet.
     * Results come back through the cart's LiveData, so the callback has nothing more to do.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun migrateToNewCart(activity: FragmentActivity) {
        if (!FeatureFlags.isNativeCheckoutEnabled()) return
        val context: Context = MainApplication.getInstance().applicationContext
        // The preference flag makes the move a one-off: once it reads true, nothing is migrated
        // again.
        if (SharedPreferencesHelper.getBoolean(context, "NativeCheckout", "syncCartAlreadyNative", false)) return
        val ignored = object : ResultCallback {
            override fun onError(code: Int, message: String) {}
            override fun onSuccess(result: Any?) {}
        }
        // Passing isWishListCall=true reaches syncCartIfNeeded as deleteBagOnSuccess; while the
        // flag above is false, that returns false, so the remote syncCart always runs.
        loadCart(ignored, isAddRequest = true, isWishListCall = true, mergeGuestCart = true)
    }

    /**
     * Adds or removes a promo code on the remote cart; the cart that comes back is stored before
     * the callback hears of it. Without a cart there is nothing to change.
     */
    fun updatePromoCode(request: PromoCodeRequest, callback: ResultCallback) {
        // Uses getCartId rather than getGuestCartId, so signed-in customers send their stored cart
        // id too.
        val cartId = getCartId()
        if (cartId.isNullOrEmpty()) {
            val errorCode = ErrorCode.NO_CART_OBJECT
            callback.onError(errorCode.code, errorCode.message)
            return
        }
        // The lambda defers building the Retrofit call until runServiceCall invokes it;
        // CartMutationCallback receives the result.
        CartResponseHelper.runServiceCall(
            remoteCartRepository,
            { CartRepository.getCartService().applyPromoCode(cartId, request, true, "application/json;version=2", "application/json") },
            CartMutationCallback(this, callback),
            isAddPromoRequest = true
        )
    }

    /** Sets the cart's shipping address (PUT cart/{cartId}/shipping-address); the updated cart reaches the callback. */
    fun updateDeliveryAddress(request: AddShippingAddressRequest, callback: ResultCallback) =
        runCartUpdate(callback) { CartRepository.getCartService().addShippingAddress(it, request, true, "application/json;version=2", "application/json") }

    /** Sets the delivery speed (PUT cart/{cartId}/delivery-speed). */
    fun updateDeliverySpeed(request: DeliverySpeedRequest, callback: ResultCallback) =
        runCartUpdate(callback) { CartRepository.getCartService().setDeliverySpeed(it, request, true, "application/json;version=2", "application/json") }

    /** Sets click and collect (PUT cart/{cartId}/click-to-collect). */
    fun updateClickAndCollect(request: ClickToCollectRequest, callback: ResultCallback) =
        runCartUpdate(callback) { CartRepository.getCartService().setClickToCollect(it, request, true, "application/json;version=2", "application/json") }

    /**
     * Shared guard for the PUT updates: it fails with NO_CART_OBJECT before any request when no
     * cart id is known, so `cartId` is non-null inside the lambda.
     */
    private fun runCartUpdate(callback: ResultCallback, call: (String) -> retrofit2.Call<okhttp3.ResponseBody>) {
        val cartId = getCartId()
        if (cartId.isNullOrEmpty()) {
            val errorCode = ErrorCode.NO_CART_OBJECT
            callback.onError(errorCode.code, errorCode.message)
            return
        }
        CartResponseHelper.runServiceCall(remoteCartRepository, { call(cartId) }, CartMutationCallback(this, callback))
    }

    fun bagEntries(): ArrayList<ApiCartEntry>? = cartLiveData.value?.cartEntries

    /**
     * Only a postcode counts as having an address; other lines may be filled without it and still
     * give false.
     */
    fun hasDeliveryAddress(): Boolean = cartLiveData.value?.shippingAddress?.postcode != null

    /**
     * Drops null and blank parts before joining; for example "1 High St", null, "", "Leeds", null,
     * "LS1" gives "1 High St, Leeds, LS1", or one part per line when multiLine. It returns "" when
     * there is no cart or address.
     */
    fun formattedDeliveryAddress(multiLine: Boolean): String {
        val address = cartLiveData.value?.shippingAddress ?: return ""
        return listOf(address.addressLine1, address.addressLine2, address.addressLine3, address.town, address.county, address.postcode)
            .filter { !it.isNullOrBlank() }
            .joinToString(if (multiLine) "\n" else ", ")
    }

    /**
     * A merge is needed only when a cart id is already known, the current cart has entries, and
     * the incoming cart has a different id. Because getCartId prefers the published cart, the
     * comparison is against that cart's id. mergeRequired is set here but never cleared here.
     */
    fun needsCartMerge(checkoutData: CheckoutCart): Boolean {
        val cachedCartId = getCartId()
        val needsMerge = !cachedCartId.isNullOrEmpty() &&
            cartLiveData.value?.cartEntries?.isNotEmpty() == true &&
            checkoutData.cartId != getCartId()
        if (needsMerge) {
            mergeRequired = true
        }
        return needsMerge
    }

    fun updateLocalBagFromCart(
        checkoutData: CheckoutCart,
        bagObjects: List<BagObject>,
        callback: ResultCallback?,
        showMessage: Boolean
    ) {
        // Stamping first lets syncCartIfNeeded reuse this result for the next minute.
        lastFetchTime = System.currentTimeMillis()
        // For each cart line, the local row is updated by its key, with the option name taken from
        // the first bag variant whose code equals that key.
        for (cartEntry in checkoutData.cartEntries ?: emptyList()) {
            val cartItemKey = PaymentHelpers.cartEntryKey(cartEntry)
            var optionName: String? = null
            // The label lets the first match leave both loops at once; if no variant matches,
            // optionName stays null.
            search@ for (bagObject in bagObjects) {
                val details = bagObject.productDetailsObject ?: continue
                for (variant in details.variants.orEmpty()) {
                    if (cartItemKey == variant.productVariantCode) {
                        optionName = variant.sku9
                        break@search
                    }
                }
            }
            val price = cartEntry.unitPrice?.toFloat()
            val quantity = cartEntry.quantity
            // Lines with an empty key, or with no unit price or quantity, are skipped and leave
            // the local row unchanged.
            if (cartItemKey.isNotEmpty() && price != null && quantity != null) {
                LocalBagRepository.updateBagItemFromRemote(cartItemKey, optionName, price, quantity)
            }
        }
        publishCartObjects(callback, bagObjects, showMessage)
    }

    /**
     * Removes the products one at a time: each step hands SequentialCartCallback the list, the
     * index and the results so far, and the final step reports. An empty list reports success
     * straight away with removedProducts.
     */
    fun removeProductsSequentially(
        products: List<BagProductRemoveObject>,
        index: Int,
        removedProducts: List<Any>,
        callback: ResultCallback
    ) {
        if (index == 0) {
            // Clearing only at the start lets an error from any step survive until the end, where
            // it replaces the success result.
            lastError = null
        }
        if (index < products.size) {
            val product = products[index]
            // isAddRequest=true sends the removal to the cart (mock or remote), not only to the
            // local bag.
            addSkuToBag(
                product.sku7,
                product.bosOfferCode,
                SequentialCartCallback(this, products, index, removedProducts, callback),
                true,
                true
            )
        } else {
            val error = lastError
            if (error != null) {
                callback.onError(error.second, error.first)
            } else {
                callback.onSuccess(removedProducts)
            }
        }
    }

    /**
     * Publishes the cart first, then builds the bag objects from product details: details already
     * held for a product number are reused, and the keys of the other lines are fetched. For
     * example, if the cart holds A and B and the bag has details for A only, knownDetails=[A] and
     * missingSkus=[key(B)].
     */
    fun processCart(
        checkoutData: CheckoutCart,
        callback: ResultCallback?,
        fetchAll: Boolean,
        forceProductRefresh: Boolean = false,
        showMessage: Boolean = false
    ) {
        setCart(checkoutData)
        val currentBagObjects = bagObjectsLiveData.value ?: emptyList()
        val mappedCallback = CartScreenContract(this, checkoutData, callback, showMessage)
        val mapper = bagObjectMapper
        val knownDetails = ArrayList<ProductDetailsObject>()
        val missingSkus = ArrayList<String>()
        val unlimitedDeliveryItem = currentBagObjects.firstOrNull {
            FeatureFlags.isDeliverySubscriptionItem(it.sku7)
        }
        // `&&` binds before `||`: everything is refetched when fetchAll is set, or when a forced
        // refresh meets a delivery subscription item in the bag.
        if (forceProductRefresh && unlimitedDeliveryItem != null || fetchAll) {
            missingSkus.addAll(
                checkoutData.cartEntries?.map { PaymentHelpers.cartEntryKey(it) } ?: emptyList()
            )
        } else {
            checkoutData.cartEntries?.forEach { cartEntry ->
                val matched = currentBagObjects.firstOrNull {
                    it.productDetailsObject?.productNumber == cartEntry.productNo
                }
                val details = matched?.productDetailsObject
                if (details != null) {
                    knownDetails.add(details)
                } else {
                    missingSkus.add(PaymentHelpers.cartEntryKey(cartEntry))
                }
            }
        }
        if (missingSkus.isEmpty()) {
            // Nothing to fetch, so the mapper builds the bag straight from the reused details.
            mapper.loadBagObjects(checkoutData, knownDetails, forceProductRefresh, mappedCallback)
        } else {
            // The keys are fetched page by page: StatefulPagedCallback starts at page 0, collects
            // into fetchedDetails and knows the total page count so it can tell when the last page
            // has arrived.
            val totalPages = ProductOptionsMapper.calculatePageCount(missingSkus)
            val fetchedDetails = ArrayList<ProductDetailsObject>()
            val productCallback = StatefulPagedCallback(
                fetchedDetails,
                0,
                totalPages,
                mapper,
                checkoutData,
                knownDetails,
                forceProductRefresh,
                mappedCallback,
                missingSkus
            )
            mapper.productRepository.fetchProducts(missingSkus, productCallback, ProductRequester.CallType.BAG, 0)
        }
    }

    /**
     * Without an add request, this loads the phone-only bag and clears the sync flag. Otherwise
     * syncCartIfNeeded may serve the request; if it does not, the mock cart is processed or the
     * remote cart is synced with the guest cart id.
     */
    fun loadCart(
        callback: ResultCallback,
        isAddRequest: Boolean,
        deleteBagCall: Boolean = true,
        isWishListCall: Boolean = false,
        mergeGuestCart: Boolean,
        isCheckout: Boolean = false,
        showMessage: Boolean = false
    ) {
        if (!isAddRequest) {
            loadBagItems(callback, deleteBagCall)
            NativeCheckoutCache.updateSyncCartFlag(false)
            return
        }

        if (CartResponseHelper.isMockEnvironment()) {
            if (!syncCartIfNeeded(callback, isWishListCall)) {
                // deleteBagCall is passed as fetchAll, so by default every product's details are
                // fetched again.
                processCart(mockCartRepository.loadMockCart(CartOps), callback, deleteBagCall)
                NativeCheckoutCache.updateSyncCartFlag(true)
            }
        } else if (!syncCartIfNeeded(callback, isWishListCall)) {
            // Null for signed-in users, so the sync then sends no guest cart id.
            val cartId = getGuestCartId()
            remoteCartRepository.syncCart(
                siteCode,
                cartId,
                mergeGuestCart,
                isCheckout,
                CartSyncResultCallback(this, isWishListCall, callback, deleteBagCall, showMessage)
            )
        }
    }

    /**
     * With native checkout this is the cart's orderValue; otherwise it sums salesPrice × quantity
     * over the local rows.
     */
    fun getBagTotal(): BigDecimal? {
        return if (FeatureFlags.isNativeCheckoutEnabled()) {
            calculateCartTotal(null, false)
        } else {
            // Starts from 0.00; building each price from its string avoids binary float digits,
            // e.g. 12.5 × 2 + 3.99 × 1 = 28.99.
            var total = BigDecimal(0).setScale(2, RoundingMode.UP)
            for (item in LocalBagRepository.getAndSanitiseBagItems()) {
                total = total.add(
                    BigDecimal(item.product.salesPrice.toString()).multiply(BigDecimal(item.quantities))
                )
            }
            total
        }
    }

    /**
     * Does nothing without a callback; otherwise CartErrorReporter runs on the main thread.
     */
    fun dispatchCallback(callback: ResultCallback?, parentSku: String, code: Int, manualBagSync: Boolean = false) {
        callback?.let {
            CoroutineScope(Dispatchers.Main).launch {
                CartErrorReporter(manualBagSync, it, parentSku, code).run()
            }
        }
    }

    /**
     * Marks the bag as synced. With a cart, it maps all products again (fetchAll=true); without
     * one, it goes on to MoveWishlistSyncLambda on the main thread.
     */
    fun finishBagSync(checkoutData: CheckoutCart?, callback: ResultCallback?, showMessage: Boolean) {
        NativeCheckoutCache.updateSyncCartFlag(true)
        if (checkoutData != null) {
            setCart(checkoutData)
            processCart(checkoutData, callback, true, false, showMessage)
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                MoveWishlistSyncLambda(this@CartManager, showMessage, callback)()
            }
        }
    }

    fun refreshIfStale(currentFragmentName: String) {
        // Never refreshes while the bag screen is showing.
        if (currentFragmentName == NavigationRoute.BAG.path) return

        // Refresh at most once a minute.
        if ((cartLiveData.value == null || hasActiveCart() || forceRefresh) &&
            System.currentTimeMillis() - lastSyncTime >= 60000L
        ) {
            when {
                // An active cart is always fetched with no callback and as a non-manual sync,
                // which ends in onCartLoaded's cached-publish branch.
                hasActiveCart() -> fetchCart(null, false)
                // Otherwise it reloads only when there is no cart, the last load is a minute old,
                // or the login state changed; an existing, recently loaded cart with forceRefresh
                // set does nothing here.
                cartLiveData.value == null || System.currentTimeMillis() - lastLoadTime >= 60000L || loginUserHelper.isLoggedIn() != lastLoginState -> {
                    // Stamped before the IO launch, so calls during the fetch are throttled.
                    lastSyncTime = System.currentTimeMillis()
                    if (CartResponseHelper.isMockEnvironment()) {
                        // The mock reload finishes at once, so the throttle is released straight
                        // away.
                        lastSyncTime = 0L
                        forceRefresh = false
                        lastLoadTime = System.currentTimeMillis()
                        setCart(mockCartRepository.loadMockCart(CartOps))
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            CartFetchCoroutine(this@CartManager).run()
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes a SKU, not adds it. With isAddRequest false, only the local bag changes; with true,
     * the mock or remote cart is changed too. SKUs shorter than seven characters fail with
     * GENERAL_ERROR.
     */
    fun addSkuToBag(
        sku7: String,
        quantity: Int?,
        callback: ResultCallback,
        isAddRequest: Boolean,
        deleteBagOnSuccess: Boolean
    ) {
        if (sku7.length < 7) {
            val errorCode = ErrorCode.GENERAL_ERROR
            callback.onError(errorCode.code, errorCode.message)
            return
        }

        if (!isAddRequest) {
            removeFromCart(sku7, deleteBagOnSuccess)
            getTotalQuantity(false, null)
            callback.onSuccess(sku7)
            return
        }

        if (CartResponseHelper.isMockEnvironment()) {
            lastFetchTime = 0L
            val currentCart = cartLiveData.value
            if (currentCart != null) {
                // buildCheckoutLine needs the full seven-character SKU; the click-and-collect
                // option is 0 for this line.
                val newItem = buildCheckoutLine(sku7, quantity, 0)
                mockCartRepository.removeFromCart(currentCart, newItem)
                setCart(currentCart)
            }
            removeFromCart(sku7, deleteBagOnSuccess)
            callback.onSuccess(sku7)
        } else {
            lastFetchTime = 0L
            CoroutineScope(Dispatchers.IO).launch {
                // The remote removal and its callback run inside RemoveItemLambda on the IO
                // dispatcher.
                RemoveItemLambda(this@CartManager, sku7, quantity, deleteBagOnSuccess, callback).invoke()
            }
        }
    }

    /**
     * Returns true when it served the request itself, by a fetch or a cached publish, and false
     * when the caller must sync. Example: flag false and deleteBagOnSuccess true gives false at
     * once; flag true, no active cart, fetched 30 s ago, same login publishes the cached bag and
     * gives true.
     */
    fun syncCartIfNeeded(callback: ResultCallback?, deleteBagOnSuccess: Boolean): Boolean {
        val context: Context = MainApplication.getInstance().applicationContext
        val isSyncCartAlreadyNative = SharedPreferencesHelper.getBoolean(
            context,
            "NativeCheckout",
            "syncCartAlreadyNative",
            false
        )

        if (isSyncCartAlreadyNative || !deleteBagOnSuccess) {
            if (hasActiveCart()) {
                fetchCart(callback, true)
            } else {
                // A stale cache or a change of login returns false, so the caller syncs again.
                if (System.currentTimeMillis() - lastFetchTime >= 60000L || loginUserHelper.isLoggedIn() != lastLoginState) {
                    return false
                }
                publishCartObjects(callback, bagObjectsLiveData.value ?: emptyList(), false)
            }
            return true
        }
        return false
    }

    /**
     * Adds the parent product (the first five characters) to the wishlist if it is not there yet.
     * It deletes the local row only when the held checkout cart has no line with this SKU as its
     * key.
     */
    fun removeBagItem(item: BagItem) {
        if (item.sku7.length > 5) {
            val parentSku = Sku5(item.sku7.substring(0, 5))
            if (!wishlistRepository.containsItem(parentSku)) {
                wishlistRepository.addItem(parentSku, item.offerNumber, false, null)
            }
        }

        val lineItems = checkoutCart?.cartEntries ?: emptyList()
        if (findCartEntry(item, lineItems) == null) {
            LocalBagRepository.deleteBagItem(item)
        }
    }

    /**
     * One step of re-adding local items to the remote cart. An item is re-added only when its
     * product and exact variant are found and outOfStockNotReturning is exactly false; null counts
     * as not available. BagItemCallback continues the chain.
     */
    fun readdBagItem(
        index: Int,
        item: BagItem,
        items: ArrayList<BagItem>,
        productDetailsList: ProductDetailsList,
        callback: ResultCallback?
    ) {
        val sku7 = item.sku7
        val product = productDetailsList.products.firstOrNull { it.productNumber == sku7.substring(0, 5) }
        val variant = product?.variants?.firstOrNull { it.productVariantCode == sku7 }
        if (product != null && variant != null && variant.outOfStockNotReturning == false) {
            // Uses checkoutCart's id, not the published cart's or the guest id.
            val cartId = checkoutCart?.cartId
            val quantity = item.quantities
            val skuParts = PaymentHelpers.splitSku(sku7)
            val price = PaymentHelpers.toPrice(variant.price)
            val category = PaymentHelpers.categoryOf(product.offerNumber)
            // Only delivery subscription items carry a product type; other lines send "".
            val deliveryOption = if (FeatureFlags.isDeliverySubscriptionItem(sku7)) {
                ProductType.UNLIMITED_DELIVERY.value
            } else {
                ""
            }
            val request = AddToCartRequest(
                cartId,
                price,
                skuParts.first,
                category,
                quantity,
                productOptionNo = skuParts.second,
                siteId = siteCode,
                productType = deliveryOption
            )
            remoteCartRepository.loadCart(
                request,
                false,
                BagItemCallback(this, index, items, productDetailsList, callback, item)
            )
        } else {
            // Items that can no longer be bought are moved to the wishlist.
            itemsMovedToWishlist = true
            removeBagItem(item)
            processNextBagItem(index, items, productDetailsList, callback)
        }
    }

    /**
     * Applies the request to the selected variant; the mock branch removes it from the mock cart
     * and reprocesses that cart, while the remote branch hands requestType and the quantity to
     * UpdateQuantityCoroutine.
     */
    fun updateCartVariant(
        callback: ResultCallback,
        variantChange: Navigator,
        quantity: Int,
        requestType: Int,
        activity: Activity
    ) {
        val price = PaymentHelpers.toPrice(variantChange.selectedVariant.price)
        val productNo = variantChange.product.productNumber
        val category = PaymentHelpers.categoryOf(variantChange.product.offerNumber)
        val optionNo = variantChange.selectedVariant.optionId ?: ""
        val request = UpdateCartRequest(
            price,
            productNo,
            category,
            0,
            productOptionNo = optionNo,
            siteId = siteCode
        )
        if (CartResponseHelper.isMockEnvironment()) {
            val currentCart = cartLiveData.value
            if (currentCart != null) {
                mockCartRepository.removeFromCart(currentCart, request)
                // StringResultAdapter wraps the caller's callback before processCart reports to
                // it.
                processCart(currentCart, StringResultAdapter(callback), false)
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                UpdateQuantityCoroutine(this@CartManager, request, callback, requestType, variantChange, quantity, activity)()
            }
        }
    }

    /**
     * Records the login state, saves the cart id when it is new or differs from the held one, then
     * publishes the cart and both counts. Example: line quantities 2, 0, 1 give 3 units and 2
     * lines. A null cart zeroes the counts but leaves the free-gift flag.
     */
    fun setCart(cart: CheckoutCart?) {
        lastLoginState = loginUserHelper.isLoggedIn()
        if (cart != null) {
            val previousCartId = cartLiveData.value?.cartId
            if (previousCartId.isNullOrEmpty() || previousCartId != cart.cartId) {
                NativeCheckoutCache.saveCartId(cart.cartId)
            }
            cartLiveData.value = cart
            quantityLiveData.value = getTotalQuantity(true, cart)
            uniqueQuantityLiveData.value = countPositiveQuantityItems(cart)
            mergeFlagLiveData.value = cart.freeGiftAdded ?: false
        } else {
            cartLiveData.value = null
            quantityLiveData.value = 0
            uniqueQuantityLiveData.value = 0
        }
    }

    fun changeVariant(
        bagObject: BagObject?,
        currentVariant: ProductDetailsObject.ProductVariant?,
        selectedVariant: ProductDetailsObject.ProductVariant?,
        callback: ResultCallback,
        isNativeCheckout: Boolean,
        activity: FragmentActivity
    ) {
        val product = bagObject?.productDetailsObject
        // All four inputs are required; if any is missing, the change fails with GENERAL_ERROR.
        if (bagObject != null && product != null && selectedVariant != null && currentVariant != null) {
            val variantChange = Navigator(product, selectedVariant, currentVariant)
            val existing = bagObjectsLiveData.value?.firstOrNull { it.sku7 == selectedVariant.productVariantCode }
            // The selected variant is already in the bag, so the two lines merge and their
            // quantities add up.
            if (existing != null) {
                val newQuantity = bagObject.quantity + existing.quantity
                // The cap applies only while the native checkout flag is off: 6 + 5 = 11 is
                // refused.
                if (!FeatureFlags.isNativeCheckoutEnabled() && newQuantity > 10) {
                    val errorCode = ErrorCode.QUANTITY_GREATER_THAN_MAX
                    callback.onError(errorCode.code, errorCode.message)
                } else if (isNativeCheckout) {
                    // The update request is priced and keyed from currentVariant, with the merged
                    // quantity.
                    val price = PaymentHelpers.toPrice(variantChange.currentVariant.price)
                    val productNo = variantChange.product.productNumber
                    val category = PaymentHelpers.categoryOf(variantChange.product.offerNumber)
                    val optionNo = variantChange.currentVariant.optionId ?: ""
                    val request = UpdateCartRequest(
                        price,
                        productNo,
                        category,
                        newQuantity,
                        productOptionNo = optionNo,
                        siteId = siteCode
                    )
                    lastFetchTime = 0L
                    if (CartResponseHelper.isMockEnvironment()) {
                        val currentCart = cartLiveData.value
                        if (currentCart != null) {
                            mockCartRepository.removeFromCart(currentCart, request)
                            setCart(currentCart)
                        }
                        // The mock cart is changed first; updateCartVariant then applies request
                        // type 3 and reprocesses.
                        updateCartVariant(callback, variantChange, newQuantity, 3, activity)
                    } else {
                        CoroutineScope(Dispatchers.IO).launch {
                            UpdateQuantityLambda(this@CartManager, request, callback, variantChange, newQuantity, activity)(this)
                        }
                    }
                } else {
                    // Local merge: the target row takes the summed quantity, the old SKU's row is
                    // removed, and the bag is reloaded without refetching known details.
                    LocalBagRepository.setQuantityOfProduct(existing.sku7, newQuantity)
                    LocalBagRepository.deleteBagItemBySku7(bagObject.sku7)
                    loadBagItems(CartIdCallback(callback, bagObject), false)
                    getTotalQuantity(false, null)
                }
            } else if (isNativeCheckout) {
                val quantity = bagObject.quantity
                val variantSku = variantChange.currentVariant.productVariantCode
                // The product number comes from the first five characters of the variant code,
                // falling back to the product's own number when the code is null.
                val variantProductNo = variantSku?.substring(0, 5)
                val cartId = getGuestCartId()
                val price = PaymentHelpers.toPrice(variantChange.currentVariant.price)
                val productNo = variantProductNo ?: variantChange.product.productNumber
                val category = PaymentHelpers.categoryOf(variantChange.product.offerNumber)
                val optionNo = variantChange.currentVariant.optionId ?: ""
                val request = AddToCartRequest(
                    cartId,
                    price,
                    productNo,
                    category,
                    quantity,
                    productOptionNo = optionNo,
                    siteId = siteCode
                )
                lastFetchTime = 0L
                if (CartResponseHelper.isMockEnvironment()) {
                    val currentCart = cartLiveData.value
                    if (currentCart != null) {
                        mockCartRepository.addToCart(currentCart, request)
                        setCart(currentCart)
                    }
                    updateCartVariant(callback, variantChange, quantity, 3, activity)
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        AddCartItemCoroutine(this@CartManager, request, callback, variantChange, quantity, activity)()
                    }
                }
            } else {
                // Local change in place: the row's SKU, option name and price are rewritten, with
                // null codes stored as "".
                val optionName = selectedVariant.sku9
                val newSku = selectedVariant.productVariantCode
                LocalBagRepository.updateSkuOfProduct(
                    bagObject.sku7,
                    optionName ?: "",
                    newSku ?: "",
                    selectedVariant.price
                )
                loadBagItems(CartIdCallback(callback, bagObject), false)
                getTotalQuantity(false, null)
            }
        } else {
            val errorCode = ErrorCode.GENERAL_ERROR
            callback.onError(errorCode.code, errorCode.message)
        }
    }

    /**
     * Moves the re-add chain to the next index; after the last item it finishes the sync with
     * checkoutCart, passing itemsMovedToWishlist as showMessage.
     */
    fun processNextBagItem(
        index: Int,
        items: ArrayList<BagItem>,
        productDetailsList: ProductDetailsList,
        callback: ResultCallback?
    ) {
        val nextIndex = index + 1
        if (nextIndex >= items.size) {
            finishBagSync(checkoutCart, callback, itemsMovedToWishlist)
        } else {
            readdBagItem(nextIndex, items[nextIndex], items, productDetailsList, callback)
        }
    }

    /**
     * Empties the local bag, the published state, the stored cart id, the timers and the merge and
     * refresh flags in one step.
     */
    fun clearCart() {
        LocalBagRepository.deleteAll()
        bagObjectsLiveData.value = emptyList()
        cartLiveData.value = null
        quantityLiveData.value = 0
        uniqueQuantityLiveData.value = 0
        NativeCheckoutCache.saveCartId(null)
        lastSyncTime = 0L
        lastFetchTime = 0L
        mergeRequired = false
        forceRefresh = false
    }

    /**
     * Always asks for quantity 1 whatever the bag object holds, and prefers the cart line's unit
     * price to the bag price.
     */
    fun buildAddToCartRequest(bagObject: BagObject): AddToCartRequest {
        val skuParts = PaymentHelpers.splitSku(bagObject.sku7)
        val cartId = getGuestCartId()
        val price = bagObject.apiCartObj?.unitPrice ?: PaymentHelpers.toPrice(bagObject.price)
        val category = PaymentHelpers.categoryOf(bagObject.productDetailsObject?.offerNumber)
        val deliveryOption = if (FeatureFlags.isDeliverySubscriptionItem(bagObject.sku7)) {
            ProductType.UNLIMITED_DELIVERY.value
        } else {
            ""
        }
        return AddToCartRequest(
            cartId,
            price,
            skuParts.first,
            category,
            1,
            productOptionNo = skuParts.second,
            siteId = siteCode,
            productType = deliveryOption
        )
    }

    /**
     * Finds the cart line by product number (characters 0 to 4) and option number (5 to 6):
     * "1234567" matches product "12345" with option "67". Shorter strings throw
     * StringIndexOutOfBoundsException.
     */
    fun buildCheckoutLine(parentSku: String, quantity: Int?, clickAndCollectOption: Int): UpdateCartRequest {
        val matchingItem = cartLiveData.value?.cartEntries?.firstOrNull { item ->
            item.productNo == parentSku.substring(0, 5) &&
                item.productOptionNo == parentSku.substring(5, 7)
        }

        // The unit price sent to the cart is never below one.
        val price = (matchingItem?.unitPrice ?: BigDecimal.ONE).let {
            if (it < BigDecimal.ONE) BigDecimal.ONE else it
        }

        return UpdateCartRequest(
            price,
            parentSku.substring(0, 5),
            quantity ?: 0,
            clickAndCollectOption,
            productOptionNo = parentSku.substring(5, 7),
            siteId = siteCode
        )
    }

    /**
     * The local row is always deleted; the published bag objects are filtered only when
     * deleteBagOnSuccess is false.
     */
    fun removeFromCart(sku7: String, deleteBagOnSuccess: Boolean) {
        LocalBagRepository.deleteBagItemBySku7(sku7)

        val currentBagItems = bagObjectsLiveData.value

        if (!deleteBagOnSuccess) {
            val updatedBag = currentBagItems?.filter { it.sku7 != sku7 }
            bagObjectsLiveData.value = updatedBag
        }
    }

    fun updateQuantity(bagObject: BagObject, quantity: Int, checkoutData: CheckoutCart, callback: ResultCallback) {
        LocalBagRepository.setQuantityOfProduct(bagObject.sku7, quantity)
        // The bag object is changed in place, so holders of the same instance see the new quantity
        // before reprocessing.
        bagObject.quantity = quantity
        processCart(checkoutData, CartIdCallback(callback, bagObject), false)
    }

    /**
     * Local counterpart of processCart: rows are matched to held details by the first five
     * characters of their SKU. clearBagItems refetches every row, and missing SKUs are fetched in
     * pages through PagedLoadCallback.
     */
    fun loadBagItems(callback: ResultCallback, clearBagItems: Boolean) {
        val bagItems = LocalBagRepository.getAndSanitiseBagItems()
        val currentBagObjects = bagObjectsLiveData.value ?: emptyList()
        val mappedCallback = CartListCallback(this, callback)
        val mapper = bagObjectMapper
        val allDetails = ArrayList<ProductDetailsObject>()
        val missingSkus = ArrayList<String>()

        if (clearBagItems) {
            missingSkus.addAll(bagItems.map { it.sku7 })
        } else {
            bagItems.forEach { bagItem ->
                val matched = currentBagObjects.find { bag ->
                    bag.productDetailsObject?.productNumber == bagItem.sku7.substring(0, 5)
                }
                val details = matched?.productDetailsObject

                if (details != null) {
                    allDetails.add(details)
                } else {
                    missingSkus.add(bagItem.sku7)
                }
            }
        }

        if (missingSkus.isEmpty()) {
            mapper.buildBagObjects(bagItems, allDetails, mappedCallback)
        } else {
            val totalPages = ProductOptionsMapper.calculatePageCount(missingSkus)
            val firstDetails = ArrayList<ProductDetailsObject>()

            val productCallback = PagedLoadCallback(
                firstDetails,
                0,
                totalPages,
                mapper,
                bagItems,
                allDetails,
                mappedCallback,
                missingSkus
            )

            mapper.productRepository.fetchProducts(missingSkus, productCallback, ProductRequester.CallType.BAG, 0)
        }
    }

    /**
     * Prefers the published cart's non-empty id. Otherwise it uses the stored id only when the
     * account ref saved with it equals the current one; a null ref on both sides matches, which
     * serves guests. It returns null in any other case.
     */
    fun getCartId(): String? {
        val currentCart = cartLiveData.value
        if (currentCart != null) {
            val currentCartId = currentCart.cartId
            if (currentCartId != null && currentCartId.isNotEmpty()) {
                return cartLiveData.value?.cartId
            }
        }
        val dataLayer: ServiceDataLayerObject? = SessionManager.getInstance().serviceDataLayer.value
        val accountRef = dataLayer?.accountRef
        val context: Context = MainApplication.getInstance().applicationContext
        if (SharedPreferencesHelper.getString(context, "NativeCheckout", "accRefForCartId", null) == accountRef) {
            val storedContext: Context = MainApplication.getInstance().applicationContext
            val storedCartId = SharedPreferencesHelper.getString(storedContext, "NativeCheckout", "cartId", null)
            if (storedCartId != null && storedCartId.isNotEmpty()) {
                return storedCartId
            }
        }
        return null
    }

    /**
     * Signed-in users send no cart id on add and sync requests.
     */
    fun getGuestCartId(): String? {
        return if (loginUserHelper.isLoggedIn()) null else getCartId()
    }

    /**
     * The order summary sheet's rows, in checkoutdelivery.OrderSummaryAdapter's item types: a
     * product row (4) per bag item, free gifts as 7, then the sub total (0), the promo saving (1)
     * while a claim code is applied, and the order total (2, calculateCartTotal(deliveryCharge,
     * withSelectedDelivery)); amounts are written by orderSummaryMapprer. onlyInBag keeps only the
     * items that have a cart line. The bag screen's summary passes (false, false, null, its
     * formatter, true, false, null); the image and address arguments change no row here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getOrderSummaryItems(
        context: Context,
        onlyInBag: Boolean,
        includeProImage: Boolean,
        selectedAddressToken: String?,
        orderSummaryMapprer: PriceFormatter,
        showProductImage: Boolean,
        withSelectedDelivery: Boolean,
        deliveryCharge: BigDecimal?
    ): List<OrderSummaryItem> {
        val items = ArrayList<OrderSummaryItem>()
        // With onlyInBag, bag objects without a cart line are left out of the summary.
        val bagObjects = bagObjectsLiveData.value.orEmpty().filter { !onlyInBag || it.apiCartObj != null }
        for (bagObject in bagObjects) {
            val isFreeGift = bagObject.bagPageObj?.productType == ProductType.FREE_GIFT.value
            items.add(OrderSummaryItem(if (isFreeGift) 7 else 4, bagObject = bagObject))
        }
        // Without a cart only the product rows are returned, with no totals.
        val cart = cartLiveData.value ?: return items
        val formatter = orderSummaryMapprer
        // The sub total falls back to orderValue when the pre-discount value is missing.
        val subTotal = cart.preDiscountOrderValueExcludingShippingCost ?: cart.orderValue
        if (subTotal != null) {
            items.add(OrderSummaryItem(0, context.getString(StringResources.order_sub_total), formatter.formatAmount(subTotal, formatter.currencySymbol)))
        }
        val claimCode = cart.claimCodeName
        val saving = cart.discountedVsStandardPriceDifference
        // The saving row needs both a claim code and a difference; its amount is shown with a
        // leading minus.
        if (!claimCode.isNullOrEmpty() && saving != null) {
            items.add(OrderSummaryItem(1, claimCode, "-" + formatter.formatAmount(saving, formatter.currencySymbol)))
        }
        val total = calculateCartTotal(deliveryCharge, withSelectedDelivery)
        if (total != null) {
            items.add(OrderSummaryItem(2, context.getString(StringResources.order_total), formatter.formatAmount(total, formatter.currencySymbol)))
        }
        return items
    }

    /**
     * The delivery the cart has selected: click and collect, express, nominated day, or else
     * standard; null while no cart is held.
     */
    fun selectedDeliveryMethod(): SelectedDeliveryMethod? = cartLiveData.value?.let { CartService.toOrderSummary(it) }

    /**
     * Checks click and collect, then express, then nominated day, else standard; a missing charge
     * becomes zero. A nominated slot is picked by matching the nominated date.
     */
    internal fun deliveryMethodOf(cart: CheckoutCart): SelectedDeliveryMethod {
        val hps = cart.hpsDeliveryDetails
        val express = cart.expressDeliveryDetails
        val nominated = cart.nominatedDeliveryDetails
        return when {
            hps?.hpsDeliverySelected == true -> SelectedDeliveryMethod(
                DeliveryType.STANDARD,
                hps.hpsDeliveryCharge ?: BigDecimal.ZERO,
                isClickAndCollect = true,
                clickAndCollectDetails = hps,
                expressCollectDeliveryDetails = cart.expressCollectDeliveryDetails
            )
            express?.expressSelected == true ->
                SelectedDeliveryMethod(DeliveryType.EXPRESS, express.expressPandPCost ?: BigDecimal.ZERO)
            nominated?.nominatedDeliverySelected == true -> SelectedDeliveryMethod(
                DeliveryType.NOM,
                nominated.nominatedPandPCost ?: BigDecimal.ZERO,
                nominatedDay = cart.nominatedDaySlots?.firstOrNull { it.date == nominated.nominatedDate }
            )
            else -> SelectedDeliveryMethod(DeliveryType.STANDARD, cart.standardDeliveryDetails?.standardPandPCost ?: BigDecimal.ZERO)
        }
    }

    /**
     * Three modes: the total for the selected delivery, bag plus a given charge plus extras, or
     * the plain orderValue. Example: orderValue 40, charge 3.95 and no extras give 43.95.
     */
    fun calculateCartTotal(deliveryCharge: BigDecimal?, withSelectedDelivery: Boolean): BigDecimal? {
        val cart = cartLiveData.value
        var total: BigDecimal? = null
        if (withSelectedDelivery) {
            val selected: SelectedDeliveryMethod? = if (cart != null) {
                selectedDeliveryMethod()
            } else {
                null
            }
            // With no selected method, the total falls back to orderValue plus
            // totalDeliveryCharge, and needs both of them.
            if (cart != null && selected != null) {
                if (selected.isClickAndCollect) {
                    total = cart.hpsDeliveryDetails?.hpsOrderValue
                } else {
                    total = when (selected.deliveryModeCode) {
                        DeliveryType.EXPRESS -> cart.expressDeliveryDetails?.expressOrderValue
                        DeliveryType.NOM -> cart.nominatedDeliveryDetails?.nominatedOrderValue
                        else -> cart.standardDeliveryDetails?.standardOrderValue
                    }
                }
            } else {
                val bagTotal = cart?.orderValue
                val deliveryCost = cart?.totalDeliveryCharge
                if (bagTotal != null && deliveryCost != null) {
                    total = bagTotal.add(deliveryCost)
                }
            }
        } else if (deliveryCharge != null) {
            val bagTotal = cart?.orderValue
            val extraCharges = cart?.extraCharges ?: BigDecimal(0)
            if (bagTotal != null) {
                total = bagTotal.add(deliveryCharge).add(extraCharges)
            }
        } else {
            total = cartLiveData.value?.orderValue
        }
        return total
    }

    /**
     * For a cart, sums the line quantities (null as 0) without touching LiveData; for the local
     * bag, it reads the repository and publishes both counts.
     */
    fun getTotalQuantity(isCheckoutFlow: Boolean, checkoutData: CheckoutCart?): Int {
        return if (isCheckoutFlow) {
            val total = (checkoutData?.cartEntries ?: emptyList()).sumOf { it.quantity ?: 0 }
            countPositiveQuantityItems(checkoutData)
            total
        } else {
            LocalBagRepository.getTotalQuantityOfItemsInBag().also { totalQuantity ->
                quantityLiveData.value = totalQuantity
                uniqueQuantityLiveData.value = LocalBagRepository.getTotalUniqueQuantityOfItemsInBag()
            }
        }
    }

    fun fetchCart(callback: ResultCallback?, manualBagSync: Boolean) {
        if (CartResponseHelper.isMockEnvironment()) {
            val nativeCart = mockCartRepository.loadMockCart(CartOps)

            // Only in the mock environment with the toggle on and a manual sync does an extra
            // entry from the assets get appended and saved.
            if (AppConfig.toggleState == AppConfig.ToggleState.Yes && manualBagSync) {
                val inputStream = MainApplication.getInstance().applicationContext.assets
                    .open("mock/checkout_merge_cart_fake_item.json")
                val jsonString = String(inputStream.readBytes(), Charsets.UTF_8)

                val fakeItem = Gson().fromJson(jsonString, ApiCartEntry::class.java)

                nativeCart.cartEntries?.add(fakeItem)
                mockCartRepository.saveCart(nativeCart)
            }
            // The mock cart goes through the same onCartLoaded path as a remote one.
            onCartLoaded(nativeCart, callback, manualBagSync)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                FetchCartLambda(this@CartManager, callback, manualBagSync)()
            }
        }
    }

    /**
     * True when a cart id is stored with no account ref beside it while the user is signed in, so
     * a cart saved as a guest is still open; otherwise it returns mergeRequired.
     */
    fun hasActiveCart(): Boolean {
        val isLoggedIn = loginUserHelper.isLoggedIn()
        val context: Context = MainApplication.getInstance().applicationContext
        val storedCartId = SharedPreferencesHelper.getString(context, "NativeCheckout", "cartId", "")

        if ((storedCartId ?: "").isNotEmpty()) {
            val accountContext: Context = MainApplication.getInstance().applicationContext
            if (SharedPreferencesHelper.getString(accountContext, "NativeCheckout", "accRefForCartId", null) == null &&
                isLoggedIn
            ) {
                return true
            }
        }

        return mergeRequired
    }

    /**
     * Clears forceRefresh and publishes the list before the callback hears of it through
     * BagSyncNotifier on the main thread.
     */
    fun publishCartObjects(callback: ResultCallback?, bagObjects: List<BagObject>, showMessage: Boolean) {
        forceRefresh = false
        bagObjectsLiveData.value = bagObjects

        callback?.let {
            CoroutineScope(Dispatchers.Main).launch {
                BagSyncNotifier(showMessage, it, bagObjects).run()
            }
        }
    }

    /**
     * Clears the merge flag and stores the id. A manual sync maps the products again through
     * processCart; otherwise it publishes the cart, resets the timers and re-sends the bag objects
     * already held.
     */
    fun onCartLoaded(checkoutData: CheckoutCart, callback: ResultCallback?, manualBagSync: Boolean) {
        mergeRequired = false
        NativeCheckoutCache.saveCartId(checkoutData.cartId)

        if (manualBagSync) {
            processCart(checkoutData, callback, false)
        } else {
            setCart(checkoutData)
            lastSyncTime = 0L
            forceRefresh = false
            lastLoadTime = System.currentTimeMillis()

            publishCartObjects(callback, bagObjectsLiveData.value ?: emptyList(), false)
        }
    }

    companion object {
        fun countPositiveQuantityItems(checkoutData: CheckoutCart?): Int {
            val cartItems = checkoutData?.cartEntries ?: emptyList()
            // Lines with a null or zero quantity are not counted.
            return cartItems.count { item -> (item.quantity ?: 0) > 0 }
        }

        /**
         * Matches a local row to the first cart line whose key equals the row's seven-character
         * SKU, and returns null when there is none.
         */
        fun findCartEntry(item: BagItem, cartItems: List<ApiCartEntry>): ApiCartEntry? {
            return cartItems.firstOrNull { apiItem ->
                PaymentHelpers.cartEntryKey(apiItem) == item.sku7
            }
        }
    }
}
