/*
 * Routes one untyped callback from the product details screen to one of sixteen behaviours picked
 * by classId. Each branch casts the argument to the type that branch expects, then reads or writes
 * state held by the fragment and its viewModel, mostly LiveData for the product, the selected
 * variant, the size and the review photos. Several branches write back into that LiveData or call
 * refresh, so observers of those values run again. The return value is always Unit, and an
 * argument of the wrong type for the chosen classId fails with a ClassCastException.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics2.CrashlyticsInterface
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.composables.LinkAction
import com.raltevo.android.vhbuildertools.utils.ActivityUtils
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.productsource.ProductDataRepository
import com.raltevo.android.vhbuildertools.review.AddPhotoItem
import com.raltevo.android.vhbuildertools.review.ReviewPhotoItem
import com.raltevo.android.vhbuildertools.reviews.ReviewPhotoComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.core.zaldenex.ZaldeNexOverlayLauncherView
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginActivity
import uk.co.ralvavio.nbrownapp.wishlist.data.Result2

/**
 * Observer callbacks of the product details screen, selected by [classId].
 */
class ProductDetailLambda(val fragment: ProductDetailsFragment, val classId: Int) : (Any?) -> Any? {

    /**
     * Any classId outside 0 to 14 falls through to the else branch, which treats the argument as
     * an influencer scroll direction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (classId) {
            0 -> {
                // The pair holds the current product and a size name; nothing happens unless both
                // are non-null.
                val (product, size) = obj as Pair<ProductDetailsObject?, String?>
                if (product != null && size != null) {
                    // The size is forwarded only if some variant carries exactly that size, but
                    // the option is built from the size string with fixed flag values, not from
                    // the matched variant.
                    val variant = product.variants.firstOrNull { it.size == size }
                    if (variant != null) {
                        fragment.viewModel.onSizeOptionSelected(SizeColourSelectorOptionObject(false, size, null, true))
                    }
                }
            }
            1 -> {
                // The index counts positions in the sorted photo list, so the list is sorted
                // before removeAt to make the index point at the same item.
                val index = obj as Int
                val photosLiveData = fragment.viewModel.reviewPhotosLiveData
                // Out-of-range indexes are ignored: with three photos, index 2 removes the last
                // one, while index 3 fails the 3 > 3 check and changes nothing.
                if ((photosLiveData.value?.size ?: 0) > index) {
                    val photos = photosLiveData.value?.sortedWith(ReviewPhotoSortComparator())?.toMutableList()
                    photos?.removeAt(index)
                    // Offer the "add photo" slot again while fewer than six photos are present
                    if ((photos?.size ?: 0) < 6 && photos != null && !photos.contains(AddPhotoItem)) {
                        photos.add(AddPhotoItem)
                    }
                    // Assigning value notifies observers at once and must happen on the main
                    // thread.
                    photosLiveData.value = photos
                }
            }
            2 -> {
                val items = obj as List<ReviewPhotoItem>
                val adapter = fragment.bottomSheetWriteReviewPhotoAdapter
                val sortedItems = items.sortedWith(ReviewPhotoComparator())
                // The list is sorted first so the adapter shows photos in comparator order; the
                // differ works out the changes itself, and the null means no commit callback runs.
                adapter.differ.submitList(sortedItems, null)
            }
            3 -> {
                fragment.showMessage(obj as String?)
            }
            4 -> {
                val product = obj as ProductDetailsObject?
                if (product != null) {
                    // Product emissions that arrive while productDetailsShown is true are dropped
                    // instead of rebinding the screen.
                    if (!fragment.productDetailsShown) {
                        fragment.bindProductDetails(product)
                    }
                }
            }
            5 -> {
                // True opens the review sheet directly; false checks login, and a logged-in user
                // is loaded in a main-thread coroutine before the sheet is shown.
                if (obj as Boolean) {
                    fragment.showWriteReviewSheet()
                } else if (fragment.sizeGuideRepository.isUserLoggedIn()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        fragment.loadUserAndShowWriteReview()
                    }
                } else {
                    // A user who is not logged in gets Event(false) on the sheet event and is sent
                    // to the login screen through writeReviewLauncher instead.
                    fragment.viewModel.writeReviewSheetEvent.value = Event(false)
                    val context = fragment.requireContext()
                    val intent = LoginActivity.createIntent(context, 2000)
                    fragment.writeReviewLauncher.launch(intent)
                }
            }
            6 -> {
                // This branch posts the wishlist status, reloads the product and clears
                // wishlistUpdating; postValue may be called from any thread and takes effect later
                // on the main thread.
                val status = obj as Result2
                fragment.getMainActivity()?.postWishlistStatus(status)
                fragment.viewModel.refresh()
                fragment.viewModel.wishlistUpdating.postValue(false)
            }
            7 -> {
                val zaldeNexOverlayLauncher = obj as ZaldeNexOverlayLauncherView
                val product = fragment.viewModel.productLiveData.value
                if (product != null) {
                    CrashlyticsInterface("SIZE=SELECTOR").log("ZALDENEX-BUTTON-CLICK", product.productNumber)
                    val sizes = ArrayList<String>()
                    // Gathers the sizes of the selected colour, skipping variants whose
                    // outOfStockNotReturning is true; a null flag counts as available.
                    for (variant in product.variants) {
                        if (variant.colour == fragment.viewModel.selectedSizeLiveData.value?.colour &&
                            variant.outOfStockNotReturning != true
                        ) {
                            val size = variant.size
                            if (size != null) {
                                sizes.add(size)
                            }
                        }
                    }
                    val activity = fragment.activity
                    // The WebView is touched only while the activity exists and is still alive.
                    if (activity != null && ActivityUtils.isActivityAlive(activity)) {
                        // Takes the first direct WebView child of productWidget; the cast throws
                        // if productWidget is not a ViewGroup.
                        val webView = (zaldeNexOverlayLauncher.productWidget as ViewGroup).children
                            .filterIsInstance<WebView>()
                            .firstOrNull()
                        // The script steps through two nested shadow roots and clicks the button
                        // inside, opening the widget as if the user had tapped it; the null
                        // callback ignores the script's result.
                        webView?.evaluateJavascript("document\n    .querySelector('tf-product-widget')\n    .shadowRoot\n    .querySelector('product-widget-element')\n    .shadowRoot\n    .querySelector('button')\n    .click()", null)
                    }
                    // The open event is tracked even when no WebView was found.
                    fragment.analyticsService.track(
                        AnalyticsEvent.ZaldeNexEvent(
                            AnalyticsEvent.ZaldeNexEvent.ZaldeNexInteractionCategory.ZALDENEX_IFRAME_OPEN,
                            productId = product.productNumber
                        )
                    )
                }
            }
            8 -> {
                val option = obj as SizeColourSelectorOptionObject
                val crashlyticsInterface = fragment.crashlyticsInterface
                crashlyticsInterface.log(
                    "COLOUR-OPTION-CHANGE",
                    fragment.viewModel.selectedSizeLiveData.value?.sku9 ?: ""
                )
                val productDetailsViewModel = fragment.viewModel
                val productLiveData = productDetailsViewModel.productLiveData
                val product = productLiveData.value
                val errorBus = productDetailsViewModel.errorMessage
                val variant: ProductDetailsObject.ProductVariant?
                if (product != null) {
                    val selectedSizeLiveData = productDetailsViewModel.selectedSizeName
                    if (!selectedSizeLiveData.value.isNullOrEmpty()) {
                        // First tries the chosen colour in the current size: with size "12"
                        // selected and option "Blue", an in-stock Blue/12 variant wins.
                        var match = product.variants.firstOrNull {
                            it.colour == option.displayName &&
                                it.size == selectedSizeLiveData.value &&
                                it.outOfStockNotReturning != true
                        }
                        // With no in-stock Blue/12, the selected size is cleared and the first
                        // in-stock Blue variant of any size is used.
                        if (match == null) {
                            selectedSizeLiveData.value = null
                            match = product.variants.firstOrNull {
                                it.colour == option.displayName && it.outOfStockNotReturning != true
                            }
                        }
                        variant = match
                    } else {
                        variant = product.variants.firstOrNull {
                            it.colour == option.displayName && it.outOfStockNotReturning != true
                        }
                    }
                } else {
                    // With no product loaded, variant stays null, so the check below posts the
                    // error again.
                    errorBus.value = Event(ErrorCode.GENERAL_ERROR)
                    variant = null
                }
                if (variant == null) {
                    errorBus.value = Event(ErrorCode.GENERAL_ERROR)
                } else {
                    val productVariantCode = variant.productVariantCode
                    // Only codes of at least five characters are compared, since the first five
                    // characters are read from both codes.
                    if (!productVariantCode.isNullOrEmpty() && variant.productVariantCode.length >= 5) {
                        // A different style prefix means another product, which has to be reloaded
                        val currentStyle = productDetailsViewModel.sku.substring(0, 5)
                        val variantStyle = variant.productVariantCode.substring(0, 5)
                        // Codes "12345AB" and "12345CD" share a prefix and keep the loaded
                        // product; "67890XY" replaces the sku and triggers a reload.
                        if (currentStyle != variantStyle) {
                            productDetailsViewModel.sku = variant.productVariantCode
                            productDetailsViewModel.refresh()
                        }
                    }
                    val selectedVariantLiveData = productDetailsViewModel.selectedSizeLiveData
                    // The variant is stored before price and colour are read back, so the
                    // analytics event reports the newly selected variant.
                    selectedVariantLiveData.value = variant
                    val productName = productLiveData.value?.productName
                    val productNumber = productLiveData.value?.productNumber
                    val price = selectedVariantLiveData.value?.price
                    val colour = selectedVariantLiveData.value?.colour
                    val colourSelectedEvent = FirebaseAnalyticsEventData(
                        "colour_selected",
                        "PDP",
                        productName,
                        productNumber,
                        price,
                        colour
                    )
                    FirebaseEventTracker.getInstance().logProductEvent(colourSelectedEvent)
                }
                // The sheet is dismissed and the product view tracked whether or not a variant was
                // found.
                fragment.bottomSheetHelper.dismiss()
                fragment.trackProductView(fragment.viewModel.selectedSizeLiveData.value, false)
            }
            9 -> {
                val status = obj as Result2
                fragment.getMainActivity()?.postWishlistStatus(status)
                fragment.viewModel.refresh()
            }
            10 -> {
                val status = obj as Result2
                fragment.getMainActivity()?.postWishlistStatus(status)
            }
            11 -> {
                // Opens the link through a PdpLinkOpener bound to this fragment, and only when
                // both the activity and the action exist; classId 12 behaves the same.
                val linkAction = obj as LinkAction?
                val activity = fragment.activity
                if (activity != null && linkAction != null) {
                    linkAction.open(activity, PdpLinkOpener(fragment))
                }
            }
            12 -> {
                val linkAction = obj as LinkAction?
                val activity = fragment.activity
                if (activity != null && linkAction != null) {
                    linkAction.open(activity, PdpLinkOpener(fragment))
                }
            }
            13 -> {
                // Hands the product to the fragment's wishlist handling; classId 14 does the same.
                val product = obj as Product
                fragment.onWishlistProduct(product)
            }
            14 -> {
                val product = obj as Product
                fragment.onWishlistProduct(product)
            }
            else -> {
                // True maps to a LEFT scroll and false to RIGHT.
                val scrolledLeft = obj as Boolean
                val productDetailsViewModel = fragment.viewModel
                val scrollDirection = if (scrolledLeft) {
                    AnalyticsEvent.InfluencerScrollAnalyticsEvent.ScrollDirection.LEFT
                } else {
                    AnalyticsEvent.InfluencerScrollAnalyticsEvent.ScrollDirection.RIGHT
                }
                // The repository must be a ProductDataRepository for its apiKey to be read; any
                // other implementation makes this cast throw.
                val apiKey = (productDetailsViewModel.productRepository as ProductDataRepository).apiKey
                productDetailsViewModel.analyticsService.track(
                    AnalyticsEvent.InfluencerScrollAnalyticsEvent(scrollDirection, apiKey)
                )
            }
        }
        // Unit is returned on every path so the class can stand as a general (Any?) -> Any?
        // callback.
        return Unit
    }
}
