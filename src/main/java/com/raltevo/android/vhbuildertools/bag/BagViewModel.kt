/*
 * Holds the bag screen's observable state as LiveData and turns user actions on bag items into
 * cart calls. Colour and size changes find the bag object by sku7, pick the variant now in the bag
 * and the wanted variant, and pass both to changeVariant together with a callback object. Quantity
 * changes go to the local bag repository when useRemoteBag is false. Otherwise they go to the mock
 * cart or a background coroutine. Each of these edits first posts processingState as Event(true)
 * and clears pendingItems. fetchItemsInOrder re-adds removed items one at a time, each result
 * starting the next, and reports once at the end.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponseEvent
import androidx.lifecycle.viewModelScope

import java.util.ArrayList

import kotlin.Pair
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistDataMarker

import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.appconfig.ContentDataModel
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.BagProductRemoveObject
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.cart.ConstantSuccessCallback
import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.customerdetails.CustomerDetailsService
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.dispatchers.AppDispatchers
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.cart.UpdateBagQuantityLambda
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService

/**
 * remoteConfigService is a plain constructor parameter, not a property; it is read only while
 * isTaggstarEnabled is initialised.
 */
class BagViewModel(
    val wishlistRepo: WishlistDataMarker,
    val cartRepository: CartService,
    val abTestingService: ABTestingService,
    val analyticsService: AnalyticsService,
    remoteConfigService: RemoteConfigService,
    val dispatchers: AppDispatchers
) : ViewModel() {
    val loadingState = MutableLiveData(false)
    /**
     * Cleared by setSubmitting(true), so a banner from an earlier attempt does not stay on screen
     * during a new submission.
     */
    val errorEvent = MutableLiveData<ContentDataModel.PromoBanner2?>()
    val promoCodeValid = MutableLiveData(false)
    val isDialogOpen = MutableLiveData(false)
    // Set once neither the bag nor the recently viewed list holds products (FragmentAction).
    var bagEmpty = false
    // The save-to-wishlist dialog's event; BooleanCallback posts false once the choice is handled.
    val wishlistDialogEvent = MutableLiveData<Event<Boolean>>()
    val isAuthenticated = MutableLiveData(false)

    val bagItemsLiveData = MutableLiveData<String?>()

    val shouldShowSpinner = MutableLiveData<Event<Boolean>?>()

    val promoMessage = MutableLiveData<Event<PromoCodeRequest>?>()

    val stockStatus = MutableLiveData<Event<PromoCodeErrorEvent>?>()

    val sizeOptions = MutableLiveData<String?>()
    val errorMessageForPromo = MutableLiveData<Event<PromotionDescriptionResponseEvent>?>()

    val selectedSize = MutableLiveData("")
    val selectedColour = MutableLiveData("")
    val processingState = MutableLiveData<Event<Boolean>?>()

    val resultState = MutableLiveData<Event<ApiFailObject>?>()
    val isSubmitting = MutableLiveData(false)
    @JvmField val isPromoApplied = MutableLiveData(false)
    @JvmField val isRemovalPending = MutableLiveData(false)
    // Which part of the empty-bag carousel footer to show (ProductLoadCallback).
    val showProductsLayout = MutableLiveData(false)
    val showErrorLayout = MutableLiveData(false)

    var changedItem: LegacyBagPageObject? = null
    val couponLiveData = MutableLiveData<Event<ErrorCode>?>()

    var pendingRequest: CustomerDetailsResponse? = null
    /**
     * Chooses between the local and the remote bag. It is passed on as shouldRefresh to
     * changeVariant and used as the remote flag in checkStock.
     */
    var useRemoteBag = false
    var isDeleteBagItems = false
    var pendingItems: ArrayList<BagProductRemoveObject>? = null
    var promoCodeRequest: PromoCodeRequest? = null
    /**
     * fetchItemsInOrder resets this to false once it has walked the whole list.
     */
    var isFetching = false
    /**
     * The last non-null message and code pair returned while re-adding items. It is cleared when a
     * walk starts at index 0 and posted to resultState when the walk ends.
     */
    var initialBagInfo: Pair<String, Int>? = null

    // Taggstar needs both the remote config switch and the A/B test flag
    val isTaggstarEnabled: Boolean = if (remoteConfigService.getBoolean("feature_taggstar")) {
        // runBlocking holds the constructing thread until the A/B flag returns. This happens only
        // when the remote config switch is on; otherwise the flag is never queried.
        runBlocking(EmptyCoroutineContext) {
            abTestingService.getFlagValue(
                "feature_taggstar",
                false
            )
        } as Boolean
    } else false

    /**
     * public methods
     **/
    fun refreshBag(onComplete: () -> Unit) {
        // The spinner event is posted before the request starts. TokenFetchCallback gets this
        // ViewModel and onComplete so it can finish the refresh.
        processingState.value = Event(true)
        CustomerDetailsService.create(true)
            .loadCustomerDetails(TokenFetchCallback(this, onComplete), false)
    }

    fun setSubmitting(isSubmitting: Boolean) {
        this.isSubmitting.value = isSubmitting
        // Only the start of a submission clears errorEvent. Setting false leaves any error in
        // place.
        if (isSubmitting) errorEvent.value = null
    }

    fun applyPromoCode(
        claimCodeName: String,
        promoCodeRequest: PromoCodeRequest,
        fromSuccess: Boolean,
        apply: Boolean
    ) {
        // Running in viewModelScope on the io dispatcher means the promo work is cancelled when
        // the ViewModel is cleared. applyPromoCoroutine gets this ViewModel so it can post its
        // results.
        viewModelScope.launch(dispatchers.io) {
            applyPromoCoroutine(claimCodeName, this@BagViewModel, apply, promoCodeRequest, fromSuccess)
        }
    }

    fun changeColour(
        itemChanged: LegacyBagPageObject,
        newColour: String,
        view: FragmentActivity
    ) {
        // Picking the same colour returns before any state changes, so no spinner is shown.
        if (itemChanged.colour == newColour) return

        this@BagViewModel.apply {
            processingState.value = Event(true)
            pendingItems = null
            val checkoutManager = CartService.getInstance()
            val sku = itemChanged.sku7
            val callback = ColourChangeCallback(this@BagViewModel, itemChanged, newColour)

            val shouldRefresh = useRemoteBag

            val bagObjectList = checkoutManager.bagObjectsLiveData.value
            // Null when the list is missing or has no item with this sku7. Then both variants are
            // null, and changeVariant receives nulls throughout.
            val bagObjectFound = bagObjectList?.find { it.sku7 == sku }

            // Variant currently in the bag
            val oldVariant = bagObjectFound?.let { bagObject ->
                bagObject.productDetailsObject?.variants?.find {
                    // The current variant must match both the size and the colour recorded on the
                    // bag page object.
                    it.size == bagObject.bagPageObj?.size && it.colour == bagObject.bagPageObj?.colour
                }
            }

            // Same size in the requested colour
            val newVariant = bagObjectFound?.let { bagObject ->
                bagObject.productDetailsObject?.variants?.find {
                    it.size == bagObject.bagPageObj?.size && it.colour == newColour
                }
            }

            // This uses the CartService singleton, while changeSize uses the injected
            // cartRepository.
            checkoutManager.changeVariant(bagObjectFound, oldVariant, newVariant, callback, shouldRefresh, view)
        }
    }

    fun checkStock(itemChanged: LegacyBagPageObject, result: ((Boolean) -> Unit)?) {
        processingState.value = Event(true)
        pendingItems = null
        val offerNumber =
            PaymentHelpers.parseIntOrZero(itemChanged.offerNumber)
        val sku = itemChanged.sku7

        // The stock check re-adds the sku with its parsed offer number. ItemDeleteCallback gets
        // the caller's result lambda, this ViewModel and the item.
        cartRepository.addSkuToBag(
            sku,
            offerNumber,
            ItemDeleteCallback(result, this, itemChanged, offerNumber),
            useRemoteBag,
            false
        )
    }

    fun changeQuantity(newValue: Int, itemChanged: LegacyBagPageObject) {
        this@BagViewModel.apply {
            processingState.value = Event(true)
            pendingItems = null
            val checkoutManager = CartService.getInstance()
            val sku = itemChanged.sku7
            val callback = QuantityChangeCallback(this@BagViewModel, itemChanged, newValue)

            val shouldRefresh = useRemoteBag

            val bagObjectList = checkoutManager.bagObjectsLiveData.value
            // The list is copied into a new ArrayList before searching; a null list searches an
            // empty one.
            val bagObjectFound = ArrayList(bagObjectList ?: emptyList()).find { it.sku7 == sku }

            // A missing item is reported as GENERAL_ERROR through the same callback, so the screen
            // takes its normal failure path.
            if (bagObjectFound == null) {
                callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                return
            }

            // Without the remote bag the quantity is stored locally
            if (!shouldRefresh) {
                // Local path: the quantity is stored first, then the bag items are reloaded.
                // ConstantSuccessCallback wraps callback for that reload. fetchCart is called
                // without a callback.
                LocalBagRepository.setQuantityOfProduct(sku, newValue)
                val bosCallback = ConstantSuccessCallback(callback, sku)
                checkoutManager.loadBagItems(bosCallback, false)
                checkoutManager.fetchCart(null, false)
            }
            else {

                // In the mock environment the existing checkout line is removed from the mock cart
                // before updateQuantity applies the new value, and this happens only when a cart
                // is loaded.
                if (CartResponseHelper.isMockEnvironment()) {
                    val cart = checkoutManager.cartLiveData.value
                    if (cart != null) {
                        val productSku = bagObjectFound.sku7
                        val offerNumber =
                            PaymentHelpers.parseIntOrZero(
                                bagObjectFound.productDetailsObject?.offerNumber
                            )
                        val checkoutLine = checkoutManager.buildCheckoutLine(productSku, offerNumber, newValue)
                        checkoutManager.mockCartRepository.removeFromCart(cart, checkoutLine)
                        checkoutManager.updateQuantity(bagObjectFound, newValue, cart, callback)
                    }
                } else {
                    // This scope is a new CoroutineScope, not viewModelScope. Clearing the
                    // ViewModel therefore does not cancel the quantity update.
                    CoroutineScope(Dispatchers.IO).launch {
                        UpdateBagQuantityLambda(checkoutManager, bagObjectFound, newValue, callback)(this)
                    }
                }

            }
        }
    }

    fun changeSize(
        itemChanged: LegacyBagPageObject,
        newSize: String,
        view: FragmentActivity
    ) {
        // Picking the same size returns before any state changes.
        if (itemChanged.size == newSize) return

        this@BagViewModel.apply {
            processingState.value = Event(true)
            pendingItems = null
            val sku = itemChanged.sku7
            val callback = SizeChangeCallback(this@BagViewModel, itemChanged, newSize)

            val shouldRefresh = useRemoteBag

            val bagObjectList = cartRepository.bagObjectsLiveData.value
            val bagObjectFound = bagObjectList?.find { it.sku7 == sku }

            // Variant currently in the bag
            val oldVariant = bagObjectFound?.let { bagObject ->
                bagObject.productDetailsObject?.variants?.find {
                    it.size == bagObject.bagPageObj?.size && it.colour == bagObject.bagPageObj?.colour
                }
            }

            // Same colour in the requested size
            val newVariant = bagObjectFound?.let { bagObject ->
                bagObject.productDetailsObject?.variants?.find {
                    // The new variant keeps the bag item's colour and takes the requested size.
                    it.size == newSize && it.colour == bagObject.bagPageObj?.colour
                }
            }

            cartRepository.changeVariant(bagObjectFound, oldVariant, newVariant, callback, shouldRefresh, view)
        }
    }

    fun fetchItemsInOrder(
        array: ArrayList<BagProductRemoveObject>,
        result: ArrayList<Any?>,
        index: Int,
        callback: (Event<ArrayList<Any?>>?) -> Unit
    ) {
        // Index 0 marks a new walk, so a message left from an earlier walk is dropped.
        if (index == 0) initialBagInfo = null

        // With two items, index 0 calls addSkuToBag, whose onSuccess calls index 1, whose
        // onSuccess calls index 2, which reaches the else branch. result is passed through
        // unchanged.
        if (index < array.size) {
            val item = array[index]
            // Each result starts the next index, so the removal list is walked in order; a null
            // result leaves the previous message (initialBagInfo) in place.
            val onSuccess: (Pair<String?, Int>?) -> Unit = { pair ->
                @Suppress("UNCHECKED_CAST")
                if (pair != null) initialBagInfo = pair as Pair<String, Int>
                fetchItemsInOrder(array, result, index + 1, callback)
            }
            val sku = item.sku7
            val offerCode = item.bosOfferCode
            val bosCallback = RemoveFromBagCallback(onSuccess, item)

            // The remote flag is always true here, whatever useRemoteBag holds.
            cartRepository.addSkuToBag(sku, offerCode, bosCallback, true, false)
        } else {
            // Only the last non-null pair is reported, tagged with the INIT_FETCH_BAG step
            // ordinal.
            initialBagInfo?.let {
                val (message, code) = it
                resultState.postValue(
                    Event(
                        ApiFailObject(
                            DeliveryViewModel.CheckoutInitStep.INIT_FETCH_BAG.ordinal,
                            message,
                            code,
                            true
                        )
                    )
                )
            }
            isFetching = false
            // postValue is used because bag callbacks may arrive off the main thread.
            processingState.postValue(Event(false))
            // The final callback is launched in viewModelScope, so it does not run if the
            // ViewModel has already been cleared.
            viewModelScope.launch {
                callback(Event(result))
            }
        }
    }

}
