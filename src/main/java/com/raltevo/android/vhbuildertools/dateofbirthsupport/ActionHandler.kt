/*
 * Packs many small zero-argument callbacks into one class: each instance stores an integer kind
 * and up to three captured values, and invoke dispatches on kind to run one branch. Constructors
 * fill primary, secondary and tertiary, and invoke reads them back under other local names before
 * casting each one to the type its branch expects. A caller must therefore pair a kind with values
 * of matching types, or the cast throws ClassCastException. Some branches return a service call, a
 * cache record or a map node to the caller, while the rest change UI state, views or callbacks and
 * return Unit.
 */
package com.raltevo.android.vhbuildertools.dateofbirthsupport

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.raltevo.android.vhbuildertools.address3.AddressRepository
import com.raltevo.android.vhbuildertools.address4.LoqateApiKeyProvider
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.basket.AddShippingAddressRequest
import com.raltevo.android.vhbuildertools.basket.ClickToCollectRequest
import com.raltevo.android.vhbuildertools.basket.DeliverySpeedRequest
import com.raltevo.android.vhbuildertools.basket.MergeCartRequest
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.basket.SessionDetailsRequest
import com.raltevo.android.vhbuildertools.binding.EditBagDrawerBottomSheetBinding
import com.raltevo.android.vhbuildertools.binding.OutOfStockBottomSheetBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.homepage.BaseCarouselViewHolder
import com.raltevo.android.vhbuildertools.cart.CartRepository
import com.raltevo.android.vhbuildertools.checkout.CreditPaymentFragment
import com.raltevo.android.vhbuildertools.checkoutdelivery.OrderSummaryAdapter
import com.raltevo.android.vhbuildertools.collectionpoint.ChangeCollectionPointUiState
import com.raltevo.android.vhbuildertools.collectionpoint.CollectionPointViewModel
import com.raltevo.android.vhbuildertools.database.RecordDatabase
import com.raltevo.android.vhbuildertools.delivery.OrderSummaryItem
import com.raltevo.android.vhbuildertools.environment.Environment as Environment2
import com.raltevo.android.vhbuildertools.gallery.ImagePagerAdapter
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapListenerNode
import com.raltevo.android.vhbuildertools.model3.BagObject
import com.apollographql.apollo.cache.normalized.api.Record as CacheRecord
import com.apollographql.apollo.cache.normalized.api.CacheHeaders as RecordHeaders
import com.apollographql.apollo.cache.normalized.api.MemoryCache as RecordMemoryCache
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyRequest
import com.raltevo.android.vhbuildertools.errormapping.PaymentTransactionService
import com.raltevo.android.vhbuildertools.errormapping.PaymentCardService
import com.raltevo.android.vhbuildertools.pdpevents.ImageCarouselItem
import com.raltevo.android.vhbuildertools.resources3.StringResources
import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.paymentcard.AddEditCardRequest
import com.raltevo.android.vhbuildertools.sqlcache.SqlRecordCache
import com.raltevo.android.vhbuildertools.summary.OrderSummary
import kotlin.jvm.internal.FunctionReferenceImpl
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.CollectionPoint
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult
import uk.co.ralvavio.nbrownapp.screens.productDetailsPage.imagegallery.ImageGalleryView

// A shared callback whose behaviour is chosen by kind; the three captured values mean different things per kind.
class ActionHandler : Function0<Any?> {
    /**
     * Selects the branch in invoke: kinds 0 through 23 each have their own branch, and any other
     * value falls to the edit-bag drawer branch.
     */
    @JvmField
    val kind: Int

    /**
     * Read back as obj3 inside invoke.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    constructor(obj: Any?, obj2: Any?, obj3: Any?, i: Int) {
        this.kind = i
        this.primary = obj
        this.secondary = obj2
        this.tertiary = obj3
    }

    /**
     * The String is stored in tertiary, not secondary, so this parameter order differs from the
     * first constructor; inside invoke the string becomes obj.
     */
    constructor(obj: Any?, str: String?, obj2: Any?, i: Int) {
        this.kind = i
        this.primary = obj
        this.tertiary = str
        this.secondary = obj2
    }

