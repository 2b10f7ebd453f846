/*
 * Binds a product detail page layout to four variables and to the LiveData fields of a page-state
 * view model, which are watched under local ids 0 to 23. The page-state view model, the
 * selected-options map and the nullable error and loading flags each have a setter. Each setter
 * and each observed LiveData change ORs a bit into dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, works out text, drawables and visibilities
 * only for the bits present, and pushes them into the views and three included bindings. Results
 * that depend on several inputs are recorded as extra bits in flags and flagsHigh, and a second
 * pass reads whatever those bits still need.
 */
package com.raltevo.android.vhbuildertools.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.raltevo.android.vhbuildertools.productdetail.ProductViewModel
import com.zaldenex.sdk.android.ui.TFProductWidget
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject.ProductVariant
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.DimenRes
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.review.ReviewSummary
import androidx.appcompat.content.res.AppCompatResources
import com.raltevo.android.vhbuildertools.adapters.BindingAdapters
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import uk.co.ralvavio.nbrownapp.core.zaldenex.ZaldeNexCallbacksView
import uk.co.ralvavio.nbrownapp.screens.carousel.ProductCarouselView
import uk.co.ralvavio.nbrownapp.screens.home.beinspired.views.BeInspiredProductCarouselView
import uk.co.ralvavio.nbrownapp.ui.PDPSelectorButton
import uk.co.ralvavio.nbrownapp.utils.Sku5

/**
 * Takes the 69-slot array filled by mapBindings and casts each slot by its fixed index into the
 * parent binding's view fields, so the indices here must match the tables in the companion object.
 * The 24 is the number of local observed fields, which matches the 0..23 range accepted by
 * onFieldChange. Slot 39 is not a ready binding object, so it is wrapped with
 * ProductReviewSummaryBinding.bind; a null slot passes null.
 */
