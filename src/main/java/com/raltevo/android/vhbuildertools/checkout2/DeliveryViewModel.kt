/*
 * Drives the delivery step of checkout: it loads customer details, saved addresses, delivery
 * details, the express cut-off and the bag, lets the shopper choose home delivery or click and
 * collect, and writes that choice into the cart. Callback-based cart and account services are
 * wrapped by awaitCall into coroutines. The work runs on Dispatchers.IO, and the view model
 * reports back through LiveData: loading, navigation, continue and error events. Each start-up
 * load records its state under a CheckoutInitStep ordinal in multipleApiResults, so a later pass
 * repeats only the loads that have not succeeded. Most screen flags live in SavedStateHandle,
 * while one-off events are plain LiveData wrapped in Event.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apierror.ApiResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.address3.AddressBook
import com.raltevo.android.vhbuildertools.address5.AddressDetails2
import com.raltevo.android.vhbuildertools.address.AddressType
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.appconfig.CmsContentRepository
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.basket.BagProductRemoveObject
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.ClickToCollectRequest
import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest
import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectViewModel
import com.raltevo.android.vhbuildertools.clickandcollect.DeliveryMessages
import com.raltevo.android.vhbuildertools.collectionpoints.CollectionPointsRepository
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryOption
import com.raltevo.android.vhbuildertools.delivery4.DeliveryInfo
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import android.os.Bundle
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.addressapi.AddressApi
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.apiresults.MultipleApiViewModel
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoRequest
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoResponse
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.account.PAndPStatus
import com.raltevo.android.vhbuildertools.subscriptiontype.DeliverySubscriptionType
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.DeliveryInteractionEvent.DeliveryType as DeliveryMethod
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.customerdetails.CustomerDetailsService
import com.raltevo.android.vhbuildertools.paymentcard.DeliveryDetailsService
import com.raltevo.android.vhbuildertools.m70.PromotionDetailsClient
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.awaitResponse
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult

/** Runs a callback-based cart/service call; resumes with the success result, or null on error. */
internal suspend fun awaitCall(call: (ResultCallback) -> Unit): Any? =
    suspendCancellableCoroutine { cont ->
        call(object : ResultCallback {
            // The isActive check ignores a callback that arrives after the coroutine was cancelled
            // or already resumed, because resuming a continuation twice throws.
            override fun onSuccess(result: Any?) { if (cont.isActive) cont.resume(result) }
            // An error resumes with null and drops the code and message, so every caller in this
            // view model reads a null result as failure.
            override fun onError(code: Int, message: String) { if (cont.isActive) cont.resume(null) }
        })
    }

/** A cart callback reporting (error message or null, error code) to [onDone]. */
internal fun resultCallback(onDone: (String?, Int) -> Unit): ResultCallback =
    object : ResultCallback {
        // The success case reports a null message with code 0, and callers test errorMessage ==
        // null to detect success.
        override fun onSuccess(result: Any?) = onDone(null, 0)
        // The message and code are passed through unchanged, so a non-null message is the failure
        // signal.
        override fun onError(code: Int, message: String) = onDone(message, code)
    }

/**
 * Builds on MultipleApiViewModel, which supplies multipleApiResults and putResult; the steps below
 * use these as a status map keyed by CheckoutInitStep ordinals. The cart service and address book
 * are process-wide singletons, so cart state changed here is shared beyond this view model.
 */