    /**
     * Fixes kind to 21 and stores the function, context and string in the slots the kind 21 branch
     * reads them from.
     */
    constructor(context: Context, str: String?, function0: Function0<*>) {
        this.kind = 21
        this.primary = function0
        this.secondary = context
        this.tertiary = str
    }

    /**
     * Fixes kind to 22, and the setter is cast to FunctionReferenceImpl as it is stored, so it
     * must be that type.
     */
    constructor(mapApplier: MapApplier, setter: Function2<*, *, *>, listener: Any?) {
        this.kind = 22
        this.primary = mapApplier
        this.secondary = setter as FunctionReferenceImpl
        this.tertiary = listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // The locals run in reverse of field order: obj is tertiary, obj2 is secondary and obj3 is
        // primary, and every branch below uses these names.
        val obj = this.tertiary
        val obj2 = this.secondary
        val obj3 = this.primary
        return when (this.kind) {
            0 -> {
                phoneSupport(obj2 as Context, obj as String?, obj3 as AnalyticsService)
                Unit
            }
            // Hands the callback one carousel item built from all of the variant's images and the
            // whole-number total of the order summary's item count.
            1 -> {
                (obj3 as Function1<Any?, Any?>).invoke(ImageCarouselItem((obj2 as ProductDetails.Variant).allImages, (obj as OrderSummary).itemCount.total.wholeNumber))
                Unit
            }
            // Returns the address lookup result to the caller, passing the two strings from obj
            // and obj2, the configured API key, and the country string resource twice.
            2 -> AddressRepository.addressService().findAddress(obj as String, obj2 as String, LoqateApiKeyProvider.getLoqateApiKey(), false, MainApplication.getApplication().getString(StringResources.loqate_country), MainApplication.getApplication().getString(StringResources.loqate_country), 7, "en")
            // Kinds 3 to 8 share one shape: obj is the string passed first to the cart service,
            // obj2 is the request body, and the service result is returned rather than Unit. Every
            // kind except 4 also passes true and the same two media-type strings.
            3 -> CartRepository.getCartService().mergeCart(obj as String, obj2 as MergeCartRequest, true, "application/json;version=2", "application/json")
            4 -> CartRepository.getCartService().updateSessionDetails(obj as String, obj2 as SessionDetailsRequest)
            5 -> CartRepository.getCartService().applyPromoCode(obj as String, obj2 as PromoCodeRequest, true, "application/json;version=2", "application/json")
            6 -> CartRepository.getCartService().setClickToCollect(obj as String, obj2 as ClickToCollectRequest, true, "application/json;version=2", "application/json")
            7 -> CartRepository.getCartService().setDeliverySpeed(obj as String, obj2 as DeliverySpeedRequest, true, "application/json;version=2", "application/json")
            8 -> CartRepository.getCartService().addShippingAddress(obj as String, obj2 as AddShippingAddressRequest, true, "application/json;version=2", "application/json")
            // Reads a record through the cache levels: memory first, then the next cache.
            9 -> {
                val cache = obj3 as RecordMemoryCache
                val key = obj as String
                val cacheHeaders = obj2 as RecordHeaders
                var record = cache.loadFromMemory(key, cacheHeaders)
                if (record == null) {
                    // With no next cache, or no record there, the lookup yields null and nothing
                    // is stored.
                    val nextCache = cache.nextCache ?: return null
                    record = nextCache.loadRecord(key, cacheHeaders) ?: return null
                    // Copies a record found in the next level into the LRU store with the cache's
                    // expiry, so the next lookup of this key is served from memory.
                    cache.lruCache.put(key, RecordMemoryCache.Entry(record, cache.expireAfterMillis))
                }
                record
            }
            // Batch version of kind 9, which looks up every key in memory first and sends only the
            // missing keys to the next level.
            10 -> {
                val keys = obj3 as Collection<String>
                val cache = obj2 as RecordMemoryCache
                val cacheHeaders = obj as RecordHeaders
                val loaded = keys.associateWith { cache.loadFromMemory(it, cacheHeaders) }
                // Keys not held in memory are looked up in the next cache level.
                val missing = loaded.filterValues { it == null }
                // With no next cache the missing keys are dropped and only memory hits are
                // returned.
                val fromNext = cache.nextCache?.loadRecords(missing.keys, cacheHeaders) ?: emptyList()
                for (record in fromNext) {
                    cache.lruCache.put(record.key, RecordMemoryCache.Entry(record, cache.expireAfterMillis))
                }
                // Memory hits come first, then records from the next level. Example: for keys a, b
                // and c, with a in memory, b in the next cache and c nowhere, the result is a then
                // b.
                loaded.values.filterNotNull() + fromNext
            }
            // Returns whatever writeRecords returns for the given records and headers.
            11 -> ((obj3 as SqlRecordCache).recordDatabase.value as RecordDatabase).writeRecords(obj2 as Collection<CacheRecord>, obj as RecordHeaders)
            // Runs the optional callback before the pager is rebuilt.
            12 -> {
                (obj3 as Function0<*>?)?.invoke()
                val imageGalleryView = obj as ImageGalleryView
                // Reads onItemClickListener at click time, so a listener set after the adapter is
                // built still receives the clicked page index.
                val handler: (Int) -> Any? = { imageGalleryView.onItemClickListener?.invoke(it) }
                val adapter = ImagePagerAdapter(obj2 as ArrayList<*>, imageGalleryView.zoomEnabled, handler)
                val pager = imageGalleryView.pager
                pager.adapter = adapter
                val i3 = imageGalleryView.currentPage
                imageGalleryView.currentPage = i3
                // Passing false moves to the page directly, without the smooth-scroll animation.
                pager.setCurrentItem(i3, false)
                // Navigation is refreshed here only when the restored page is 0.
                if (i3 == 0) {
                    imageGalleryView.updateNavigation(i3)
                }
                Unit
            }
            // Passes the environment to the callback first, then sets the state to false.
            13 -> {
                (obj3 as Function1<Any?, Any?>).invoke(obj2 as Environment2)
                (obj as MutableState<Boolean>).value = false
                Unit
            }
            14 -> {
                // Both target states are set to true only when the primary state is true;
                // otherwise nothing changes.
                if ((obj3 as MutableState<Boolean>).value) {
                    (obj2 as MutableState<Boolean>).value = true
                    (obj as MutableState<Boolean>).value = true
                }
                Unit
            }
            15 -> {
                val mutableState2 = obj2 as MutableState<Boolean>
                // Toggles the flag before the callback runs, so the callback gets the new value.
                // Example: false becomes true, and the callback receives the string and true.
                mutableState2.value = !mutableState2.value
                (obj3 as Function2<Any?, Any?, Any?>).invoke(obj as String, mutableState2.value)
                Unit
            }
            // Kinds 16 and 17 return the payment service call result, with the same argument shape
            // as the cart kinds.
            16 -> (obj3 as PaymentCardService).paymentCardService.updateCard(obj as String, obj2 as AddEditCardRequest, true, "application/json;version=2", "application/json")
            17 -> (obj3 as PaymentTransactionService).transactionService.submitFlexKey(obj as String, obj2 as FlexKeyRequest, true, "application/json;version=2", "application/json")
            18 -> {
                val viewModel = obj3 as CollectionPointViewModel
                val uiState = viewModel.uiState
                var selected: Pair<Int, CollectionPoint>? = null
                // Takes only the first selected collection point, along with its position in the
                // list.
                for ((index, item) in (uiState.value as ChangeCollectionPointUiState).collectionPoints.withIndex()) {
                    val collectionPoint = item as CollectionPoint
                    if (collectionPoint.isSelected) {
                        selected = Pair(index, collectionPoint)
                        break
                    }
                }
                // When no point is selected, the callback is not called and the dialog stays open.
                if (selected != null) {
                    val collectionPoint2 = selected.second
                    val pointId = collectionPoint2.id
                    val checkoutActivity = obj as CheckoutActivity
                    val address = collectionPoint2.address
                    // Missing address lines become empty strings; the postcode is passed as it is.
                    val line1 = address.line1 ?: ""
                    val line2 = address.line2 ?: ""
                    val parcelShopAddress = ParcelShop.ParcelShopAddress(line1, line2, address.postcode)
                    // True only when the selected point is at the top of the list.
                    val isFirst = selected.first == 0
                    // Both coordinates are null when the view model has no location.
                    val latitude = viewModel.location?.latitude
                    val longitude = viewModel.location?.longitude
                    val postcodeToSearch = (uiState.value as ChangeCollectionPointUiState).postcodeToSearch
                    val clickAndCollectSearchResult = ClickAndCollectSearchResult(latitude, longitude, postcodeToSearch, viewModel.parcelShops)
                    (obj2 as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(pointId, parcelShopAddress, collectionPoint2.shopName, collectionPoint2.distanceMiles, isFirst, clickAndCollectSearchResult)
                    // Dismisses the dialog only after the selection has been handed to the
                    // callback.
                    checkoutActivity.dialogManager.dismiss()
                }
                Unit
            }
            // Clears the view model's processing flag, then fills the out-of-stock sheet with one
            // summary row of type 4 per bag object, in list order.
            19 -> {
                (obj3 as CreditPaymentFragment).viewModel.isProcessing = false
                val outOfStockBottomSheetBinding = obj2 as OutOfStockBottomSheetBinding
                val iterable = obj as List<BagObject>
                val arrayList = ArrayList<OrderSummaryItem>(iterable.size)
                for (bagObject in iterable) {
                    arrayList.add(OrderSummaryItem(4, bagObject = bagObject))
                }
                // The adapter is built in out-of-stock mode.
                val orderSummaryAdapter = OrderSummaryAdapter(arrayList, isOutOfStock = true)
                outOfStockBottomSheetBinding.recyclerProducts.setAdapter(orderSummaryAdapter)
                Unit
            }
            20 -> {
                val function3 = (obj3 as BaseCarouselViewHolder).onActionPlp as Function3<Any?, Any?, Any?, Any?>
                val homeScreenItem = obj2 as HomeScreenItem
                // A null title is passed as an empty string.
                val title = homeScreenItem.title
                function3.invoke(title ?: "", homeScreenItem.productTiles, obj as BannerClickData)
                Unit
            }
            21 -> {
                // The body stands in LoginCompleteAction, which sign-in builds directly.
                LoginCompleteAction(obj2 as Context, obj as String?, obj3 as Function0<*>).invoke()
                Unit
            }
            // Returns a new listener node bound to the applier's map, the setter and the listener.
            22 -> {
                val mapApplier = obj3 as MapApplier
                val setter = obj2 as FunctionReferenceImpl
                MapListenerNode(mapApplier.map, setter as Function2<Any?, Any?, Any?>, obj)
            }
            // Saved products go to the secondary callback, and unsaved products go to the tertiary
            // one.
            23 -> {
                val product = obj3 as Product
                if (product.isSaved) {
                    (obj2 as Function1<Any?, Any?>).invoke(product)
                } else {
                    (obj as Function1<Any?, Any?>).invoke(product)
                }
                Unit
            }
            else -> {
                val editBagDrawerBottomSheetBinding = obj2 as EditBagDrawerBottomSheetBinding
                val bottomSheetDialog = (obj as BottomSheetPresenter).dialog
                // Android visibility 0 is VISIBLE and 8 is GONE. An open option page is hidden and
                // the sheet stays up; the dialog is dismissed only when that page is not visible
                // and the dialog is not null.
                if (editBagDrawerBottomSheetBinding.selectedOptionPage.visibility == 0) {
                    editBagDrawerBottomSheetBinding.selectedOptionPage.visibility = 8
                } else if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss()
                }
                Unit
            }
        }
    }
}