class ProductDetailBinding private constructor(bindingComponent: DataBindingComponent?, view: View?, ss: Array<Any?>) : ProductPageBinding(bindingComponent, view, 24, ss[64] as BeInspiredProductCarouselView?, ss[57] as ConstraintLayout?, ss[20] as PDPSelectorButton?, ss[21] as PDPSelectorButton?, ss[18] as View?, ss[19] as View?, ss[28] as AppCompatImageView?, ss[30] as CardView?, ss[56] as ConstraintLayout?, ss[23] as ConstraintLayout?, ss[22] as ConstraintLayout?, ss[12] as ConstraintLayout?, ss[60] as ConstraintLayout?, ss[62] as ComposeView?, ss[61] as View?, ss[27] as ConstraintLayout?, ss[36] as ConstraintLayout?, ss[65] as ConstraintLayout?, ss[37] as AppCompatImageView?, ss[68] as ConstraintLayout?, ss[38] as ProgressBar?, ss[59] as AppCompatImageView?, ss[25] as AppCompatImageView?, ss[67] as AppCompatImageView?, ss[47] as AppCompatImageView?, ss[14] as AppCompatImageView?, ss[40] as ConstraintRootBinding?, ss[41] as BaseBinding?, ss[54] as LinearLayoutCompat?, ss[42] as CheckoutBinding?, ss[39]?.let { ProductReviewSummaryBinding.bind(it as View) },

    ss[50] as RelativeLayout?,
    ss[3] as LinearLayout?,
    ss[2] as NestedScrollView?,
    ss[26] as ProgressBar?,
    ss[29] as ProgressBar?,
    ss[7] as CardView?,
    ss[43] as LinearLayoutCompat?,
    ss[51] as LinearLayoutCompat?,
    ss[13] as RecyclerView?,
    ss[52] as ShimmerFrameLayout?,
    ss[45] as ShimmerFrameLayout?,
    ss[46] as ShimmerFrameLayout?,
    ss[44] as ShimmerFrameLayout?,
    ss[53] as ShimmerFrameLayout?,
    ss[49] as ShimmerFrameLayout?,
    ss[48] as ShimmerFrameLayout?,
    ss[17] as ComposeView?, ss[35] as View?,
    ss[63] as ProductCarouselView?, ss[16] as ComposeView?, ss[58] as AppCompatTextView?,
    ss[32] as AppCompatTextView?,
    ss[31] as AppCompatTextView?,
    ss[24] as AppCompatTextView?,
    ss[66] as AppCompatTextView?,
    ss[33] as TextView?,
    ss[55] as TextView?,
    ss[5] as AppCompatTextView?,
    ss[8] as AppCompatTextView?,
    ss[10] as AppCompatTextView?,
    ss[9] as AppCompatTextView?,
    ss[11] as TextView?,
    ss[6] as TextView?,
    ss[15] as View?
) {
    // Slot 1 of the view array, assigned in init; receives the result and size callbacks and the
    // size and sku data from the page state.
    val zaldeNexView: ZaldeNexCallbacksView
    // Slot 4 of the view array; shown only when the selected-options entry "priceAndTitle" unboxes
    // to 1.
    val contentLayout: RelativeLayout

    // Starts with every bit set, but init ends in invalidateAll, which replaces it with the single
    // full-rebind bit 0x20000000 before any binding pass runs.
    var dirtyFlags: Long = -0x1
    // Holds only derived bits set during executeBindings, never bits from setters or field
    // changes, so invalidateAll resets it to zero.
    var dirtyFlagsHigh : Long = -0x1

    // Public entry point: mapBindings walks the view tree once and fills the 69-slot array using
    // sIncludes and sViewsWithIds, then hands the array to the private constructor.
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 69, sIncludes, sViewsWithIds))

    // All view fields must be read before invalidateAll runs. The two vals declared here are
    // assigned before it for the same reason. Clearing each tag removes the marker mapBindings
    // used to find the view, so the view's tag is free for other use.
    init {
        this.selectorButtonPrimary.setTag(null)
        this.selectorButtonSecondary.setTag(null)
        this.dividerTop.setTag(null)
        this.dividerBottom.setTag(null)
        this.iconImage.setTag(null)
        this.cardContainer.setTag(null)
        this.layoutSectionOne.setTag(null)
        this.layoutSectionTwo.setTag(null)
        this.layoutSectionThree.setTag(null)
        this.layoutSectionFour.setTag(null)
        this.layoutSectionFive.setTag(null)
        this.chevronIcon.setTag(null)
        this.loadingSpinner.setTag(null)
        this.arrowIconOne.setTag(null)
        this.iconSecondary.setTag(null)

        // Links the three included bindings to this one so they share its lifecycle and rebind
        // scheduling; executeBindings later runs them after its own updates.
        setContainedBinding(reviewsSummary)
        setContainedBinding(ratingsSection)
        setContainedBinding(priceSection)

        this.linearFooter.setTag(null)
        this.scrollContainer.setTag(null)
        (ss[0] as CoordinatorLayout).setTag(null)
        this.zaldeNexView = ss[1] as ZaldeNexCallbacksView
        this.zaldeNexView.setTag(null)
        (ss[34] as FrameLayout).setTag(null)
        this.contentLayout = ss[4] as RelativeLayout
        this.contentLayout.setTag(null)
        this.progressBarOne.setTag(null)
        this.progressBarTwo.setTag(null)
        this.cardFooter.setTag(null)
        this.recyclerCarousel.setTag(null)
        this.composeBanner.setTag(null)
        this.dividerMiddle.setTag(null)
        this.composeFooter.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.priceText.setTag(null)
        this.labelText.setTag(null)
        this.captionText.setTag(null)
        this.hintText.setTag(null)
        this.detailText.setTag(null)
        this.bodyText.setTag(null)
        this.badgeText.setTag(null)
        this.footerText.setTag(null)
        this.rootDivider.setTag(null)
        // The root view must be tagged before invalidateAll so the scheduled rebind can reach this
        // binding.
        setRootTag(view)
        // Last step of construction: sets the full-rebind bit and requests the first pass that
        // fills every view.
        invalidateAll()
    }

    // Reads only the inputs whose bits are set, then writes only the views guarded by those bits.
    // Any mask that includes 0x20000000 runs after invalidateAll, and any mask that includes
    // 0x8000000 runs after setPageState.
    override fun executeBindings() {
        var flags: Long
        var flagsHigh: Long
        // Taking and zeroing both words under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0
            flagsHigh = this.dirtyFlagsHigh
            this.dirtyFlagsHigh = 0
        }
        // Snapshot of the four variables, read once so the whole pass sees one consistent set even
        // if a setter runs meanwhile.
        val showDriftCard = this.mIsLoading
        val selectedOptions = this.mSelectedOptions
        val sizeRegularLiveData = this.pageState
        val showDriftPrice = this.mIsError
        var secondaryOptions: List<*>? = null
        var isLoadingViewVisibility = 0
        var invertIsBottomSheetVisibility2 = 0
        var galleryEnabled = 0
        var driftCardVisibility = 0
        var driftPriceVisibility = 0
        // Options-driven values: runs for a selected-options change (0x4000000), a full rebind, or
        // the field 3 and field 10 bits, which feed the delivery and gallery results below.
        if ((flags and 0x2c000408L) != 0L) {
            val sectionFlags = flags and 0x24000000L
            if (sectionFlags != 0L) {
                // Each map value must be an Int or missing; safeUnbox turns a missing key or a
                // null map into 0, so the matching view stays hidden by default.
                val imageSearch = selectedOptions?.get("priceAndTitle") as Int?
                val isInSearchMode = selectedOptions?.get("fullDescription") as Int?
                val shouldDisplayPrice = ViewDataBinding.safeUnbox(imageSearch) == 1
                val shouldDisplayTitle = ViewDataBinding.safeUnbox(isInSearchMode) == 1
                if (sectionFlags != 0L) {
                    // Records which branch was taken as a bit in flags; these outcome bits are
                    // what later masks test.
                    flags = flags or (if (shouldDisplayPrice) 562949953421312L else 281474976710656L)
                }
                if ((flags and 0x24000000L) != 0L) {
                    flags = flags or (if (shouldDisplayTitle) 34359738368L else 17179869184L)
                }
                // Example: a map of {"priceAndTitle"=1} gives contentLayout VISIBLE (0). Without
                // "fullDescription"=1, labelText gets GONE (8).
                driftCardVisibility = if (shouldDisplayPrice) 0 else 8
                driftPriceVisibility = if (shouldDisplayTitle) 0 else 8
            }
            // The result here is only complete once the second pass and the availability check
            // have run, because the add-to-bag and delivery-promotion sections also depend on
            // product availability.
            val deliveryFlags = flags and 0x2c000008L
            if (deliveryFlags != 0L) {
                val addToBagSaved = selectedOptions?.get("addToBagSaved") as Int?
                val deliveryPromotion = selectedOptions?.get("deliveryPromotion") as Int?
                isLoadingViewVisibility = if (ViewDataBinding.safeUnbox(addToBagSaved) == 1) 1 else 0
                invertIsBottomSheetVisibility2 = if (ViewDataBinding.safeUnbox(deliveryPromotion) == 1) 1 else 0
                if (deliveryFlags != 0L) {
                    flagsHigh = flagsHigh or (if (isLoadingViewVisibility != 0) 0x800000L else 0x400000L)
                }
                if (deliveryFlags != 0L) {
                    flags = flags or (if (invertIsBottomSheetVisibility2 != 0) 35184372088832L else 17592186044416L)
                }
            }
            // When "gallery" is 1, bit 0x80000000000000 is set. The second pass uses it to count
            // gallery images, and only then can layoutSectionThree be shown.
            val galleryFlags = flags and 0x2c000400L
            if (galleryFlags != 0L) {
                galleryEnabled = if (ViewDataBinding.safeUnbox(selectedOptions?.get("gallery") as Int?) == 1) 1 else 0
                if (galleryFlags != 0L) {
                    flags = flags or (if (galleryEnabled != 0) 0x80000000000000L else 0x40000000000000L)
                }
            }
        }

        // Locals start at neutral defaults (0 is VISIBLE, false, null). A view whose guard bit is
        // unset is never written, so its leftover default is harmless.
        var footerPadding = 0.0f
        var isFooterMode = false
        var galleryImages: List<*>? = null
        var isSubtitleEmpty = false
        var galleryImageCount = 0
        var secondaryOptionsVisibility = 0
        var subtitleVisibility = 0
        var descriptionValue: String? = null
        var detailValue: String? = null
        var chevronIconDrawable: Drawable? = null
        var wishlistLabel: String? = null
        var availableSizes: List<String>? = null
        var captionValue: String? = null
        var showComposeFooter = false
        var sizeRegularResults: ((String) -> Unit)? = null
        var zaldeNexResultResults: ((TFProductWidget.WidgetResult) -> Unit)? = null
        var dividerVisibility = 0
        var arrowIconDrawable: Drawable? = null
        var singleImageVisibility = 0
        var carouselVisibility = 0
        var hintValue: String? = null
        var cardFooterVisibility = 0
        var bodyValue: String? = null
        var bodyVisibility = 0
        var titleValue: String? = null
        var reviewCount: Int? = null
        var titleVisibility = 0
        var sku: Sku5? = null
        var secondaryOptionsEnabled = false
        var isTitleEmpty = false
        var secondarySelectionValue: String? = null
        var iconImageDrawable: Drawable? = null
        var showComposeBanner = false
        var primaryOptionsEnabled = false
        var productDetails: ProductDetailsObject? = null
        var footerMode = 0
        var showZaldeNexIcon = false
        var primaryOptionsVisibility = 0
        var primarySelectionValue: String? = null
        var galleryImagesData: LiveData<*>? = null
        var subtitleData: LiveData<*>? = null
        var subtitleValue: String? = null
        var isUnavailable = false
        var productDetailsData: LiveData<*>? = null
        var selectorDividerVisibility = 0
        var badgeVisibility = 0
        var showWishlistIcons = false
        var isWishlistLoading = false
        // The mask combines every observed field bit read below with the page-state and
        // full-rebind bits. A change only to selectedOptions, error or loading skips this whole
        // block.
        if ((flags and 0x28ffd7fdL) != 0L) {
            if ((flags and 0x28000001L) != 0L) {
                val showZaldeNexIconData = sizeRegularLiveData?.zaldeNexWidgetVisible
                // Registering under local id 0 makes a later change to this LiveData call
                // onFieldChange(0, ...) and set bit 0x1, so only this value is re-read. Passing
                // null drops any earlier observer.
                updateLiveDataRegistration(0, showZaldeNexIconData)
                showZaldeNexIcon = ViewDataBinding.safeUnbox(showZaldeNexIconData?.value as Boolean?)
            }
            if ((flags and 0x28000004L) != 0L) {
                val descriptionData = sizeRegularLiveData?.descriptionText
                updateLiveDataRegistration(2, descriptionData)
                descriptionValue = descriptionData?.value as String?
            }
            if ((flags and 0x28000008L) != 0L) {
                // productLiveData and floatingAddToBagFlag are read only when a page state exists.
                // If it is absent, productDetails stays null and footerMode stays 0, so footer
                // mode is off.
                if (sizeRegularLiveData != null) {
                    productDetailsData = sizeRegularLiveData.productLiveData
                    footerMode = sizeRegularLiveData.floatingAddToBagFlag
                }
                updateLiveDataRegistration(3, productDetailsData)
                productDetails = productDetailsData?.value as ProductDetailsObject?
                isFooterMode = footerMode == 1
                if ((flags and 0x28000000L) != 0L) {
                    flags = flags or (if (isFooterMode) 9007199254740992L else 4503599627370496L)
                }
                if ((flags and 0x28000008L) != 0L) {
                    flagsHigh = flagsHigh or (if (isFooterMode) 0x8000L else 0x4000L)
                }
                // With no product details, detailValue stays null and isUnavailable stays false,
                // so both unavailable sections are hidden.
                if (productDetails != null) {
                    detailValue = productDetails.description
                    isUnavailable = productDetails.isUnavailable
                }
                // Padding is chosen only on page-state or full-rebind passes; a change to
                // productLiveData alone does not touch it.
                if ((flags and 0x28000000L) != 0L) {
                    footerPadding = if (isFooterMode) {
                        scrollContainer.resources.getDimension(DimenRes.pdp_footer_height)
                    } else {
                        scrollContainer.resources.getDimension(DimenRes.padding_20)
                    }
                }
            }
            // The outcome bits set here are only recorded; every wishlist view below takes its
            // value from inWishlist directly.
            val wishlistFlags = flags and 0x28000010L
            if (wishlistFlags != 0L) {
                val isInWishlistData = sizeRegularLiveData?.isInWishList
                updateLiveDataRegistration(4, isInWishlistData)
                val inWishlist = ViewDataBinding.safeUnbox(isInWishlistData?.value as Boolean?)
                if (wishlistFlags != 0L) {
                    if (inWishlist) {
                        flags = flags or 0x2800000000000000L
                        flagsHigh = flagsHigh or 33554560L
                    } else {
                        flags = flags or 0x1400000000000000L
                        flagsHigh = flagsHigh or 16777280L
                    }
                }
                // All three icons get the same drawable, filled heart when in the wishlist, add
                // icon otherwise. The label shown in priceText switches between the add and remove
                // strings to match.
                iconImageDrawable = AppCompatResources.getDrawable(iconImage.context,
                        if (inWishlist) DrawableIds.ic_heart_solid_filled else DrawableIds.ic_add_to_wishlist)
                wishlistLabel = if (inWishlist) {
                    priceText.resources.getString(StringResources.pdp_remove_from_wishlist)
                } else {
                    priceText.resources.getString(StringResources.pdp_add_to_wishlist)
                }
                arrowIconDrawable = if (inWishlist) {
                    AppCompatResources.getDrawable(arrowIconOne.context, DrawableIds.ic_heart_solid_filled)
                } else {
                    AppCompatResources.getDrawable(arrowIconOne.context, DrawableIds.ic_add_to_wishlist)
                }
                chevronIconDrawable = AppCompatResources.getDrawable(chevronIcon.context,
                        if (inWishlist) DrawableIds.ic_heart_solid_filled else DrawableIds.ic_add_to_wishlist)
            }
            if ((flags and 0x28000020L) != 0L) {
                val availableSizesData = sizeRegularLiveData?.availableSizes
                updateLiveDataRegistration(5, availableSizesData)
                availableSizes = availableSizesData?.value
            }
            if ((flags and 0x28000040L) != 0L) {
                val captionData = sizeRegularLiveData?.caption
                updateLiveDataRegistration(6, captionData)
                captionValue = captionData?.value as String?
            }
            // These lambdas and showComposeFooter are plain properties, not LiveData, so they are
            // refreshed only when the page state is replaced or everything is invalidated.
            if ((flags and 0x28000000L) != 0L && sizeRegularLiveData != null) {
                zaldeNexResultResults = sizeRegularLiveData.zaldeNexResultFunction
                showComposeFooter = sizeRegularLiveData.showComposeFooter
                sizeRegularResults = sizeRegularLiveData.zaldeNexRecommendedSizeFunction
            }
            if ((flags and 0x28000080L) != 0L) {
                val secondarySelectionData = sizeRegularLiveData?.selectedSizeName
                updateLiveDataRegistration(7, secondarySelectionData)
                secondarySelectionValue = secondarySelectionData?.value as String?
            }
            // While the wishlist is updating, the three icons are hidden and the spinner and both
            // progress bars are shown; when it is not, the reverse holds.
            if ((flags and 0x28000100L) != 0L) {
                val wishlistLoadingData = sizeRegularLiveData?.wishlistUpdating
                updateLiveDataRegistration(8, wishlistLoadingData)
                isWishlistLoading = ViewDataBinding.safeUnbox(wishlistLoadingData?.value as Boolean?)
                showWishlistIcons = !isWishlistLoading
            }
            val dividerFlags = flags and 0x28000200L
            if (dividerFlags != 0L) {
                val showDividerData = sizeRegularLiveData?.showDivider
                updateLiveDataRegistration(9, showDividerData)
                val showDivider = ViewDataBinding.safeUnbox(showDividerData?.value as Boolean?)
                if (dividerFlags != 0L) {
                    flags = flags or (if (showDivider) 144115188075855872L else 72057594037927936L)
                }
                dividerVisibility = if (showDivider) 0 else 8
            }
            // Example: 0 images hides both views; 1 image shows iconSecondary and hides
            // recyclerCarousel; 3 images shows the carousel and hides iconSecondary. A null list
            // counts as 0.
            val galleryImagesFlags = flags and 0x28000400L
            if (galleryImagesFlags != 0L) {
                galleryImagesData = sizeRegularLiveData?.galleryImages
                updateLiveDataRegistration(10, galleryImagesData)
                galleryImages = galleryImagesData?.value as List<*>?
                galleryImageCount = galleryImages?.size ?: 0
                val hasSeveralImages = galleryImageCount > 1
                val hasSingleImage = galleryImageCount == 1
                if (galleryImagesFlags != 0L) {
                    flagsHigh = flagsHigh or (if (hasSeveralImages) 512L else 256L)
                }
                if (galleryImagesFlags != 0L) {
                    flagsHigh = flagsHigh or (if (hasSingleImage) 524288L else 262144L)
                }
                carouselVisibility = if (hasSeveralImages) 0 else 8
                singleImageVisibility = if (hasSingleImage) 0 else 8
            }
            // A null subtitle counts as not empty, so subtitleText stays VISIBLE. Only a non-null
            // empty string hides it.
            val subtitleFlags = flags and 0x28001000L
            if (subtitleFlags != 0L) {
                subtitleData = sizeRegularLiveData?.subtitle
                updateLiveDataRegistration(12, subtitleData)
                subtitleValue = subtitleData?.value as String?
                isSubtitleEmpty = subtitleValue?.isEmpty() ?: false
                if (subtitleFlags != 0L) {
                    flagsHigh = flagsHigh or (if (isSubtitleEmpty) 0x800L else 0x400L)
                }
                subtitleVisibility = if (isSubtitleEmpty) 8 else 0
            }
            if ((flags and 0x28004000L) != 0L) {
                val showComposeBannerData = sizeRegularLiveData?.showComposeBanner
                updateLiveDataRegistration(14, showComposeBannerData)
                showComposeBanner = ViewDataBinding.safeUnbox(showComposeBannerData?.value as Boolean?)
            }
            // A hint that is non-null but empty still shows cardFooter; only null hides it.
            val hintFlags = flags and 0x28008000L
            if (hintFlags != 0L) {
                val hintData = sizeRegularLiveData?.hint
                updateLiveDataRegistration(15, hintData)
                hintValue = hintData?.value as String?
                val hasHint = hintValue != null
                if (hintFlags != 0L) {
                    flagsHigh = flagsHigh or (if (hasHint) 131072L else 65536L)
                }
                cardFooterVisibility = if (hasHint) 0 else 8
            }
            // bodyText shows whenever savingsLive holds any non-null string, including an empty
            // one.
            val bodyFlags = flags and 0x28010000L
            if (bodyFlags != 0L) {
                val bodyData = sizeRegularLiveData?.savingsLive
                updateLiveDataRegistration(16, bodyData)
                bodyValue = bodyData?.value as String?
                val hasBody = bodyValue != null
                if (bodyFlags != 0L) {
                    flags = flags or (if (hasBody) 549755813888L else 274877906944L)
                }
                bodyVisibility = if (hasBody) 0 else 8
            }
            // Example: one colour swatch shows the primary selector but disables it; two or more
            // also enable it; none hides it.
            val primaryOptionsFlags = flags and 0x28020000L
            if (primaryOptionsFlags != 0L) {
                val primaryOptionsData = sizeRegularLiveData?.colourSwatches
                updateLiveDataRegistration(17, primaryOptionsData)
                val primaryOptions = primaryOptionsData?.value as List<*>?
                val primaryOptionsCount = primaryOptions?.size ?: 0
                val hasPrimaryOptions = primaryOptionsCount > 0
                primaryOptionsEnabled = primaryOptionsCount > 1
                if (primaryOptionsFlags != 0L) {
                    flags = flags or (if (hasPrimaryOptions) 2199023255552L else 1099511627776L)
                }
                primaryOptionsVisibility = if (hasPrimaryOptions) 0 else 8
            }
            // The title is also read for field 3 and field 12 changes, because the card-container
            // rule below needs the title and subtitle together.
            val titleFlags = flags and 0x28041008L
            if (titleFlags != 0L) {
                val titleData = sizeRegularLiveData?.productTitle
                updateLiveDataRegistration(18, titleData)
                titleValue = titleData?.value as String?
                isTitleEmpty = titleValue?.isEmpty() ?: false
                if (titleFlags != 0L) {
                    flags = flags or (if (isTitleEmpty) 0x200000000L else 0x100000000L)
                }
            }
            if ((flags and 0x28080000L) != 0L) {
                val reviewSummaryData = sizeRegularLiveData?.reviewsLiveData
                updateLiveDataRegistration(19, reviewSummaryData)
                val reviewSummary = reviewSummaryData?.value as ReviewSummary?
                reviewCount = reviewSummary?.reviewsCount
            }
            // A missing variant leaves the price at 0.0f, and a zero price hides titleText. The
            // variant's colour becomes the primary selector's text.
            val variantFlags = flags and 0x28100000L
            if (variantFlags != 0L) {
                val selectedVariantData = sizeRegularLiveData?.selectedSizeLiveData
                updateLiveDataRegistration(20, selectedVariantData)
                val selectedVariant = selectedVariantData?.value as ProductVariant?
                var variantPrice = 0.0f
                if (selectedVariant != null) {
                    primarySelectionValue = selectedVariant.colour
                    variantPrice = selectedVariant.price
                }
                // Exact comparison with 0.0f: any non-zero price, even a negative one, shows
                // titleText.
                val hasPrice = variantPrice != 0.0f
                if (variantFlags != 0L) {
                    flags = flags or (if (hasPrice) Long.MIN_VALUE else 4611686018427387904L)
                }
                titleVisibility = if (hasPrice) 0 else 8
            }
            if ((flags and 0x28200000L) != 0L) {
                val selectedSkuData = sizeRegularLiveData?.selectedSku
                updateLiveDataRegistration(21, selectedSkuData)
                sku = selectedSkuData?.value as Sku5?
            }
            // Hidden details make the two dividers INVISIBLE (4), so they still take up space,
            // while badgeText and footerText become GONE (8).
            val selectorFlags = flags and 0x28400000L
            if (selectorFlags != 0L) {
                val showSelectorDetailsData = sizeRegularLiveData?.showSelectorDetails
                updateLiveDataRegistration(22, showSelectorDetailsData)
                val showSelectorDetails = ViewDataBinding.safeUnbox(showSelectorDetailsData?.value as Boolean?)
                if (selectorFlags != 0L) {
                    if (showSelectorDetails) {
                        flags = flags or 0x80000000L
                        flagsHigh = flagsHigh or 2L
                    } else {
                        flags = flags or 0x40000000L
                        flagsHigh = flagsHigh or 1L
                    }
                }
                selectorDividerVisibility = if (showSelectorDetails) 0 else 4
                badgeVisibility = if (showSelectorDetails) 0 else 8
            }
            // Same count rule as the primary options: more than zero options shows the secondary
            // selector, more than one enables it.
            val secondaryOptionsFlags = flags and 0x28800000L
            if (secondaryOptionsFlags != 0L) {
                val secondaryOptionsData = sizeRegularLiveData?.sizeOptions
                updateLiveDataRegistration(23, secondaryOptionsData)
                if (secondaryOptionsData != null) {
                    secondaryOptions = secondaryOptionsData.value as List<*>?
                }
                val secondaryOptionsCount = secondaryOptions?.size ?: 0
                secondaryOptionsEnabled = secondaryOptionsCount > 1
                val hasSecondaryOptions = secondaryOptionsCount > 0
                if (secondaryOptionsFlags != 0L) {
                    flagsHigh = flagsHigh or (if (hasSecondaryOptions) 8192L else 4096L)
                }
                secondaryOptionsVisibility = if (hasSecondaryOptions) 0 else 8
            }
        }
        // Example: a null isError unboxes to false, so dividerMiddle is shown; only isError ==
        // true hides it.
        val showDividerMiddle = if ((flags and 0x30000000L) != 0L) !ViewDataBinding.safeUnbox(showDriftPrice) else false
        var hasGalleryImages = 0
        var showAddToBag = 0
        var isAvailable = false
        // values that depend on more than one observed field are resolved in a second pass
        if ((flags and 0x80200200000000L) != 0L || (flagsHigh and 0x808000L) != 0L) {
            // Second pass for values whose own field bit may be unset. Example: a change to
            // selectedOptions alone with "deliveryPromotion"=1 sets bit 0x200000000000. The first
            // field block did not run, so productLiveData is registered and read here to find
            // isAvailable.
            if ((flags and 0x200000000000L) != 0L || (flagsHigh and 0x8000L) != 0L) {
                if (sizeRegularLiveData != null) {
                    productDetailsData = sizeRegularLiveData.productLiveData
                }
                updateLiveDataRegistration(3, productDetailsData)
                val currentProductDetailsData = productDetailsData
                if (currentProductDetailsData != null) {
                    productDetails = currentProductDetailsData.value as ProductDetailsObject?
                }
                if (productDetails != null) {
                    isUnavailable = productDetails.isUnavailable
                }
                isAvailable = !isUnavailable
            }
            // Runs only when "gallery" is 1. The image count falls back to the first pass's
            // galleryImageCount if the list is null.
            val galleryCheckFlags = flags and 0x80000000000000L
            if (galleryCheckFlags != 0L) {
                if (sizeRegularLiveData != null) {
                    galleryImagesData = sizeRegularLiveData.galleryImages
                }
                updateLiveDataRegistration(10, galleryImagesData)
                val currentGalleryImagesData = galleryImagesData
                if (currentGalleryImagesData != null) {
                    galleryImages = currentGalleryImagesData.value as List<*>?
                }
                // Any image at all makes this 1, since the carousel-versus-single choice was
                // already made in the first pass.
                hasGalleryImages = if ((galleryImages?.size ?: galleryImageCount) > 0) 1 else 0
                if (galleryCheckFlags != 0L) {
                    flags = flags or (if (hasGalleryImages != 0) 2251799813685248L else 1125899906842624L)
                }
            }
            // Reached only when the title is empty, so the subtitle is fetched even when its own
            // bit was not set.
            if ((flags and 0x200000000L) != 0L) {
                if (sizeRegularLiveData != null) {
                    subtitleData = sizeRegularLiveData.subtitle
                }
                updateLiveDataRegistration(12, subtitleData)
                val currentSubtitleData = subtitleData
                if (currentSubtitleData != null) {
                    subtitleValue = currentSubtitleData.value as String?
                }
                val currentSubtitleValue = subtitleValue
                if (currentSubtitleValue != null) {
                    isSubtitleEmpty = currentSubtitleValue.isEmpty()
                }
                if ((flags and 0x28001000L) != 0L) {
                    flagsHigh = flagsHigh or (if (isSubtitleEmpty) 0x800L else 0x400L)
                }
            }
            // showAddToBag is 1 only when "addToBagSaved" is 1 and floatingAddToBagFlag is 0.
            // Without a page state, footerMode (0) is used instead.
            if ((flagsHigh and 0x800000L) != 0L) {
                showAddToBag = if ((if (sizeRegularLiveData != null) sizeRegularLiveData.floatingAddToBagFlag else footerMode) == 0) 1 else 0
            }
        }
        // from here on isSubtitleEmpty is only true when title and subtitle are both empty
        val textFlags = flags and 0x28041008L
        // Outside a title, subtitle or product pass, the emptiness result is reset, so
        // cardContainer is not hidden by stale state.
        if (textFlags != 0L) {
            if (!isTitleEmpty) {
                isSubtitleEmpty = false
            }
            if (textFlags != 0L) {
                flags = flags or (if (isSubtitleEmpty) 8796093022208L else 4398046511104L)
            }
        } else {
            isSubtitleEmpty = false
        }
        // Both the delivery-promotion view and the add-to-bag section depend on the options and on
        // product availability.
        val promotionFlags = flags and 0x2c000008L
        var deliveryPromotionVisibility = 0
        if (promotionFlags != 0L) {
            // Example: "deliveryPromotion"=1 with an available product shows reviewsSummary's
            // root; either a 0 or an unavailable product gives GONE.
            val showDeliveryPromotion = if (invertIsBottomSheetVisibility2 != 0) isAvailable else false
            // This enforces that a missing or non-1 "addToBagSaved" always blocks the add-to-bag
            // section, whatever the second pass computed.
            if (isLoadingViewVisibility == 0) {
                showAddToBag = 0
            }
            if (promotionFlags != 0L) {
                flags = flags or (if (showDeliveryPromotion) 137438953472L else 68719476736L)
            }
            if ((flags and 0x2c000008L) != 0L) {
                flagsHigh = flagsHigh or (if (showAddToBag != 0) 0x20L else 0x10L)
            }
            deliveryPromotionVisibility = if (showDeliveryPromotion) 0 else 8
        } else {
            showAddToBag = 0
        }
        // In footer mode, layoutSectionFive tracks availability. Outside footer mode it stays
        // hidden.
        val showSectionFive = if ((flags and 0x28000008L) != 0L && isFooterMode) isAvailable else false
        var showGallery = if ((flags and 0x4000000000000L) != 0L && hasGalleryImages != 0) 1 else 0
        // Bit 2^42 was set when the title and subtitle are not both empty. Only then can
        // unavailability on its own hide cardContainer.
        val unavailableFlags = flags and 0x40000000000L
        var hideCardWhenUnavailable = 0
        // Re-reads the product so that availability reflects the current productLiveData value
        // when the card or add-to-bag rules need it. A null product keeps the earlier
        // isUnavailable.
        if (unavailableFlags != 0L || (flagsHigh and 0x20L) != 0L) {
            if (sizeRegularLiveData != null) {
                productDetailsData = sizeRegularLiveData.productLiveData
            }
            updateLiveDataRegistration(3, productDetailsData)
            val currentProductDetailsData = productDetailsData
            if (currentProductDetailsData != null) {
                productDetails = currentProductDetailsData.value as ProductDetailsObject?
            }
            // isAvailable is recomputed only when showAddToBag's bit 0x20 was set; otherwise the
            // second-pass value stands.
            isUnavailable = productDetails?.isUnavailable ?: isUnavailable
            hideCardWhenUnavailable = if (unavailableFlags != 0L && isUnavailable) 1 else 0
            isAvailable = if ((flagsHigh and 0x20L) != 0L) !isUnavailable else isAvailable
        }
        // Example: a title of "Dress" with an unavailable product hides cardContainer; an empty
        // title and empty subtitle also hide it; anything else shows it.
        val cardContainerVisibility = if ((flags and 0x28041008L) != 0L) {
            if (isSubtitleEmpty || hideCardWhenUnavailable != 0) 8 else 0
        } else {
            0
        }
        // Without the "gallery"=1 bit the gallery is always off. With it, the gallery is shown
        // only when at least one image exists.
        if ((flags and 0x80000000000000L) != 0L) {
            if (hasGalleryImages != 0) {
                showGallery = 1
            }
        } else {
            showGallery = 0
        }
        // Example: "addToBagSaved"=1, floatingAddToBagFlag 0 and an available product leave
        // layoutSectionFour VISIBLE. Failing any of the three makes it GONE.
        val addToBagSectionVisibility = if ((flags and 0x2c000008L) != 0L && (showAddToBag == 0 || !isAvailable)) 8 else 0
        val galleryVisibilityFlags = flags and 0x2c000400L
        var galleryVisibility = 0
        // layoutSectionThree is shown only when "gallery" is 1 and at least one image exists.
        if (galleryVisibilityFlags != 0L) {
            if (galleryEnabled == 0) {
                showGallery = 0
            }
            if (galleryVisibilityFlags != 0L) {
                flags = flags or (if (showGallery != 0) 140737488355328L else 70368744177664L)
            }
            galleryVisibility = if (showGallery != 0) 0 else 8
        }
        // View writes follow. Each group is guarded by the mask of the inputs it read, so a view
        // whose inputs did not change keeps its current state.
        if ((flags and 0x28020000L) != 0L) {
            this.selectorButtonPrimary.setVisibility(primaryOptionsVisibility)
            this.selectorButtonPrimary.setEnabled(primaryOptionsEnabled)
        }
        // The primary selector's text and titleText's visibility both come from the selected
        // variant, so they share one guard.
        if ((flags and 0x28100000L) != 0L) {
            this.selectorButtonPrimary.setSelectionText(primarySelectionValue)
            this.titleText.setVisibility(titleVisibility)
        }
        if ((flags and 0x28800000L) != 0L) {
            this.selectorButtonSecondary.setVisibility(secondaryOptionsVisibility)
            this.selectorButtonSecondary.setEnabled(secondaryOptionsEnabled)
        }
        if ((flags and 0x28000001L) != 0L) {
            this.selectorButtonSecondary.setShowZaldenexIcon(showZaldeNexIcon)
        }
        if ((flags and 0x28000080L) != 0L) {
            this.selectorButtonSecondary.setSelectionText(secondarySelectionValue)
        }
        // The four views share the showSelectorDetails input but use different hidden values:
        // INVISIBLE for the dividers, GONE for the texts.
        if ((flags and 0x28400000L) != 0L) {
            this.dividerTop.setVisibility(selectorDividerVisibility)
            this.dividerBottom.setVisibility(selectorDividerVisibility)
            this.badgeText.setVisibility(badgeVisibility)
            this.footerText.setVisibility(badgeVisibility)
        }
        if ((flags and 0x28000010L) != 0L) {
            this.iconImage.setImageDrawable(iconImageDrawable)
            this.chevronIcon.setImageDrawable(chevronIconDrawable)
            this.arrowIconOne.setImageDrawable(arrowIconDrawable)
            TextViewBindingAdapter.setText(this.priceText, wishlistLabel)
        }
        if ((flags and 0x28000100L) != 0L) {
            BindingAdapters.setVisible(this.iconImage, showWishlistIcons)
            BindingAdapters.setVisible(this.chevronIcon, showWishlistIcons)
            BindingAdapters.setVisible(this.loadingSpinner, isWishlistLoading)
            BindingAdapters.setVisible(this.arrowIconOne, showWishlistIcons)
            BindingAdapters.setVisible(this.progressBarOne, isWishlistLoading)
            BindingAdapters.setVisible(this.progressBarTwo, isWishlistLoading)
        }
        if ((flags and 0x28041008L) != 0L) {
            this.cardContainer.setVisibility(cardContainerVisibility)
        }
        // layoutSectionOne and layoutSectionTwo both follow isUnavailable, so they appear together
        // only when the product is marked unavailable.
        if ((flags and 0x28000008L) != 0L) {
            BindingAdapters.setVisible(this.layoutSectionOne, isUnavailable)
            BindingAdapters.setVisible(this.layoutSectionTwo, isUnavailable)
            BindingAdapters.setVisible(this.layoutSectionFive, showSectionFive)
            TextViewBindingAdapter.setText(this.detailText, detailValue)
        }
        if ((flags and 0x2c000400L) != 0L) {
            this.layoutSectionThree.setVisibility(galleryVisibility)
        }
        // Includes the selectedOptions bit, so changing the options map alone can show or hide
        // these views.
        if ((flags and 0x2c000008L) != 0L) {
            this.layoutSectionFour.setVisibility(addToBagSectionVisibility)
            this.reviewsSummary.root.setVisibility(deliveryPromotionVisibility)
        }
        // At most one of the single-image view and the carousel is visible, and neither is when
        // there are no images.
        if ((flags and 0x28000400L) != 0L) {
            this.iconSecondary.setVisibility(singleImageVisibility)
            this.recyclerCarousel.setVisibility(carouselVisibility)
        }
        // Passes the page state into ratingsSection and rounds the bottom padding to whole pixels.
        if ((flags and 0x28000000L) != 0L) {
            this.ratingsSection.setViewModel(sizeRegularLiveData)
            val paddingView: View = this.scrollContainer
            // Example: 20.6f rounds to 21 px; 0.3f rounds to 0, which then becomes 1; only an
            // exact 0.0f gives 0.
            val roundedPadding = (footerPadding + 0.5f).toInt()
            // a non-zero dimension never rounds down to zero pixels
            val paddingBottom = if (roundedPadding != 0) roundedPadding else if (footerPadding == 0.0f) 0 else if (footerPadding > 0.0f) 1 else -1
            paddingView.setPadding(paddingView.paddingLeft, paddingView.paddingTop, paddingView.paddingRight, paddingBottom)
            // A null callback leaves the view's earlier listener in place instead of clearing it.
            zaldeNexResultResults?.let { this.zaldeNexView.setOnResult(it) }
            sizeRegularResults?.let { this.zaldeNexView.setOnSizeSelected(it) }
            BindingAdapters.setVisible(this.composeFooter, showComposeFooter)
        }
        // The raw options map is handed to ratingsSection unchanged, beside the two visibilities
        // derived from it.
        if ((flags and 0x24000000L) != 0L) {
            this.ratingsSection.setTagMap(selectedOptions)
            this.contentLayout.setVisibility(driftCardVisibility)
            this.labelText.setVisibility(driftPriceVisibility)
        }
        // Both included bindings get the raw nullable isError; only dividerMiddle uses the
        // unboxed, inverted value.
        if ((flags and 0x30000000L) != 0L) {
            this.ratingsSection.setExpanded(showDriftPrice)
            this.priceSection.setExpanded(showDriftPrice)
            BindingAdapters.setVisible(this.dividerMiddle, showDividerMiddle)
        }
        if ((flags and 0x28080000L) != 0L) {
            this.priceSection.setQuantity(reviewCount)
        }
        // The guard 0x21000000 is the isLoading bit plus the full-rebind bit, so loading changes
        // reach only priceSection.
        if ((flags and 0x21000000L) != 0L) {
            this.priceSection.setVisible(showDriftCard)
        }
        if ((flags and 0x28000020L) != 0L) {
            this.zaldeNexView.setAvailableSizes(availableSizes)
        }
        if ((flags and 0x28200000L) != 0L) {
            this.zaldeNexView.setSku5(sku)
        }
        if ((flags and 0x28008000L) != 0L) {
            this.cardFooter.setVisibility(cardFooterVisibility)
            TextViewBindingAdapter.setText(this.hintText, hintValue)
        }
        if ((flags and 0x28004000L) != 0L) {
            BindingAdapters.setVisible(this.composeBanner, showComposeBanner)
        }
        if ((flags and 0x28040000L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue)
        }
        if ((flags and 0x28001000L) != 0L) {
            this.subtitleText.setVisibility(subtitleVisibility)
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue)
        }
        if ((flags and 0x28000004L) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, descriptionValue)
        }
        if ((flags and 0x28000040L) != 0L) {
            TextViewBindingAdapter.setText(this.captionText, captionValue)
        }
        if ((flags and 0x28010000L) != 0L) {
            TextViewBindingAdapter.setText(this.bodyText, bodyValue)
            this.bodyText.setVisibility(bodyVisibility)
        }
        if ((flags and 0x28000200L) != 0L) {
            this.rootDivider.setVisibility(dividerVisibility)
        }
        // The children run after every setter above, so they bind against the values just passed
        // in during this same pass.
        ViewDataBinding.executeBindingsOn(this.reviewsSummary)
        ViewDataBinding.executeBindingsOn(this.ratingsSection)
        ViewDataBinding.executeBindingsOn(this.priceSection)
    }

    // Checks this binding's own bits under the lock, then asks each included binding in turn. The
    // first pending one returns true.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L || dirtyFlagsHigh != 0L) {
                return true
            }
        }
        // Children are checked outside the lock, so their state is not frozen together with this
        // binding's flags.
        if (reviewsSummary.hasPendingBindings()) {
            return true
        }
        if (ratingsSection.hasPendingBindings()) {
            return true
        }
        if (priceSection.hasPendingBindings()) {
            return true
        }
        return false
    }

    // Marks a full rebind and invalidates the children, then schedules one rebind for the whole
    // tree.
    override fun invalidateAll() {
        synchronized(this) {
            // 0x20000000 is part of every view guard, e.g. 0x20000000 and 0x28000020 share a bit,
            // so the next pass rewrites every view.
            dirtyFlags = 536870912L
            dirtyFlagsHigh = 0L
        }
        // Each child is marked dirty as well, since its executeBindings is run at the end of this
        // binding's pass.
        reviewsSummary.invalidateAll()
        ratingsSection.invalidateAll()
        priceSection.invalidateAll()
        requestRebind()
    }

    // Returns whether the change marked this binding dirty. The caller uses a true result to
    // schedule a rebind.
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        // each observed field 0..23 marks its own bit in the dirty flags
        if (localFieldId !in 0..23) {
            return false
        }
        // Only whole-value changes (field id 0) of a LiveData mark the binding dirty. Any other
        // property id is ignored.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            // Example: a change to field 5, availableSizes, sets bit 0x20, which matches the
            // 0x28000020 check and updates only zaldeNexView.
            dirtyFlags = dirtyFlags or (1L shl localFieldId)
        }
        return true
    }

    // Included bindings need the same owner so that their own LiveData observers follow the
    // lifecycle.
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        reviewsSummary.setLifecycleOwner(owner)
        ratingsSection.setLifecycleOwner(owner)
        priceSection.setLifecycleOwner(owner)
    }

    // The four setters share one pattern: store the value, set its own dirty bit, notify listeners
    // by variable id, then schedule a rebind. Here the bit is 0x10000000, which affects only the
    // error-driven views.
    override fun setIsError(isError: Boolean?) {
        this.mIsError = isError
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10000000L
        }
        // The id passed to notifyPropertyChanged is the same one setVariable maps back to this
        // setter.
        notifyPropertyChanged(45)
        requestRebind()
    }

    override fun setIsLoading(isLoading: Boolean?) {
        this.mIsLoading = isLoading
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1000000L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    // Replacing the page state sets 0x8000000. That bit appears in every field mask, so every
    // LiveData is re-registered against the new view model on the next pass.
    override fun setPageState(productViewModel: ProductViewModel?) {
        this.pageState = productViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8000000L
        }
        notifyPropertyChanged(55)
        requestRebind()
    }

    // The map is kept by reference. Changing its contents later is not seen until this setter or
    // another invalidation runs again.
    override fun setSelectedOptions(selectedOptions: HashMap<*, *>?) {
        this.mSelectedOptions = selectedOptions
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4000000L
        }
        notifyPropertyChanged(56)
        requestRebind()
    }

    // The variable ids are the ones the setters above notify.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Returns false for any other id so the caller can tell the variable is not part of this
        // layout.
        when (variableId) {
            45 -> setIsError(variable as Boolean?)
            46 -> setIsLoading(variable as Boolean?)
            55 -> setPageState(variable as ProductViewModel?)
            56 -> setSelectedOptions(variable as HashMap<*, *>?)
            else -> return false
        }
        return true
    }

    // Static tables shared by every instance. mapBindings uses them to fill the 69-slot array.
    companion object {
        /**
         * Sized to 69 to match the slot count passed to mapBindings.
         */
        private val sIncludes = IncludedLayouts(69)
        /**
         * Maps view resource ids to array slots 39 to 68 for views found by id rather than by
         * binding tag.
         */
        val sViewsWithIds: SparseIntArray

        init {
            // Views under slot 3 hold two included layouts, placed at slots 40 and 42; slot 34
            // holds one at slot 41. The names, slots and layout ids must stay in the same order.
            sIncludes.setIncludes(3, arrayOf("item_delivery_promotion_slot", "item_read_reviews"),
                    intArrayOf(40, 42),
                    intArrayOf(LayoutIds.item_delivery_promotion_slot, LayoutIds.item_read_reviews))
            sIncludes.setIncludes(34, arrayOf("include_pdp_bottom_options"), intArrayOf(41),
                    intArrayOf(LayoutIds.include_pdp_bottom_options))
            // Each put assigns one resource id a fixed slot. Those slots are the indices the
            // constructor casts, so moving one means changing both places.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(ResourceIds.layout_review_ratings_with_bars, 39)
            sViewsWithIds.put(ResourceIds.pdp_prices, 43)
            sViewsWithIds.put(ResourceIds.sfl_price, 44)
            sViewsWithIds.put(ResourceIds.sfl_description, 45)
            sViewsWithIds.put(ResourceIds.sfl_image, 46)
            sViewsWithIds.put(ResourceIds.imgv_magnifying_glass, 47)
            sViewsWithIds.put(ResourceIds.sfl_taggstar, 48)
            sViewsWithIds.put(ResourceIds.sfl_size_guide_card, 49)
            sViewsWithIds.put(ResourceIds.layout_selectors_view, 50)
            sViewsWithIds.put(ResourceIds.pdp_selector_shimmer_container, 51)
            sViewsWithIds.put(ResourceIds.sfl_colour, 52)
            sViewsWithIds.put(ResourceIds.sfl_size, 53)
            sViewsWithIds.put(ResourceIds.layout_pdp_selectors, 54)
            sViewsWithIds.put(ResourceIds.tv_out_of_stock, 55)
            sViewsWithIds.put(ResourceIds.cl_fixed_add_to_wishlist_icon, 56)
            sViewsWithIds.put(ResourceIds.btn_add_to_bag, 57)
            sViewsWithIds.put(ResourceIds.tv_add_to_bag_text, 58)
            sViewsWithIds.put(ResourceIds.imgv_add_to_bag_icon, 59)
            sViewsWithIds.put(ResourceIds.cl_wishlist_icon, 60)
            sViewsWithIds.put(ResourceIds.delivery_supplement_color_bar, 61)
            sViewsWithIds.put(ResourceIds.compose_view_pim_description, 62)
            sViewsWithIds.put(ResourceIds.standard_product_carousel, 63)
            sViewsWithIds.put(ResourceIds.be_inspired_carousel, 64)
            sViewsWithIds.put(ResourceIds.floating_btn_add_to_bag, 65)
            sViewsWithIds.put(ResourceIds.tv_floating_add_to_bag_text, 66)
            sViewsWithIds.put(ResourceIds.imgv_floating_add_to_bag_icon, 67)
            sViewsWithIds.put(ResourceIds.floating_cl_wishlist_icon, 68)
        }
    }
}
