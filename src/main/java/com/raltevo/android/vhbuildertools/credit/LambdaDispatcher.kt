/*
 * Implements one callable object whose integer kind picks the job it does with one argument and
 * two values fixed when it is built. Each call reads the kind, casts the argument and the two
 * values to the types that job needs, then tracks analytics, updates view-model state, navigates,
 * starts activities or hands work to another callback or helper. Most kinds return Unit, kind 9
 * returns a Boolean, and kinds 8, 14, 16, 18 and 21 return whatever their helper returns. The
 * object keeps no state between calls, so the same instance can be invoked any number of times.
 */
package com.raltevo.android.vhbuildertools.credit

import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.LocationRequest
import com.raltevo.android.vhbuildertools.init.VisitorFlagsManager
import com.raltevo.android.vhbuildertools.address.AddressListViewModel
import com.raltevo.android.vhbuildertools.address.AddressSearchPlaceholder
import com.raltevo.android.vhbuildertools.address.AddressSearchScreen
import com.raltevo.android.vhbuildertools.address.AddressSearchScreenContent
import com.raltevo.android.vhbuildertools.address.ChangeAddressUiState
import com.raltevo.android.vhbuildertools.address.ErrorAction
import com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel
import com.raltevo.android.vhbuildertools.creditapplication.EmitTitleUriCoroutine
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.bag.BagFragment
import com.raltevo.android.vhbuildertools.bag.BagPageObject
import com.raltevo.android.vhbuildertools.bag.PromoCodeLambda
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.carousel.InfluencerClick
import com.raltevo.android.vhbuildertools.checkout.CheckoutDeliveryFragment
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment
import com.raltevo.android.vhbuildertools.checkout.CollectionSearchCallback
import com.raltevo.android.vhbuildertools.checkout.LoginResultCallback
import com.raltevo.android.vhbuildertools.colourselect.ColourItemLambda
import com.raltevo.android.vhbuildertools.colourselect.IndexedItemLambda
import com.raltevo.android.vhbuildertools.colourselect.NullLambda
import com.raltevo.android.vhbuildertools.content.ContentItem
import com.raltevo.android.vhbuildertools.core.R
import com.raltevo.android.vhbuildertools.credit4.AddressDestination
import com.raltevo.android.vhbuildertools.credit4.AddressSearchDestination
import com.raltevo.android.vhbuildertools.credit4.ManualAddressDestination
import com.raltevo.android.vhbuildertools.creditapplication3.DownloadPdfCta
import com.raltevo.android.vhbuildertools.bagaction.DeliveryPdpFragment
import com.raltevo.android.vhbuildertools.bagaction.DeliverySubscriptionData
import com.raltevo.android.vhbuildertools.deliveryevents.UnlimitedDeliveryAdded
import com.raltevo.android.vhbuildertools.deliveryevents.UnlimitedDeliveryRemoved
import com.raltevo.android.vhbuildertools.deliveryinfo.DeliveryInfo
import com.raltevo.android.vhbuildertools.deliverypass.DeliveryPass
import com.raltevo.android.vhbuildertools.events.ConsumableEvent
import com.raltevo.android.vhbuildertools.refinements.FilterOptionAndGroup
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.home.HomeFragment
import com.raltevo.android.vhbuildertools.home.HomeLifecycleObserver
import com.raltevo.android.vhbuildertools.influencers.InfluencerCarouselViewHolder
import com.raltevo.android.vhbuildertools.legacysizeguide.ReadAllReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.main.BaseFragment
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.cardtype.PaymentFlow
import com.raltevo.android.vhbuildertools.pdpevents.ConstructorLockedBase
import com.raltevo.android.vhbuildertools.pdpevents.EmitStatusLambda
import com.raltevo.android.vhbuildertools.pdpevents.NavigateToBag
import com.raltevo.android.vhbuildertools.pdpevents.NavigateToHome
import com.raltevo.android.vhbuildertools.pdpevents.OpenUrl
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
import com.raltevo.android.vhbuildertools.review.Review2
import com.raltevo.android.vhbuildertools.reviews.ReviewViewHolder
import com.raltevo.android.vhbuildertools.reviewsort.ReviewsViewModel
import com.raltevo.android.vhbuildertools.reviewsort.SortOption
import com.raltevo.android.vhbuildertools.sizes.SizeOption
import com.raltevo.android.vhbuildertools.sortfilter.FilterSheet
import com.raltevo.android.vhbuildertools.ui.ClickableHelpers
import com.raltevo.android.vhbuildertools.ui.ScreenNavigatorHolder
import com.raltevo.android.vhbuildertools.ui.SelectionHandler
import com.raltevo.android.vhbuildertools.wishlist3.PreviewProduct
import com.raltevo.android.vhbuildertools.wishlist3.WishlistViewModel
import com.raltevo.android.vhbuildertools.wishlistanalytics.WishlistItemEvent
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress
import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.database.ViewedProductsDAO_Impl
import uk.co.ralvavio.nbrownapp.helpers.analytics.AnalyticsHelper
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.utils.Address
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistStatus
import kotlin.coroutines.Continuation