class DeliveryViewModel(
    val abTestingService: ABTestingService,
    state: SavedStateHandle,
    internal val collectionPointsRepo: CollectionPointsRepository,
) : MultipleApiViewModel(state) {
    /**
     * Ordinals of these constants are the keys in multipleApiResults and the step ids in
     * ApiFailObject, so reordering or inserting constants changes which stored status each load
     * reads.
     */
    enum class CheckoutInitStep {
        INIT_FETCH_BAG,

        INIT_CUSTOMER_DETAILS,

        INIT_ADDRESS,

        SC_DELIVERY_ADDRESS,

        SC_SELECT_DELIVERY,

        SC_SELECT_CLICK_COLLECT,

        INIT_DELIVERY_DETAILS,

        INIT_EXPRESS_CUT_OFF,
    }

    /**
     * Snapshot of basketRepo.bagEntries(), taken when initFetchBag starts and again after its
     * fetch, and refreshed after a successful removal; it stays null until one of these runs.
     */
    var bagItems: ArrayList<ApiCartEntry>? = null

    /**
     * The first (message, code) failure seen during a retryAddItem pass. It is cleared when a pass
     * starts at index 0 and reported as the bag step's FAIL when the pass ends.
     */
    var pendingFailure: Pair<String, Int>? = null

    /**
     * The cart singleton is resolved once per view model; cartService below is only a getter alias
     * for it.
     */
    private val basketRepo: CartService = CartService.getInstance()
    private val cartService get() = basketRepo

    private val addressSource: AddressBook = AddressBook.getInstance()

    /**
     * Evaluated once at construction, so this instance does not see CMS content that changes
     * later; it is null when the CMS holds no delivery info.
     */
    private val checkoutConfig: DeliveryInfo? =
        CmsContentRepository.getInstance(CmsContentRepository.appContext).deliveryInfo?.deliveryInfo

    /**
     * Filled by handleStep from the cart's formatted address; backed by saved state, so it
     * survives process recreation.
     */
    val deliveryAddress: MutableLiveData<String> = state.getLiveData("deliveryAddress")

    /**
     * Defaults to true. markDeliverySelected sets it true again, and selectClickAndCollect sets it
     * false once a shop is chosen.
     */
    val isShowDeliveryAddress: MutableLiveData<Boolean> = state.getLiveData("isShowDeliveryAddress", true)

    val paymentBtnEnabled: MutableLiveData<Boolean> = state.getLiveData("paymentBtnEnabled", false)

    val checkoutTotalPrice: MutableLiveData<BigDecimal> = state.getLiveData("checkoutTotalPrice")

    /**
     * Plain LiveData rather than saved state, so it starts empty again after the view model is
     * recreated.
     */
    val searchText: MutableLiveData<String> = MutableLiveData("")

    /**
     * Set true by markDeliverySelected and applyDeliveryOption. handleStep checks it before
     * isClickAndCollect, so when both are true the home-delivery path runs.
     */
    val isDelivery: MutableLiveData<Boolean> = state.getLiveData("isDelivery", false)

    /**
     * Set true by selectClickAndCollect and posted false by applyDeliveryOption;
     * requestDeliveryUpdate skips the address update while it is true.
     */
    val isClickAndCollect: MutableLiveData<Boolean> = state.getLiveData("isClickAndCollect", false)

    /**
     * Holds selectedDeliveryOption and nominatedDay, which applyDeliveryOption writes and
     * updateDeliveryState reads to build its request.
     */
    @JvmField val deliverySummaryVm: DeliveryMessages = DeliveryMessages(state)

    /** The delivery options and instructions the delivery step shows (DeliveryInstructionsAction reads it before building its list). */
    val instructionsFactory: DeliveryMessages get() = deliverySummaryVm

    /**
     * Holds the chosen shop (selectedShopId, selectedAddress, mapDetailsShopName), the isExpress
     * flag and the navigation events used by the collection search.
     */
    @JvmField val deliverySubscriptionVm: ClickAndCollectViewModel = ClickAndCollectViewModel(state)

    val isErrorBoxVisible: MutableLiveData<Boolean> = state.getLiveData("isErrorBoxVisible", false)

    val isShowErrorNotification: MutableLiveData<Boolean> = state.getLiveData("isShowErrorNotification", false)

    /**
     * triggerNavigation posts to it; observers move to the next screen on a true event.
     */
    val nextStepEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Posted true when continue (step 1) may proceed, either after the cart update succeeds or
     * when the cart already holds the same choice.
     */
    val expressChoiceEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Wrapped in Event so each show or hide is delivered as a new value; some paths set it
     * directly and others post it from background threads.
     */
    val isLoading: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Used for the missing-address case and for a missing brand id when loading subscription info.
     */
    val deliveryErrorEvent: MutableLiveData<Event<SnackbarMessage>> = MutableLiveData()

    /**
     * Failure path of loadDeliverySubscriptionInfo; it is only posted through updateSubscription
     * when that load was visible.
     */
    val subscriptionInfoLive: MutableLiveData<Event<ApiFailObject>> = MutableLiveData()

    val paymentEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    val storeEvent: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * Set by initCheckoutSteps and posted null when that load fails. requestDeliveryUpdate uses it
     * as the address fallback, and the subscription checks read its pandp fields.
     */
    val customerDetailsLive: MutableLiveData<CustomerDetailsResponse> = MutableLiveData()

    /**
     * Set from the delivery-details load, and replaced by the result of a click-and-collect or
     * delivery-speed update when that result is a CheckoutDeliveryResponse. Its
     * standardDeliveryDate goes into every speed request.
     */
    val deliveryResponseLive: MutableLiveData<CheckoutDeliveryResponse> = MutableLiveData()

    val errorEvent: MutableLiveData<Event<SnackbarMessage>> = MutableLiveData()

    /**
     * Holds the subscription info response and the showLoading flag it was requested with; once
     * set, loadDeliverySubscriptionInfo re-posts it instead of fetching again.
     */
    val subscriptionSelection: MutableLiveData<Pair<DeliverySubscriptionInfoResponse, Boolean>> = MutableLiveData()

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Reports a subscription-info failure only when errVisible is true; otherwise the failure is
     * dropped without any event. The step id comes from PaymentViewModel2.PaymentStep rather than
     * CheckoutInitStep, and PaymentHelpers decides from the code whether it counts as
     * unauthorized.
     */
    private fun updateSubscription(
        errorMessage: String,
        errorCode: Int,
        errVisible: Boolean,
    ) {
        if (errVisible) {
            isLoading.postValue(Event(false))
            subscriptionInfoLive.postValue(
                Event(
                    ApiFailObject(
                        PaymentViewModel2.PaymentStep.DELIVERY_SUBSCRIPTION_INFO.ordinal,
                        errorMessage,
                        errorCode,
                        false,
                        PaymentHelpers.isUnauthorizedError(errorCode),
                    ),
                ),
            )
        }
    }

    /**
     * Forwards a collection-point search result to the click-and-collect model as a single
     * navigation event, first recording whether the search was location-based. lat and lng are
     * passed on as given and may be null.
     */
    fun onCollectionPointsLoaded(
        isLocationSearch: Boolean,
        lat: Double?,
        lng: Double?,
        resultFor: String,
        list: List<ParcelShop>,
    ) {
        val collect = deliverySubscriptionVm
        collect.useMyLocation = isLocationSearch
        collect.navigationEvents.postValue(
            Event(ClickAndCollectSearchResult(lat, lng, resultFor, list)),
        )
    }

    /** Converts a yyyy-MM-dd date to dd/MM/yyyy, keeping the input when it cannot be parsed. */
    fun formatExpiry(expiry: String): String =
        try {
            // Parses strictly as yyyy-MM-dd and rewrites as dd/MM/yyyy, so the day and year swap
            // ends; text in any other shape falls into the catch.
            LocalDate.parse(expiry, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                .format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        } catch (_: DateTimeParseException) {
            expiry
        }

    fun deliveryCompanyLabel(tns: Boolean): String {
        // Only for the brand key DAL with tns false is a trailing " Delivery" removed.
        // removeSuffix leaves the name unchanged when it lacks that suffix.
        if (!tns && BrandHelper.getCurrentBrandKey() == "DAL") {
            return BrandHelper.getBrandName().removeSuffix(" Delivery")
        }
        return BrandHelper.getBrandName()
    }

    /**
     * Passes tns = true, so this always returns the full brand name.
     */
    fun getDeliveryTitle(): String = deliveryCompanyLabel(true)

    /**
     * Active means the status is anything other than NOT_TAKEN and PaymentHelpers.isExpired does
     * not report the end date as past. isSubscriptionNeeded uses isExpiredStatus instead.
     */
    fun hasActiveSubscription(customerDetailsResponse: CustomerDetailsResponse): Boolean =
        customerDetailsResponse.pandpStatusCode != PAndPStatus.NOT_TAKEN.name &&
            !PaymentHelpers.isExpired(customerDetailsResponse.pandpEndDate)

    /**
     * Shows loading, then for home delivery makes sure the cart has a delivery address before
     * continuing to handleStep. When the cart has none, or forceUpdate is set, it sends the
     * selected address-book entry; failing that, the customer's account address; failing both, it
     * logs a non-fatal error and shows an address-required message. Click and collect, or a cart
     * that already has an address, goes straight to handleStep.
     */
    fun requestDeliveryUpdate(
        selectStep: Int,
        refreshAddress: Boolean = false,
        forceUpdate: Boolean = false,
    ) {
        val loading = isLoading
        // setValue, so this method must be called on the main thread.
        loading.value = Event(true)

        if (isClickAndCollect.value != true) {
            val cartService = basketRepo
            if (!cartService.hasDeliveryAddress() || forceUpdate) {
                val customer = customerDetailsLive.value
                val selected = addressSource.selectedAddress
                // Without a cart id the request is built with an empty id rather than being
                // skipped.
                val cartId = cartService.getCartId() ?: ""

                if (selected != null) {
                    val request =
                        AddressApi.buildUpdateRequest(
                            cartId,
                            selected.id,
                            selected.recipient,
                            selected.address.getAddressDetails(),
                        )
                    viewModelScope.launch(Dispatchers.IO) {
                        // Any non-null callback result counts as success; the updated cart is not
                        // read here.
                        val updated = awaitCall { basketRepo.updateDeliveryAddress(request, it) } != null
                        // handleStep sets LiveData values directly, so it has to run on the main
                        // thread; on failure only the loader is hidden and no error is shown.
                        withContext(Dispatchers.Main) {
                            if (updated) handleStep(selectStep, refreshAddress) else isLoading.value = Event(false)
                        }
                    }
                    return
                }

                if (customer != null) {
                    // Without a selected address, the account address of the customer is used.
                    val fullName = AddressApi.buildFullName(customer.firstName, customer.lastName)
                    val address = customer.accountAddress
                    val details =
                        AddressDetails2(
                            flatId = address.flatNumber,
                            houseNo = address.houseNumberAndSuffix,
                            houseName = address.houseName,
                            addressLine1 = address.addressLine1,
                            addressLine2 = address.addressLine2,
                            addressLine3 = address.addressLine3,
                            town = address.town,
                            county = address.county,
                            postCode = address.postcode,
                            countryIso = address.isoCountryCode,
                            addressType = AddressType.ACCOUNT.value,
                            isTPA = false,
                            isDefaultDeliveryAddress = false,
                        )
                    // The account address goes out with the id "-1" and the type ACCOUNT instead
                    // of an address-book id.
                    val request = AddressApi.buildUpdateRequest(cartId, "-1", fullName, details)
                    viewModelScope.launch(Dispatchers.IO) {
                        val updated = awaitCall { basketRepo.updateDeliveryAddress(request, it) } != null
                        withContext(Dispatchers.Main) {
                            if (updated) handleStep(selectStep, refreshAddress) else isLoading.value = Event(false)
                        }
                    }
                    return
                }

                // This point is reached only when the cart needs an address and neither a selected
                // address nor customer details exist; handleStep is not called.
                val reason = "scUpdateDeliveryAddress missing selected delivery address: " + ErrorReporter.describeDevice()
                ErrorReporter.logNonFatal("native_checkout_delivery_error", "Error", Exception(reason))
                loading.postValue(Event(false))
                deliveryErrorEvent.postValue(
                    Event(
                        SnackbarMessage(
                            StringResource(StringResources.delivery_address_required),
                            ErrorCode.GENERAL_ERROR.code,
                        ),
                    ),
                )
                return
            }
        }
        handleStep(selectStep, refreshAddress)
    }

    /**
     * The analytics event fires only when switching from another mode, so repeated calls while
     * delivery is already chosen log nothing.
     */
    fun markDeliverySelected() {
        if (isDelivery.value != true) {
            val tracker = FirebaseEventTracker.getInstance()
            val deliveryMethod = DeliveryMethod.DELIVERY_METHOD_DELIVERY.value
            val params = Bundle()
            params.putString("label", deliveryMethod)
            tracker.firebaseAnalytics?.logEvent("select_shipping_method", params)
        }
        isDelivery.value = true
        isShowDeliveryAddress.value = true
    }

    /**
     * Hides loading, refreshes the shown address when asked, then settles the mode. Step 0 decides
     * between home delivery and collection from the cart's saved state. Other steps, and step 0
     * when the cart leaves the choice open, continue to updateDeliveryState for delivery or
     * selectDeliveryType for collection.
     */
    fun handleStep(step: Int, didUpdateAddressOrDelivery: Boolean) {
        isLoading.value = Event(false)
        val cartService = basketRepo

        if (didUpdateAddressOrDelivery) {
            // formattedDeliveryAddress(false) is read from the cart after the address update has
            // completed.
            deliveryAddress.value = cartService.formattedDeliveryAddress(false)
        }

        if (step == 0) {
            // The label lets return@selection leave only this block and fall through to the mode
            // dispatch below, while a plain return ends handleStep.
            run selection@{
                val cart = cartService.cartLiveData.value
                val collect = deliverySubscriptionVm
                // Express collect applies only when a shop is chosen and the cart marks express
                // collect as both selected and available.
                val useExpressCollect =
                    collect.selectedShopId != null &&
                        cart?.expressCollectDeliveryDetails?.expressCollectSelected == true &&
                        cart?.expressCollectDeliveryDetails?.expressCollectAvailable == true

                // Outside click-and-collect mode the cart decides; a shopper already in that mode
                // goes straight to the collection branch below.
                if (isClickAndCollect.value != true) {
                    val collectSelected =
                        cart?.hpsDeliveryDetails?.hpsDeliverySelected == true &&
                            cart?.hpsDeliveryDetails?.hpsAvailable == true

                    // Neither HPS collection nor express collect is active in the cart, so home
                    // delivery is chosen and isDelivery becomes true at once.
                    if (!collectSelected && !useExpressCollect) {
                        markDeliverySelected()
                        // With no cart the block exits, and because isDelivery is now true the
                        // dispatch below runs updateDeliveryState(0).
                        if (cart == null) return@selection

                        // The saved home delivery option is kept unless a collection option or
                        // unlimited express delivery applies instead.
                        val keepSavedOption =
                            cart.nominatedDeliveryDetails?.nominatedDeliverySelected == true ||
                                cart.expressDeliveryDetails?.expressSelected == true ||
                                (
                                    cart.expressCollectDeliveryDetails?.expressCollectSelected != true &&
                                        cart.hpsDeliveryDetails?.hpsDeliverySelected != true &&
                                        !isExpressSelected()
                                )
                        if (!keepSavedOption) return@selection

                        // With no delivery method on the cart, standard delivery is applied.
                        val savedType = cartService.selectedDeliveryMethod()?.deliveryModeCode ?: DeliveryType.STANDARD
                        applyDeliveryOption(savedType.name, cart)
                        // applyDeliveryOption already triggers navigation, so the dispatch below
                        // must not run again.
                        return
                    }
                }

                // Reached in click-and-collect mode, or when the cart has HPS or express collect
                // selected.
                if (useExpressCollect) {
                    collect.isExpress.value = true
                }
                selectClickAndCollect()
                collect.onCollectSelected()
                triggerNavigation()
                // Returns so that selectDeliveryType is not also called for step 0.
                return
            }
        }

        // Delivery is checked first; when neither flag is true, nothing is sent.
        if (isDelivery.value == true) {
            updateDeliveryState(step)
        } else if (isClickAndCollect.value == true) {
            selectDeliveryType(step, null, null)
        }
    }

    /**
     * Returns the first cart entry flagged isUnlimitedDelivery, or null when there is no cart, no
     * entries or no such entry.
     */
    fun findSelectedCollectionItem(): ApiCartEntry? =
        basketRepo.cartLiveData.value?.cartEntries?.firstOrNull { it.isUnlimitedDelivery }

    /**
     * Reuses a cached response when one exists. Otherwise it builds a request from the brand id,
     * the subscription product codes in the cart, the request type and the reformatted end date,
     * then fetches on IO. showLoading decides whether the loader and any error are shown.
     */
    fun loadDeliverySubscriptionInfo(showLoading: Boolean) {
        val selection = subscriptionSelection
        val payload = selection.value?.first

        if (payload != null) {
            // Re-posting the cached pair with the new flag lets observers react again without a
            // network call; setValue requires the main thread.
            selection.value = Pair(payload, showLoading)
            return
        }

        val websiteId = BrandHelper.getBrandId()
        val statusText = customerDetailsLive.value?.pandpStatusCode
        val expiryText = customerDetailsLive.value?.pandpEndDate

        // Example: status NOT_TAKEN gives NONDS. Any other status, including null, gives DS unless
        // PaymentHelpers.isExpiredStatus reports it expired, which gives NONDS.
        val requestType =
            if (statusText != "NOT_TAKEN") {
                if (!PaymentHelpers.isExpiredStatus(statusText, expiryText)) {
                    DeliverySubscriptionType.DS
                } else {
                    DeliverySubscriptionType.NONDS
                }
            } else {
                DeliverySubscriptionType.NONDS
            }

        val productCodes = basketRepo.subscriptionProductCodes()

        if (!websiteId.isNullOrEmpty()) {
            if (showLoading) {
                isLoading.postValue(Event(true))
            }

            val subscriptionRequest =
                DeliverySubscriptionInfoRequest(
                    websiteId,
                    productCodes,
                    requestType.name,
                    if (!expiryText.isNullOrEmpty()) formatExpiry(expiryText) else null,
                )

            viewModelScope.launch(Dispatchers.IO) {
                // runCatching turns a thrown call into null, and body() is null for an
                // unsuccessful response, so both reach the failure branch.
                val response = runCatching { PromotionDetailsClient.create().service.deliveryInformation(subscriptionRequest).awaitResponse().body() }.getOrNull()
                if (response != null) {
                    if (showLoading) isLoading.postValue(Event(false))
                    subscriptionSelection.postValue(response to showLoading)
                } else {
                    // updateSubscription only reports this when showLoading is true, so a silent
                    // load fails without any event.
                    updateSubscription(ErrorCode.GENERAL_ERROR.message, ErrorCode.GENERAL_ERROR.code, showLoading)
                }
            }
        } else {
            val reason = "get DeliverySubscriptionInfo - missing websiteIdentifier, " + ErrorReporter.describeDevice()
            ErrorReporter.logNonFatal("promo_details_service_error", "Error", Exception(reason))

            // Without a brand id no request is sent. The non-fatal log is always written, but the
            // message is shown only for a visible load.
            if (showLoading) {
                val errorCode = ErrorCode.GENERAL_ERROR
                deliveryErrorEvent.postValue(
                    Event(
                        SnackbarMessage(
                            StringResource(errorCode.message),
                            errorCode.code,
                        ),
                    ),
                )
            }
        }
    }

    /**
     * Starts each start-up load whose step has not succeeded. With forceRefresh false the stored
     * statuses are cleared first, so every load runs again; with true, steps already at SUCCESS
     * are skipped. The customer and address loads run here, and the other three are started with
     * forceRefresh = true so they record their status.
     */
    fun initCheckoutSteps(forceRefresh: Boolean) {
        val statuses = multipleApiResults
        if (!forceRefresh) statuses.clear()

        val customerStep = CheckoutInitStep.INIT_CUSTOMER_DETAILS
        if (statuses[customerStep.ordinal]?.status != ApiStatus.SUCCESS) {
            isLoading.value = Event(true)
            putResult(customerStep.ordinal, ApiResult(ApiStatus.IN_PROGRESS))
            viewModelScope.launch(Dispatchers.IO) {
                // The cast expects a CustomerDetailsResponse on success. Null from an error is
                // posted too, replacing earlier details, and records FAIL.
                val customerDetails = awaitCall { CustomerDetailsService.create(true).loadCustomerDetails(it, false) } as CustomerDetailsResponse?
                customerDetailsLive.postValue(customerDetails)
                putResult(
                    customerStep.ordinal,
                    ApiResult(if (customerDetails != null) ApiStatus.SUCCESS else ApiStatus.FAIL),
                )
            }
        }

        if (statuses[CheckoutInitStep.INIT_DELIVERY_DETAILS.ordinal]?.status != ApiStatus.SUCCESS) {
            initDeliveryDetails(true)
        }
        if (statuses[CheckoutInitStep.INIT_EXPRESS_CUT_OFF.ordinal]?.status != ApiStatus.SUCCESS) {
            initExpressCutOff(true)
        }

        val addrStep = CheckoutInitStep.INIT_ADDRESS
        if (statuses[addrStep.ordinal]?.status != ApiStatus.SUCCESS) {
            isLoading.value = Event(true)
            putResult(addrStep.ordinal, ApiResult(ApiStatus.IN_PROGRESS))
            viewModelScope.launch(Dispatchers.IO) {
                // Only whether the callback returned a non-null result is recorded.
                val loaded = awaitCall { addressSource.fetchAddresses(it, false) } != null
                putResult(addrStep.ordinal, ApiResult(if (loaded) ApiStatus.SUCCESS else ApiStatus.FAIL))
            }
        }

        if (statuses[CheckoutInitStep.INIT_FETCH_BAG.ordinal]?.status != ApiStatus.SUCCESS) {
            initFetchBag(true)
        }
    }

    /**
     * Skips the call while the step is already IN_PROGRESS, so repeated triggers do not start
     * parallel requests. Its status is written only when forceRefresh is true, which leaves a
     * stored FAIL or SUCCESS untouched on other calls.
     */
    fun initDeliveryDetails(forceRefresh: Boolean) {
        val step = CheckoutInitStep.INIT_DELIVERY_DETAILS
        if (multipleApiResults[step.ordinal]?.status != ApiStatus.IN_PROGRESS) {
            isLoading.value = Event(true)
            if (forceRefresh) putResult(step.ordinal, ApiResult(ApiStatus.IN_PROGRESS))

            viewModelScope.launch(Dispatchers.IO) {
                val response = (awaitCall { DeliveryDetailsService.create().fetchDeliveryDetails(it) } as ResponseBody?)
                    ?.let { Moshi.Builder().build().adapter(CheckoutDeliveryResponse::class.java).fromJson(it.string()) }
                // Posted even when null, which replaces any earlier response.
                deliveryResponseLive.postValue(response)
                if (forceRefresh) {
                    putResult(step.ordinal, ApiResult(if (response != null) ApiStatus.SUCCESS else ApiStatus.FAIL))
                }
            }
        }
    }

    fun initExpressCutOff(forceRefresh: Boolean) {
        // With the next-day-date flag off nothing is fetched, and the step is marked SUCCESS so
        // initCheckoutSteps does not keep retrying it.
        if (!RemoteConfigManager.remoteConfig.getBoolean("feature_next_day_delivery_date")) {
            if (forceRefresh) {
                putResult(CheckoutInitStep.INIT_EXPRESS_CUT_OFF.ordinal, ApiResult(ApiStatus.SUCCESS))
            }
            return
        }
        val step = CheckoutInitStep.INIT_EXPRESS_CUT_OFF
        if (multipleApiResults[step.ordinal]?.status != ApiStatus.IN_PROGRESS) {
            isLoading.value = Event(true)
            if (forceRefresh) putResult(step.ordinal, ApiResult(ApiStatus.IN_PROGRESS))

            viewModelScope.launch(Dispatchers.IO) {
                // Only success is recorded; the cut-off result itself is not stored in this view
                // model.
                val loaded = DeliveryDetailsService.create().let { svc ->
                    awaitCall { svc.callServiceWithEvent({ svc.service.getCutoff() }, it, "delivery_details_call", "delivery_details_service_error") }
                } != null
                if (forceRefresh) {
                    putResult(step.ordinal, ApiResult(if (loaded) ApiStatus.SUCCESS else ApiStatus.FAIL))
                }
            }
        }
    }

    /**
     * Runs only while the delivery-details step is not IN_PROGRESS. When forced and a non-empty
     * cart is already loaded, it marks the bag step SUCCESS without a network call; otherwise it
     * fetches the cart and records SUCCESS or FAIL only when forced.
     */
    fun initFetchBag(forceRefresh: Boolean) {
        if (multipleApiResults[CheckoutInitStep.INIT_DELIVERY_DETAILS.ordinal]?.status != ApiStatus.IN_PROGRESS) {
            val cartService = basketRepo
            // Taken before any fetch, so bagItems reflects the current cart even on the
            // early-return path.
            bagItems = cartService.bagEntries()

            if (forceRefresh && cartService.cartLiveData.value != null) {
                val cart = cartService.cartLiveData.value
                // An empty or missing entry list falls through to a fresh fetch.
                if (cart != null && !cart.cartEntries.isNullOrEmpty()) {
                    putResult(CheckoutInitStep.INIT_FETCH_BAG.ordinal, ApiResult(ApiStatus.SUCCESS))
                    return
                }
            }

            isLoading.value = Event(true)
            if (forceRefresh) {
                putResult(CheckoutInitStep.INIT_FETCH_BAG.ordinal, ApiResult(ApiStatus.IN_PROGRESS))
            }

            viewModelScope.launch(Dispatchers.IO) {
                val cart = awaitCall { basketRepo.fetchCart(it, false) } as CheckoutCart?
                bagItems = basketRepo.bagEntries()
                if (forceRefresh) {
                    putResult(
                        CheckoutInitStep.INIT_FETCH_BAG.ordinal,
                        ApiResult(if (cart != null) ApiStatus.SUCCESS else ApiStatus.FAIL),
                    )
                }
            }
        }
    }

    /** Posts a reset followed by a new navigation event. */
    fun triggerNavigation() {
        // Each call posts new Event objects, so observers that consume an Event once still react
        // when navigation is triggered again.
        val event = nextStepEvent
        event.postValue(Event(false))
        event.postValue(Event(true))
    }

    /**
     * True when the customer holds a subscription whose status is not NOT_TAKEN and is not expired
     * per isExpiredStatus. It is also true when any cart entry is flagged isUnlimitedDelivery,
     * even for a null customer.
     */
    fun isSubscriptionNeeded(customerDetails: CustomerDetailsResponse?): Boolean {
        if (customerDetails != null &&
            customerDetails.pandpStatusCode != PAndPStatus.NOT_TAKEN.name &&
            !PaymentHelpers.isExpiredStatus(customerDetails.pandpStatusCode, customerDetails.pandpEndDate)
        ) {
            return true
        }
        return findSelectedCollectionItem() != null
    }

    /**
     * Both flags must be on. The remote config check is evaluated first, so the A/B lookup runs
     * only when it is true; runBlocking then blocks the calling thread until the flag resolves,
     * and a null flag counts as off.
     */
    fun isUnlimitedBannerEnabled(): Boolean =
        RemoteConfigManager.remoteConfig.getBoolean("feature_checkout_unlimited_delivery_banner") &&
            runBlocking { abTestingService.getFlagValue("feature_checkout_unlimited_delivery_banner", false) == true }

    /**
     * Logs shipping info only when the cart has a delivery method; a null total is logged as zero.
     */
    fun trackDeliveryCheckout() {
        val cartService = basketRepo
        val cartValue = cartService.calculateCartTotal(null, true) ?: BigDecimal.ZERO
        val delivery = cartService.selectedDeliveryMethod()
        if (delivery != null) {
            FirebaseEventTracker.getInstance().logAddShippingInfo(
                cartService.bagObjectsLiveData.value,
                cartValue,
                delivery,
            )
        }
    }

    /**
     * All three must hold: the banner flags, a needed subscription, and express available at the
     * cart's address. The blocking flag lookup is evaluated first.
     */
    fun isExpressSelected(): Boolean =
        isUnlimitedBannerEnabled() &&
            isSubscriptionNeeded(customerDetailsLive.value) &&
            basketRepo.cartLiveData.value?.expressDeliveryDetails?.expressAvailableAtAddress == true

    /**
     * Matches the mode name as a string: EXPRESS and NOM get their own options, and any other name
     * becomes standard. Each cost falls back to zero when the cart lacks that detail. The mode
     * flags are posted, so they change after this returns, while selectedDeliveryOption is set at
     * once.
     */
    fun applyDeliveryOption(
        optionName: String,
        cart: CheckoutCart,
    ) {
        isDelivery.postValue(true)
        val summary = deliverySummaryVm

        when (optionName) {
            "EXPRESS" ->
                summary.selectedDeliveryOption =
                    SelectedDeliveryOption(
                        DeliveryType.EXPRESS,
                        cart.expressDeliveryDetails?.expressPandPCost ?: BigDecimal.ZERO,
                    )

            "NOM" -> {
                // The cart's nominated date is kept only when CartService confirms it is among the
                // cart's day slots; otherwise the slot carries a null date.
                val windowOrNull =
                    if (CartService.isNominatedDateAvailable(cart.nominatedDeliveryDetails?.nominatedDate, cart.nominatedDaySlots)) {
                        cart.nominatedDeliveryDetails?.nominatedDate
                    } else {
                        null
                    }
                // AM and PM map directly, and any other value, including null, maps to NO.
                val periodName =
                    when (cart.nominatedDeliveryDetails?.nominatedTimeOfDay) {
                        "AM" -> CheckoutCart.ServicePeriod.AM
                        "PM" -> CheckoutCart.ServicePeriod.PM
                        else -> CheckoutCart.ServicePeriod.NO
                    }
                val window =
                    CheckoutCart.NominatedDaySlot(
                        windowOrNull,
                        periodName,
                        cart.nominatedDeliveryDetails?.nominatedAvailableAtAddress,
                    )
                // setValue, so this must run on the main thread.
                summary.nominatedDay.value = window
                summary.selectedDeliveryOption =
                    SelectedDeliveryOption(
                        DeliveryType.NOM,
                        cart.nominatedDeliveryDetails?.nominatedOrderValue ?: BigDecimal.ZERO,
                        window,
                    )
            }

            else ->
                summary.selectedDeliveryOption =
                    SelectedDeliveryOption(
                        DeliveryType.STANDARD,
                        cart.standardDeliveryDetails?.standardPandPCost ?: BigDecimal.ZERO,
                    )
        }

        isClickAndCollect.postValue(false)
        triggerNavigation()
    }

    fun removeBagItem(
        itemToBeRemoved: ApiCartEntry,
        deliverySubscriptionResponse: DeliverySubscriptionInfoResponse?,
    ) {
        // Read before the call because the cart changes afterwards; when the item was the only
        // entry, nothing is refreshed on success.
        val isSingleCartItem = basketRepo.cartLiveData.value?.cartEntries?.size == 1

        // Sends the entry's key and offer value through addSkuToBag; on success with other items
        // left, it refreshes bagItems and reloads subscription info with the loader shown.
        basketRepo.addSkuToBag(
            PaymentHelpers.cartEntryKey(itemToBeRemoved),
            itemToBeRemoved.bosOfferIntegerValue,
            resultCallback { errorMessage, _ ->
                if (errorMessage == null && !isSingleCartItem) {
                    bagItems = basketRepo.bagEntries()
                    loadDeliverySubscriptionInfo(true)
                }
            },
            true,
            false,
        )
    }

    /** Retries the bag updates one item at a time, keeping the first failure to report at the end. */
    fun retryAddItem(
        items: ArrayList<BagProductRemoveObject>,
        index: Int,
    ) {
        // Starting at index 0 clears the failure left from an earlier pass.
        if (index == 0) pendingFailure = null

        if (index < items.size) {
            val current = items[index]
            // Each item's callback starts the next item, so requests run one after another.
            // Example: with three items where the second and third fail, the second item's error
            // is kept and the third's is ignored.
            val onItemProcessed: (String?, Int) -> Unit = { errorMessage, errorCode ->
                if (errorMessage != null && pendingFailure == null) {
                    pendingFailure = errorMessage to errorCode
                }
                retryAddItem(items, index + 1)
            }
            basketRepo.addSkuToBag(
                current.sku7,
                current.bosOfferCode,
                resultCallback { errorMessage, errorCode -> onItemProcessed(errorMessage, errorCode) },
                true,
                false,
            )
        } else {
            // Past the last item, a stored failure is recorded as the bag step's FAIL. An empty
            // list goes straight here, records nothing and only reloads the bag.
            pendingFailure?.let { (msg, code) ->
                val step = CheckoutInitStep.INIT_FETCH_BAG
                val failure = ApiFailObject(step.ordinal, msg, code, true)
                putResult(step.ordinal, ApiResult(ApiStatus.FAIL, failure))
            }

            // initFetchBag(false) writes no status, so the FAIL above stays. viewModelScope runs
            // it on the main thread, where its setValue calls are allowed even if this callback
            // arrived on another thread.
            viewModelScope.launch { initFetchBag(false) }
        }
    }

    /**
     * Writes a click-and-collect choice to the cart and then either continues (step 1) or
     * navigates. Step 1 skips the request when the cart already holds the same shop and express
     * setting. The request comes from parcelShopRequestData when given, otherwise from the shop
     * chosen in the click-and-collect model.
     */
    fun selectDeliveryType(
        step: Int,
        parcelShopRequestData: ClickToCollectRequest?,
        code: ResultCallback?,
    ) {
        val cartService = basketRepo
        val collect = deliverySubscriptionVm

        if (step == 1) {
            val current = cartService.selectedDeliveryMethod()
            // The same store and express option are already applied, so nothing is sent.
            if (current != null &&
                current.isClickAndCollect &&
                current.isExpressCollect() == collect.isExpress.value &&
                collect.selectedShopId != null
            ) {
                // Only an identical shop id skips the request; a different shop falls through and
                // is sent.
                if (current.clickAndCollectDetails?.parcelShopId == collect.selectedShopId) {
                    expressChoiceEvent.postValue(Event(true))
                    return
                }
            }
        }

        // setValue, so the caller must be on the main thread.
        isLoading.value = Event(true)

        val request =
            if (parcelShopRequestData != null) {
                parcelShopRequestData
            } else {
                val shop = collect.selectedAddress
                // addressLine1 may be null, while a missing line2 or postcode becomes an empty
                // string.
                val storeAddress = ClickToCollectRequest.ShippingAddress(addressLine1 = shop?.line1, addressLine2 = shop?.line2 ?: "", postcode = shop?.postcode ?: "")
                // A missing shop id or name is sent as an empty string and a missing express flag
                // as false.
                ClickToCollectRequest(
                    cartService.siteCode,
                    collect.selectedShopId ?: "",
                    collect.mapDetailsShopName.value ?: "",
                    storeAddress,
                    collect.isExpress.value ?: false,
                )
            }

        viewModelScope.launch(Dispatchers.IO) {
            val response = awaitCall { basketRepo.updateClickAndCollect(request, it) }
            isLoading.postValue(Event(false))
            // A failed update only hides the loader; no error event is posted from here.
            if (response != null) {
                (response as? CheckoutDeliveryResponse)?.let(deliveryResponseLive::postValue)
                // Continue (step 1) goes on to payment once the cart holds the shop.
                if (step == 1) expressChoiceEvent.postValue(Event(true)) else triggerNavigation()
            }
        }
    }

    /**
     * Writes the home-delivery speed to the cart. Index 0 sends EXPRESS or STANDARD based on
     * isExpressSelected with empty nominated fields. Other indexes send the option in
     * deliverySummaryVm, and only index 1 may skip the request or turns the loader on. Success
     * posts the response and either continues (index 1) or navigates.
     */
    fun updateDeliveryState(index: Int) {
        val loading = isLoading
        val deliveryResponse = deliveryResponseLive
        val summary = deliverySummaryVm
        val cartService = basketRepo

        if (index != 0) {
            if (index == 1) {
                val method = cartService.selectedDeliveryMethod()
                // The home delivery option and address are unchanged, so nothing is sent.
                if (method != null &&
                    !method.isClickAndCollect &&
                    summary.selectedDeliveryOption?.deliveryModeCode != null &&
                    cartService.selectedDeliveryMethod()?.deliveryModeCode != DeliveryType.NOM &&
                    cartService.selectedDeliveryMethod()?.deliveryModeCode == summary.selectedDeliveryOption?.deliveryModeCode
                ) {
                    val cartAddressId = cartService.cartLiveData.value?.standardDeliveryDate
                    if (cartAddressId == deliveryResponse.value?.standardDeliveryDate) {
                        expressChoiceEvent.postValue(Event(true))
                        return
                    }
                }
                loading.value = Event(true)
            }
        } else {
            loading.value = Event(true)
        }

        val request =
            if (index == 0) {
                val speed = if (isExpressSelected()) "EXPRESS" else "STANDARD"
                DeliverySpeedRequest(
                    speed,
                    "",
                    "",
                    cartService.siteCode,
                    deliveryResponse.value?.standardDeliveryDate,
                )
            } else {
                val selectedDelivery = summary.selectedDeliveryOption
                val deliveryModeCode = selectedDelivery?.deliveryModeCode?.name ?: ""
                // With no nominated slot the date is sent as an empty string.
                val nominatedDate = selectedDelivery?.nominatedDay?.date ?: ""
                val servicePeriod = selectedDelivery?.nominatedDay?.servicePeriod
                // Example: a PM slot sends PM, NO sends NA, and no slot sends an empty time.
                val timeOfDay =
                    when (servicePeriod) {
                        CheckoutCart.ServicePeriod.AM,
                        CheckoutCart.ServicePeriod.PM,
                        -> servicePeriod.name

                        CheckoutCart.ServicePeriod.NO -> "NA"

                        else -> ""
                    }
                DeliverySpeedRequest(
                    deliveryModeCode,
                    nominatedDate,
                    timeOfDay,
                    cartService.siteCode,
                    deliveryResponse.value?.standardDeliveryDate,
                )
            }

        // A nominated request without a date is not sent; the loader is hidden and nothing else
        // happens.
        if (request.deliveryModeCode == "NOM") {
            if (request.nominatedDate.isNullOrEmpty()) {
                loading.postValue(Event(false))
                return
            }
            // Copies the chosen slot into the summary's LiveData before sending, so the screen
            // shows it even if the update fails.
            summary.nominatedDay.value = summary.selectedDeliveryOption?.nominatedDay
        }

        viewModelScope.launch(Dispatchers.IO) {
            val response = awaitCall { basketRepo.updateDeliverySpeed(request, it) }
            isLoading.postValue(Event(false))
            // A failed update only hides the loader; no error event is posted from here.
            if (response != null) {
                (response as? CheckoutDeliveryResponse)?.let(deliveryResponseLive::postValue)
                // Continue (step 1) goes on to payment once the cart holds the choice.
                if (index == 1) expressChoiceEvent.postValue(Event(true)) else triggerNavigation()
            }
        }
    }

    /**
     * Logs the analytics event only when switching into click and collect, then sets the flag;
     * isDelivery is left as it was.
     */
    fun selectClickAndCollect() {
        if (isClickAndCollect.value != true) {
            val tracker = FirebaseEventTracker.getInstance()
            val deliveryMethod = DeliveryMethod.DELIVERY_METHOD_CC.value
            val params = Bundle()
            params.putString("label", deliveryMethod)
            tracker.firebaseAnalytics?.logEvent("select_shipping_method", params)
        }
        isClickAndCollect.value = true
        // The delivery address row is hidden only once a shop has been chosen.
        if (deliverySubscriptionVm.selectedShopId != null) {
            isShowDeliveryAddress.value = false
        }
    }
}