/**
 * One callback type shared by several screens: [kind] picks the action,
 * which works on the two captured values [first] and [second].
 */
class LambdaDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Takes the callback first and the kind last, and stores the callback as second. For example,
     * LambdaDispatcher(cb, service, 0) builds the same object as LambdaDispatcher(0, service, cb).
     */
    constructor(function: Function1<*, *>, first: Any?, kind: Int) : this(kind, first, function)

    /**
     * Each branch casts p, first and second to the types it expects, so a wrong pairing of kind
     * and values throws ClassCastException at the first cast. Kinds not numbered 0 to 28 fall
     * through to the influencer-carousel branch at the end.
     */
    override fun invoke(p: Any?): Any? {
        // These locals are declared once for all branches. Kind 9 uses flagResult, kind 25 uses
        // flagResult and deliveryMethodAddress, and kind 15 uses selectedList and listResult. Each
        // keeps its default when its branch finds nothing to set.
        var flagResult = false
        var deliveryMethodAddress: String? = null
        var selectedList: ArrayList<*>? = null
        var listResult: Any? = null
        val secondValue = second
        val firstValue = first
        when (kind) {
            0 -> {
                // The download event is tracked with the card title before the card, wrapped as an
                // ItemAction, is passed to the second callback.
                val item = p as SearchResultCard
                val title = item.title
                val event = DownloadPdfCta(title)
                (firstValue as AnalyticsService).track(event)
                val action = ItemAction(item)
                (secondValue as Function1<Any?, Any?>).invoke(action)
                return Unit
            }
            1 -> {
                val uri = p as Uri
                val vm = firstValue as CreditCheckViewModel
                val scope = vm.viewModelScope
                val item = secondValue as SearchResultCard
                // The coroutine runs in viewModelScope, so the emitter built from the view model,
                // card and URI is cancelled when that view model is cleared.
                scope.launch(block = { ItemUriEmitter(vm, item, uri).emit() })
                return Unit
            }
            2 -> {
                // The integer argument is the position used to look up a link in second, and
                // onLinkClick receives whatever link is found there.
                val intValue = p as Int
                (firstValue as ScreenNavigatorHolder).onLinkClick
                    .invoke(ClickableHelpers.linkAt(secondValue as com.raltevo.android.vhbuildertools.l3.d, intValue))
                return Unit
            }
            3 -> {
                val scope = p as com.raltevo.android.vhbuildertools.fs.c
                val route = secondValue as String
                val events = firstValue as com.raltevo.android.vhbuildertools.ns.e
                // The same events object is passed to all three content lambdas, and only the
                // address destination also gets the route string.
                val contentLambda = AddressSearchScreenContent(events, route)
                // The three destinations are passed in a fixed order (address, address search,
                // manual address), each with its own composable lambda instance.
                com.raltevo.android.vhbuildertools.fs.d.a(
                    scope, AddressDestination,
                    androidx.compose.runtime.internal.composableLambdaInstance(236647324, true, contentLambda)
                )
                val destA = AddressSearchDestination
                val screenLambda = AddressSearchScreen(events)
                com.raltevo.android.vhbuildertools.fs.d.a(
                    scope, destA,
                    androidx.compose.runtime.internal.composableLambdaInstance(-49296379, true, screenLambda)
                )
                val destB = ManualAddressDestination
                val placeholderLambda = AddressSearchPlaceholder(events)
                com.raltevo.android.vhbuildertools.fs.d.a(
                    scope, destB,
                    androidx.compose.runtime.internal.composableLambdaInstance(-878945372, true, placeholderLambda)
                )
                return Unit
            }
            4 -> {
                val response = p as AddressesResponse
                val state = (firstValue as AddressListViewModel).uiState
                // The selected address is written into the UI state before the result is built, so
                // the screen already shows the selection when navigateBack runs.
                state.value = (state.value as ChangeAddressUiState).copy(selectedAddress = response)
                val addressId = response.addressId
                // The !! throws a NullPointerException for a response without address details.
                // That happens after uiState has changed but before any navigation.
                val details: AddressDetails = response.addressDetails!!
                val town = details.town
                val county = details.county
                val flatId = details.flatId
                val houseNo = details.houseNo
                val houseName = details.houseName
                val line1 = details.addressLine1
                val line2 = details.addressLine2
                val line3 = details.addressLine3
                val postCode = details.postCode
                val countryIso = details.countryIso
                // The detail fields are copied one by one into Address, in the order its
                // constructor takes them: flat, house number, house name, three lines, town,
                // county, postcode and country.
                val address = Address(flatId, houseNo, houseName, line1, line2, line3, town, county, postCode, countryIso)
                val address1 = IdAddress(addressId, address)
                (secondValue as com.ramcosta.composedestinations.result.ResultBackNavigator<IdAddress>).navigateBack(address1)
                return Unit
            }
            5 -> {
                (secondValue as Function1<Any?, Any?>).invoke(firstValue as AddressesResponse)
                return Unit
            }
            6 -> {
                val action = p as ErrorAction
                when (action) {
                    // Passing false to loadAddresses is the only retry path, and manual entry
                    // navigates to ManualAddressDestination. Any other ErrorAction value throws
                    // NoWhenBranchMatchedException.
                    ErrorAction.TRY_AGAIN -> (firstValue as AddressListViewModel).loadAddresses(false)
                    ErrorAction.ENTER_MANUALLY -> {
                        val dest = ManualAddressDestination
                        (secondValue as com.ramcosta.composedestinations.navigation.DestinationsNavigator).navigate(dest)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            7 -> {
                val option = p as FilterSheet.Filter.FilterOption
                (firstValue as Function2<Any?, Any?, Any?>).invoke(secondValue as FilterSheet.Filter, option)
                return Unit
            }
            8 -> return HomeLifecycleRegistration(firstValue, secondValue).invoke(p)
            9 -> {
                // This is a predicate that is true only when the entry's group equals first and
                // its option matches the target in both name and URL. For example, an option with
                // the same name but a different URL gives false.
                val entry = p as FilterOptionAndGroup
                if (entry.group == firstValue as String) {
                    val current = entry.option
                    val currentName = current.name
                    val target = secondValue as com.raltevo.android.vhbuildertools.search.SearchServiceResponse.RefineOption
                    if (currentName == target.name && current.url == target.url) {
                        flagResult = true
                    }
                }
                return flagResult
            }
            10 -> {
                val event = p as ConstructorLockedBase
                // Three event types are handled: NavigateToBag, NavigateToHome and OpenUrl. Any
                // other type throws NoWhenBranchMatchedException.
                val isNavigate = event is NavigateToBag
                // The fragment's hosting activity is cast to BaseActivity to reach its navigator.
                val activityHost = firstValue as BaseFragment
                if (isNavigate) {
                    val host = (activityHost.requireActivity() as BaseActivity).nbNavigator.activity
                    // When the navigator's activity is already MainActivity, it switches to the
                    // bag in place. Otherwise a fresh MainActivity is started, and no bag tab is
                    // requested.
                    if (host is MainActivity) {
                        host.navigateToBag(true)
                    } else {
                        host.startActivity(MainActivity.createIntent(host))
                    }
                } else if (event is NavigateToHome) {
                    val host = (activityHost.requireActivity() as BaseActivity).nbNavigator.activity
                    if (host is MainActivity) {
                        host.navigateToHome(null, true)
                    } else {
                        host.startActivity(MainActivity.createIntent(host))
                    }
                } else {
                    if (event !is OpenUrl) {
                        throw NoWhenBranchMatchedException()
                    }
                    val uri = Uri.parse(event.url)
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // The URL opens through an ACTION_VIEW intent started from the Context in
                    // second, not from the fragment's activity.
                    androidx.core.content.ContextCompat.startActivity(secondValue as Context, intent, null)
                }
                return Unit
            }
            11 -> {
                val status = p as WishlistStatus
                val isFailure = status is uk.co.ralvavio.nbrownapp.wishlist.data.Result2.Failure
                val vm = firstValue as PdpViewModel
                // A failure status emits its failure on viewModelScope. Removing the SKU below
                // runs for every status, success included.
                if (isFailure) {
                    vm.viewModelScope.launch(block = EmitStatusLambda(vm, status as uk.co.ralvavio.nbrownapp.wishlist.data.Result2.Failure))
                }
                val selected = vm.selectedSkusFlow
                var value: List<Sku5>
                // Retries until the SKU is removed without a concurrent change in between.
                do {
                    value = selected.value
                } while (!selected.compareAndSet(value, value.minus(secondValue as Sku5)))
                return Unit
            }
            12 -> {
                val intValue = p as Int
                (firstValue as ProductDetailsFragment).openGallery(intValue, secondValue as List<*>)
                return Unit
            }
            13 -> {
                val status = p as WishlistStatus
                val fragment = firstValue as ProductDetailsFragment
                val activity = fragment.mainActivity()
                // When the fragment has no main activity, the status notification is skipped, but
                // the wishlist refresh for the product's id still runs.
                if (activity != null) {
                    activity.onWishlistStatusChanged(status)
                }
                fragment.wishlistViewModel().refresh((secondValue as Product).id, false)
                return Unit
            }
            14 -> return DocumentSavedResult(firstValue, secondValue).invoke(p)
            15 -> {
                // The argument may be null. A null list skips the item updates, but the loading
                // flag is still cleared and the checkout check still runs.
                val list1 = p as ArrayList<*>?
                val bag = firstValue as BagFragment
                if (list1 != null) {
                    val iterator = list1.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val cartEntry = next as ApiCartEntry
                        val key = PaymentHelpers.Companion.productKey(cartEntry)
                        // Every page object is compared with every cart entry by product key
                        // against SKU. A page object matching several entries is therefore updated
                        // once per match.
                        for (pageObject in secondValue as List<BagPageObject>) {
                            val product = pageObject.product()
                            if (key == product?.sku()) {
                                bag.updateItem(pageObject.product())
                            }
                        }
                    }
                }
                // Loading is switched off before the cart is read, whether or not any item
                // matched.
                bag.mainViewModel.isLoading.setValue(false)
                val cart = bag.viewModel.cart.value as CheckoutCart?
                if (cart != null) {
                    selectedList = cart.items()
                    listResult = selectedList
                }
                // Checkout opens only when the cart exists and its item list is non-empty. It also
                // needs both a main activity and a navigator, and it is started from the
                // navigator's activity.
                if (listResult != null && !selectedList!!.isEmpty()) {
                    val activity = bag.getMainActivity()
                    if (activity != null) {
                        val nav = activity.nbNavigator
                        if (nav != null) {
                            val ctx = nav.activity
                            val intent = Intent(ctx, CheckoutActivity::class.java)
                            intent.setFlags(603979776)
                            ctx.startActivity(intent)
                        }
                    }
                }
                return Unit
            }
            16 -> return PromoCodeLoginResult(firstValue, secondValue).invoke(p)
            17 -> {
                // Delivery info may be null, and then status, days and message are all null, so
                // the "yes" branch is never taken.
                val pdpData = p as DeliveryInfo?
                val fragment = secondValue as ProductDetailsObject
                val status = pdpData?.subscriptionStatus
                val daysRemaining = pdpData?.daysRemaining
                val deliveryMessage = pdpData?.deliveryMessage
                val sub = DeliverySubscriptionData(fragment, status, daysRemaining, deliveryMessage)
                val deliveryFragment = firstValue as DeliveryPdpFragment
                // When the status is exactly "yes", the text depends on which of days and message
                // are non-empty. For example, days "3" with an empty message shows only the days
                // string, and neither present shows the not-found text.
                if (sub.status() == "yes") {
                    val days = sub.daysRemaining()
                    val message = sub.message()
                    if (!days.isNullOrEmpty() && !message.isNullOrEmpty()) {
                        val text = deliveryFragment.v().getString(R.string.delivery_pdp_days_remaining_brackets, days)
                        deliveryFragment.showDeliveryText(message, String.format(text))
                    } else if (!days.isNullOrEmpty()) {
                        val text = deliveryFragment.v().getString(R.string.delivery_pdp_days_remaining, days)
                        deliveryFragment.showDeliveryText("", String.format(text))
                    } else if (!message.isNullOrEmpty()) {
                        deliveryFragment.showDeliveryText(message, "")
                    } else {
                        val text = deliveryFragment.v().getString(R.string.data_not_found)
                        deliveryFragment.showDeliveryText(text, "")
                    }
                } else if (!LocalBagRepository.Companion.isSku5InBag(sub.product().sku5())) {
                    val iterator = sub.product().variants().iterator()
                    var match: Any? = null
                    do {
                        if (!iterator.hasNext()) {
                            match = null
                            break
                        }
                        match = iterator.next()
                    } while ((match as ProductDetailsObject.ProductVariant).isUnavailable() != false)
                    val variant = match as ProductDetailsObject.ProductVariant?
                    val price: Float? = variant?.price()
                    if (price != null) {
                        val formatter = deliveryFragment.productTextFormatter
                        val text = String.format(formatter.subscriptionPriceFormat, formatter.formatPrice(price))
                        deliveryFragment.binding.subscriptionPrice.setText(text)
                        deliveryFragment.binding.subscriptionUnavailable.setVisibility(8)
                        deliveryFragment.binding.subscriptionContainer.setVisibility(0)
                        deliveryFragment.binding.subscriptionPrice.setVisibility(0)
                        // After the price is shown, the toggle handler runs with the checkbox's
                        // current state, so the fragment's subscription state matches the visible
                        // checkbox.
                        deliveryFragment.onSubscriptionToggled(deliveryFragment.binding.subscriptionCheckbox.isChecked)
                    } else {
                        timber.log.Timber.d("No price found for delivery subscription product")
                        deliveryFragment.showPriceUnavailable()
                    }
                } else {
                    deliveryFragment.showAlreadyInBag()
                }
                return Unit
            }
            18 -> {
                val continuation = p as Continuation<Any?>
                // The DAO, the id string from second and the continuation argument go to
                // executeForId, and its result is returned unchanged to the caller.
                return ViewedProductsDAO_Impl.executeForId(firstValue as ViewedProductsDAO_Impl, secondValue as String, continuation)
            }
            19 -> {
                val item = p as PreviewProduct
                val sku = item.sku
                // The item's SKU is tracked with the value 1 before the selection is passed to the
                // view model with the flags true and false.
                val event = WishlistItemEvent(sku, 1)
                (firstValue as AnalyticsService).track(event)
                (secondValue as WishlistViewModel).onItemSelected(item.sku, true, false)
                return Unit
            }
            20 -> {
                val column = p as com.raltevo.android.vhbuildertools.r0.l
                val colours = firstValue as Array<ProductDetails.Colour>
                // The colour count, the content-type lambda and the item lambda are all built from
                // the same array, so indices line up across them. The callback in second is handed
                // to each colour item.
                val length = colours.size
                val contentType = IndexedItemLambda(NullLambda.INSTANCE, colours)
                val function = secondValue as Function1<Any?, Any?>
                val itemContent = ColourItemLambda(colours, function)
                column.e(length, null, contentType, androidx.compose.runtime.internal.composableLambdaInstance(-1043393750, true, itemContent))
                return Unit
            }
            21 -> return ReviewSortSelection(firstValue, secondValue).invoke(p)
            22 -> {
                val key = p as String
                // getValue throws NoSuchElementException when the key is missing from the map, so
                // the callback runs only for known keys.
                val value = (firstValue as Map<String, Any?>).getValue(key)
                (secondValue as Function1<Any?, Any?>).invoke(value)
                return Unit
            }
            23 -> {
                val selected = p as SizeOption
                // The two-argument callback receives the current option's sku7 first and the newly
                // selected one second.
                val current = (secondValue as SizeOption).sku7
                val newSku = selected.sku7
                (firstValue as Function2<Any?, Any?, Any?>).invoke(current, newSku)
                return Unit
            }
            24 -> {
                val index = p as Int
                val review = firstValue as Review2
                val photos = review.photos
                // Photo taps are forwarded only when the review has at least one photo. The index
                // itself is not range-checked here.
                if (photos != null && photos.isNotEmpty()) {
                    (secondValue as ReviewViewHolder).onPhotoClicked.invoke(review, index)
                }
                return Unit
            }
            25 -> {
                val intValue = p as Int
                val activity = firstValue as CheckoutActivity
                val method = com.raltevo.android.vhbuildertools.cart.CartService.getInstance().selectedDeliveryMethod()
                // A value of 0 selects the collection-store branch, and any other value is a
                // delivery-method change.
                if (intValue == 0) {
                    // The nominated flag stays false when no delivery method is selected, and so
                    // does the store name passed to collectionTitle.
                    if (method != null) {
                        flagResult = method.isNominated()
                    }
                    val storeName: String? = method?.collectionStore?.name()
                    val title = activity.collectionTitle(storeName, flagResult)
                    val lastSearch = activity.clickAndCollectViewModel().lastSearchResult
                    if (method != null) {
                        val address = method.address
                        // The current postcode is pre-filled only when a method with an address
                        // exists. Otherwise the collection search opens with null.
                        if (address != null) {
                            deliveryMethodAddress = address.postcode()
                        }
                    }
                    val handler = secondValue as SelectionHandler
                    activity.openCollectionSearch(title, lastSearch, deliveryMethodAddress, CollectionSearchCallback(activity, handler))
                    val analytics = activity.analyticsService
                    val type = AnalyticsEvent.DeliveryChange.Type.COLLECT_FROM_CHANGE
                    analytics.track(AnalyticsEvent.DeliveryChange(type))
                } else {
                    val analytics = activity.analyticsService
                    val type = AnalyticsEvent.DeliveryChange.Type.DELIVERY_METHOD_CHANGE
                    analytics.track(AnalyticsEvent.DeliveryChange(type))
                    // The back press runs before the delivery-method listener is notified, so the
                    // listener runs after leaving the current screen.
                    activity.onBackPressed()
                    activity.deliveryMethodListener.onChanged()
                }
                return Unit
            }
            26 -> {
                val booleanValue = p as Boolean
                val deliveryFragment = firstValue as CheckoutDeliveryFragment
                val flags = deliveryFragment.abTestingService as VisitorFlagsManager
                val engagement = com.raltevo.android.vhbuildertools.ra.d.a.USER_ENGAGEMENT
                val engagementEvent = com.raltevo.android.vhbuildertools.ra.d(engagement, "checkout_unlimited_delivery_atc")
                flags.tracker.d(engagementEvent)
                // The added or removed event follows the flag, and the engagement event is sent
                // through the flags manager's tracker for either value.
                val evt = if (booleanValue) UnlimitedDeliveryAdded() else UnlimitedDeliveryRemoved()
                deliveryFragment.analyticsService.track(evt)
                val selectedPass = deliveryFragment.viewModel.selectedDeliveryPass
                val pass = secondValue as DeliveryPass?
                selectedPass.l(if (pass != null) ConsumableEvent(pass) else null)
                return Unit
            }
            27 -> {
                val deliveryFragment = firstValue as CheckoutDeliveryFragment
                val client = deliveryFragment.mFusedLocationClient
                val mainLooper = Looper.getMainLooper()
                // Location callbacks are delivered on the main looper, using the LocationRequest
                // held in second and the fragment's own callback.
                client.requestLocationUpdates(secondValue as LocationRequest, deliveryFragment.locationCallback, mainLooper)
                return Unit
            }
            28 -> {
                val booleanValue = p as Boolean
                val step = secondValue as PaymentFlow.Step
                val checkoutFragment = firstValue as CreditPaymentFragment
                // True runs the login helper first and lets LoginResultCallback continue with the
                // step. False continues checkout with the same step directly.
                if (booleanValue) {
                    val helper = checkoutFragment.loginUserHelper
                    helper.login(step, true, LoginResultCallback(checkoutFragment, step))
                } else {
                    checkoutFragment.continueCheckout(step)
                }
                return Unit
            }
            else -> {
                val intValue = p as Int
                val holder = firstValue as InfluencerCarouselViewHolder
                val carouselPosition = holder.carouselPosition()
                val content = secondValue as ContentItem
                val section = content.section()
                // Missing section ids, names and titles become empty strings, so the click object
                // always holds non-null text.
                val sectionId = section?.id() ?: ""
                val sectionForName = content.section()
                val sectionName = sectionForName?.name() ?: ""
                val contentTitle = content.title()
                val safeContentTitle = contentTitle ?: ""
                val itemTitle = (content.items()[intValue] as ContentItem).title()
                val safeItemTitle = itemTitle ?: ""
                val click = InfluencerClick(sectionId, sectionName, safeContentTitle, carouselPosition, safeItemTitle, intValue)
                val contentName = content.name()
                val eventItemTitle = (content.items()[intValue] as ContentItem).title()
                val eventItemId = (content.items()[intValue] as ContentItem).id()
                val slot = content.slot()
                // The analytics position is one-based while the click object keeps the zero-based
                // index. For example, index 0 is sent as position 1.
                val position = 1 + intValue
                val eventData = FirebaseAnalyticsEventData(
                    eventName = "influencer_carousel_click",
                    position = position,
                    creativeName = contentName,
                    creativeSlot = slot,
                    itemName = eventItemTitle,
                    itemId = eventItemId,
                )
                val clickedItem = content.items()[intValue]
                // The item callback runs before the helper records the influencer click, and both
                // use the same index taken from p.
                holder.onItemClick.invoke(clickedItem, click, eventData)
                val analyticsHelper = AnalyticsHelper.instance()
                val helperSection = content.section()
                val helperSectionId = helperSection?.id() ?: ""
                val helperSectionForName = content.section()
                val helperSectionName = helperSectionForName?.name() ?: ""
                val slotText = java.lang.String.valueOf(content.slot())
                val helperTitle = content.title()
                analyticsHelper.trackInfluencerClick(helperSectionId, helperSectionName, slotText, helperTitle ?: "", intValue, null)
                return Unit
            }
        }
    }
}
