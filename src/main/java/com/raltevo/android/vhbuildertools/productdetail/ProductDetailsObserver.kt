/*
 * Routes values from several LiveData streams into a product detail screen, using one observer
 * class whose `kind`, fixed at construction, picks the branch that handles each value. Every
 * branch casts the untyped value, and nearly all of them write only while the fragment is added.
 * Some branches only toggle loading state or forward events. Kind 2 does the most work: it turns a
 * selected variant into price text, gallery images, spec rows, size options and delivery text, all
 * pushed into the view model. It then reads some of those values back to decide what is visible.
 * It relies on `productLiveData` already holding a product, and posts a general error when the
 * product or variant is null. Kind 4 fills the review summary, the review list items and the
 * reviews bottom sheet, and kind 6 chooses and wires one of two carousels.
 */
package com.raltevo.android.vhbuildertools.productdetail

import android.text.Html
import android.view.View
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.carousel.ProductCarousel
import com.raltevo.android.vhbuildertools.carousel.CarouselAction
import com.raltevo.android.vhbuildertools.config.BrandConfig
import com.raltevo.android.vhbuildertools.credit.ProductClickHandler
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ProductOptionsMapper
import com.raltevo.android.vhbuildertools.productdetails.ProductDetailsLineBreakObject
import com.raltevo.android.vhbuildertools.productdetails.ProductDetailsItem
import com.raltevo.android.vhbuildertools.productdetails.ProductDetailsTableRowObject
import com.raltevo.android.vhbuildertools.productdetails.ProductDetailsTitleObject
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.review.ReviewListItem
import com.raltevo.android.vhbuildertools.review.ReviewSummary
import com.raltevo.android.vhbuildertools.reviews.ReviewViewModel
import com.raltevo.android.vhbuildertools.reviewsummary.ReviewSummaryBinder
import com.raltevo.android.vhbuildertools.composables.HtmlTagProcessor
import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.viewutils.stopShimmers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * `kind` takes values 0 to 7 for the branches below. Any other number falls into the last branch,
 * which treats the value as an `Event<Boolean>` for the add-to-bag state.
 */
class ProductDetailsObserver(@JvmField val fragment: ProductDetailsFragment, @JvmField val kind: Int) :
    Observer<Any?> {
    /**
     * The casts to generic types such as `Event<Boolean>` or `List<String>` are unchecked, so a
     * wrong element type is caught only when an element is used, not at the cast itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast admits null, but the bind below force-unwraps it, so kind 0 expects a
                // non-null product whenever the fragment is added and ZaldeNex is off.
                val product = value as ProductDetailsObject?
                if (fragment.isAdded && !fragment.viewModel.isZaldeNexEnabled) {
                    fragment.bindProductDetails(product!!)
                }
            }

            1 -> {
                val event = value as Event<Boolean>
                // A null payload leaves every state untouched, because the whole branch sits
                // inside this check.
                val loading = event.peekContent()
                // The loading value is mirrored into `isLoadingLive` first. `true` only sets
                // `loadingState`. For `false`, the current `loadingState` decides which path runs.
                // `true` means the delayed visibility coroutine runs and six shimmers stop.
                // `false` or null means `loadingState` is set to `false` and seven shimmers stop.
                if (loading != null) {
                    fragment.viewModel.isLoadingLive.setValue(loading)
                    if (!loading) {
                        if (fragment.viewModel.loadingState.value == true) {
                            // The delayed visibility update runs in the fragment's lifecycle scope.
                            fragment.lifecycleScope.launch {
                                DelayedVisibilityCoroutine(fragment, loading).run()
                            }
                            if (fragment.isAdded) {
                                // This list omits `priceShimmer`, which the other path stops. On
                                // this path the price shimmer is left as it is.
                                stopShimmers(
                                    fragment.binding.titleShimmer,
                                    fragment.binding.ratingShimmer,
                                    fragment.binding.imagesShimmer,
                                    fragment.binding.selectorShimmer,
                                    fragment.binding.deliveryShimmer,
                                    fragment.binding.descriptionShimmer
                                )
                            }
                        } else {
                            // `loadingState` becomes `false` here, so a second `false` event takes
                            // this same path again and does not launch the coroutine.
                            fragment.viewModel.loadingState.setValue(loading)
                            if (fragment.isAdded) {
                                stopShimmers(
                                    fragment.binding.titleShimmer,
                                    fragment.binding.priceShimmer,
                                    fragment.binding.ratingShimmer,
                                    fragment.binding.imagesShimmer,
                                    fragment.binding.selectorShimmer,
                                    fragment.binding.deliveryShimmer,
                                    fragment.binding.descriptionShimmer
                                )
                            }
                        }
                    } else fragment.viewModel.loadingState.setValue(loading)
                }
            }

            2 -> {
                // The variant may be null. The error for that case is posted at the end of the
                // `if`, and the visibility code after it still runs.
                val variant = value as ProductDetailsObject.ProductVariant?
                if (fragment.isAdded) {
                    val vm = fragment.viewModel
                    // The product comes from the current value of `productLiveData`, not from this
                    // event. If that LiveData has not been set yet, this branch posts
                    // `GENERAL_ERROR` even for a valid variant.
                    val product = vm.productLiveData.value as ProductDetailsObject?
                    if (variant != null && product != null) {
                        vm.priceText.setValue(fragment.productTextFormatter.formatPrice(variant.price))
                        vm.wasPriceText.setValue(
                            fragment.productTextFormatter.formatWasPrice(variant.wasPrice, variant.price)
                        )
                        // The savings are the difference before formatting. For example, wasPrice
                        // 30 and price 20 pass 10 to `formatSavings`.
                        vm.savingsLive.setValue(
                            fragment.productTextFormatter.formatSavings(variant.wasPrice - variant.price)
                        )
                        val colourImages = mutableListOf<String>()
                        // A missing `variantImage` or `heroImage` adds an empty string, which the
                        // filter below drops. For example, hero null and alts ["a", ""] give ["",
                        // "a", ""] and then ["a"].
                        variant.variantImage?.heroImage.orEmpty().let { colourImages.add(it) }
                        variant.variantImage?.altImages?.let { colourImages.addAll(it) }
                        val nonEmpty = colourImages.filter { it.isNotEmpty() }
                        // The gallery is replaced only when the two lists differ as sets, checked
                        // in both directions. ["a","b"] against ["b","a"] does not update it, so
                        // its observers are not retriggered. A null current gallery makes the
                        // second test `null != true`, which forces the update.
                        if (!nonEmpty.containsAll(vm.galleryImages.value as List<String>? ?: emptyList()) ||
                            (vm.galleryImages.value as List<String>?)?.containsAll(nonEmpty) != true
                        ) {
                            vm.galleryImages.setValue(nonEmpty)
                        }
                        // The details list is rebuilt from scratch for each variant. The order is:
                        // Description title, the seven HTML sections in fixed order, a line break,
                        // the Details title, the variant code row, then the specification rows.
                        val details = mutableListOf<ProductDetailsItem>()
                        details.add(ProductDetailsTitleObject(0, StringResource(StringResources.description)))
                        ProductViewModel.addHtmlDescription(product.description, details)
                        ProductViewModel.addHtmlDescription(product.careInstructions, details)
                        ProductViewModel.addHtmlDescription(product.technicalSpec, details)
                        ProductViewModel.addHtmlDescription(product.material, details)
                        ProductViewModel.addHtmlDescription(product.composition, details)
                        ProductViewModel.addHtmlDescription(product.dimensions, details)
                        ProductViewModel.addHtmlDescription(product.length, details)
                        details.add(ProductDetailsLineBreakObject())
                        details.add(ProductDetailsTitleObject(0, StringResource(StringResources.details)))
                        variant.productVariantCode?.let {
                            details.add(
                                ProductDetailsTableRowObject(
                                    StringResource(StringResources.product_variant_code),
                                    it
                                )
                            )
                        }
                        // Each spec value is stripped of HTML first. A row is added only when both
                        // the name and the stripped value are non-empty, and the raw name is
                        // wrapped directly in a `StringResource`.
                        product.productSpecification?.forEach { spec ->
                            val key = spec.name
                            val value = spec.productSpecificationProperties?.value ?: ""
                            val clean = fragment.productTextFormatter.stripHtml(value)
                            if (!key.isNullOrEmpty() && clean.isNotEmpty()) details.add(
                                ProductDetailsTableRowObject(StringResource(key), clean)
                            )
                        }
                        vm.specsLive.setValue(details)
                        val sizeOptions = ProductOptionsMapper.buildSizeOptions(
                            variant,
                            product,
                            vm.productTitle.value as String?
                        )
                        // Exactly one option auto-selects its display name. This happens before
                        // `sizeOptions` is published, and the colour check further down relies on
                        // the same size-1 rule.
                        if (sizeOptions.size == 1) vm.selectedSizeName.setValue(sizeOptions[0].displayName)
                        vm.sizeOptions.setValue(sizeOptions)
                        val sizeGuide = product.pdpSizeGuideStyle
                        // With the new link enabled, a null style falls back to CELL. CELL shows
                        // the guide and hides the banner flag, BANNER does the reverse, and any
                        // other style sets both to `false`.
                        if (vm.isNewSizeGuideLinkEnabled()) {
                            val existing = sizeGuide ?: SizeGuideStyle.CELL
                            vm.sizeGuideLive.setValue(existing == SizeGuideStyle.CELL)
                            vm.sizeVisibleLive.setValue(existing == SizeGuideStyle.BANNER)
                        } else {
                            // Without the new link, the guide appears only for the primary brand
                            // when at least one size option exists, and `sizeVisibleLive` is
                            // always `false`.
                            vm.sizeGuideLive.setValue(
                                !BrandConfig.isAlternateBrand() && sizeOptions.isNotEmpty()
                            )
                            vm.sizeVisibleLive.setValue(false)
                        }
                        // This is `true` only when a size name is selected and it equals the
                        // current product title value, compared as objects.
                        val selectedSize = vm.selectedSizeName.value as CharSequence?
                        vm.preselectedSizeMatchLive.setValue(
                            !selectedSize.isNullOrEmpty() && vm.productTitle.value == vm.selectedSizeName.value
                        )
                        // A charge of exactly 0.0f gives empty text, while 3.5f gives whatever
                        // `formatDeliveryCharge` returns. This text is later read back to decide
                        // whether the promotion slot shows.
                        vm.wasTextLive.setValue(
                            if (variant.deliveryCharge != 0.0f) fragment.productTextFormatter.formatDeliveryCharge(
                                variant.deliveryCharge
                            ) else ""
                        )
                        // A non-empty charge message is put into `deliveryPdpPriceFormat` with
                        // `String.format`. Otherwise the supplementary delivery period is used, or
                        // an empty string.
                        vm.deliveryAndReturnText.setValue(
                            if (!variant.deliveryChargeMessage.isNullOrEmpty()) {
                                String.format(
                                    fragment.productTextFormatter.deliveryPdpPriceFormat,
                                    variant.deliveryChargeMessage
                                )
                            } else {
                                variant.supplementaryDeliveryPeriod ?: ""
                            }
                        )
                    } else {
                        // Only the error event is posted. The view-model fields above keep
                        // whatever the previous variant left in them.
                        vm.errorMessage.setValue(Event(ErrorCode.GENERAL_ERROR))
                    }
                    // The promo section is hidden only when both lists are non-null and empty. A
                    // list that is still null goes to the `else` branch, and a new pre-draw
                    // listener is added each time that happens.
                    if ((fragment.viewModel.reviewsLive.value as List<*>?)?.size == 0 &&
                        (fragment.viewModel.sizeOptions.value as List<*>?)?.size == 0
                    ) {
                        fragment.binding.promoSection.visibility = View.GONE
                    } else {
                        fragment.binding.linearContainer.viewTreeObserver.addOnPreDrawListener(
                            SelectorLayoutPreDrawListener(
                                fragment
                            )
                        )
                    }
                    // The promotion slot only shows when there is no delivery charge or delivery message text
                    val promotionSlot = fragment.deliveryPromotionSlotViewHolder
                    // `setValue` updates the LiveData value synchronously, so these reads see the
                    // text just set above. After an error they see the older values.
                    val hasDeliveryText =
                        !(fragment.viewModel.wasTextLive.value as CharSequence?).isNullOrEmpty() ||
                            !(fragment.viewModel.deliveryAndReturnText.value as CharSequence?).isNullOrEmpty()
                    promotionSlot.view.visibility =
                        if (promotionSlot.isEnabled && !hasDeliveryText) View.VISIBLE else View.GONE
                    // This runs after the null check above, so a null variant is skipped here
                    // after the error has been posted.
                    // A change of colour clears the chosen size unless the single size was
                    // auto-selected (selectedColour: the colour shown last).
                    val shownColour = fragment.viewModel.selectedColour.value
                    if (variant != null) {
                        // `shownColour` was captured before this write, so the comparison below is
                        // against the previous colour, not the new one.
                        fragment.viewModel.selectedColour.setValue(variant.colour)
                        if (shownColour != null && shownColour != variant.colour &&
                            (fragment.viewModel.sizeOptions.value as List<*>?)?.size != 1
                        ) {
                            fragment.viewModel.selectedSizeName.setValue(null)
                        }
                    }
                }
            }

            3 -> {
                // The list is force-unwrapped, so a null emission while the fragment is added
                // throws instead of clearing the adapter.
                val list = value as List<ProductDetailsItem>?
                if (fragment.isAdded) {
                    fragment.productDetailsOptions.detailsAdapter.submitList(list!!)
                }
            }

            4 -> {
                // A null summary skips all the binding inside the labelled block. It still hides
                // nothing there and falls through to the header texts below.
                val reviews = value as ReviewSummary?
                if (fragment.isAdded) {
                    // The labelled `run` lets the successful bind paths exit with
                    // `return@bindReviews`. This skips hiding the bars, but the title and subtitle
                    // code after the block still runs.
                    run bindReviews@{
                        if (reviews != null) {
                            val count = reviews.reviewsCount
                            // A null count counts as having reviews. Only an explicit 0 falls
                            // through to hide the summary bars.
                            if (count == null || count != 0) {
                                fragment.reviewBarsViewHolder.bind(reviews)
                                fragment.productDetailsOptions.apply {
                                    displayReviewObject = reviews
                                    // The items are cleared before rebuilding, so repeated
                                    // emissions replace the list instead of appending to it.
                                    items.clear()
                                    reviews.reviews?.forEach { productReview ->
                                        val item = ReviewViewModel()
                                        item.nickname = productReview.userNickname
                                        item.rating = productReview.rating
                                        item.review = productReview.reviewText
                                        val title = productReview.title
                                        // A non-blank title is wrapped in curly-quote entities,
                                        // which `Html.fromHtml` decodes into typographic quotes in
                                        // plain text. A null or blank title gives an empty string.
                                        item.title = if (title != null && !title.isBlank()) {
                                            Html.fromHtml(
                                                "&ldquo;$title&rdquo;",
                                                Html.FROM_HTML_MODE_COMPACT
                                            ).toString()
                                        } else ""
                                        val date = productReview.submissionDate
                                        // Age of the review relative to today
                                        item.timeLabel = if (date == null) {
                                            ""
                                        } else {
                                            // The count is whole calendar days between the
                                            // submission's local date and today's local date. For
                                            // example, 10 gives "10 days ago", 45 gives "1 month
                                            // ago", 200 gives 200/30 = 6, so "6 months ago", and
                                            // 365 or more gives the year text.
                                            val days = Days.daysBetween(
                                                date.toLocalDate(),
                                                DateTime().toLocalDate()
                                            ).days
                                            when {
                                                days < 30 -> "$days days ago"
                                                days < 60 -> "1 month ago"
                                                days < 365 -> "${days / 30} months ago"
                                                else -> "More than 1 year ago"
                                            }
                                        }
                                        items.add(item)
                                    }
                                }
                                // A null `hideReviews` binding variable counts as not hidden, so
                                // the bars show.
                                fragment.binding.reviewsSummary.bars.visibility =
                                    if (fragment.binding.hideReviews == true) View.GONE else View.VISIBLE
                                val readReview = fragment.binding.layoutReadReview
                                val summaryBinder = fragment.reviewSummaryBinder
                                // A null size rating counts as 0. Any rating below 1.0 hides the
                                // size section and its label, and this code never makes them
                                // visible again.
                                val sizeRating = reviews.sizeRating ?: 0.0f
                                if (sizeRating < 1.0f) {
                                    readReview.sizeRatingSection.container.visibility = View.GONE
                                    readReview.sizeRatingLabel.visibility = View.GONE
                                }
                                // `String.format` without a locale uses the device's default
                                // locale. For example, 4.26 gives "4.3" in English and "4,3" where
                                // a comma is the decimal separator.
                                readReview.overallRating.ratingValue.text =
                                    String.format("%.1f", reviews.averageRating ?: 0.0f)
                                readReview.overallRating.stars.setRating(reviews.averageRating ?: 0.0f)
                                readReview.recommendedText.text = readReview.root.context.getString(
                                    StringResources.review_recommended_percentage,
                                    ReviewSummaryBinder.recommendedPercentage(reviews)
                                )
                                readReview.sizeRatingSection.ratingBar.setRating(sizeRating)
                                readReview.ratingBreakdown.qualityStars.setRating(reviews.qualityRating ?: 0.0f)
                                readReview.ratingBreakdown.valueStars.setRating(reviews.valueRating ?: 0.0f)
                                summaryBinder.setupReviewBlock(
                                    fragment.binding.layoutReadReview.layoutReviewImageRecycler,
                                    fragment.reviewImageAdapter,
                                    reviews
                                )
                                // Each star row of the bottom-sheet header gets its own
                                // `PdpClickListener` code, so taps on different rows reach the
                                // fragment as different actions.
                                fragment.newReviewsBottomSheetBinding.layoutRatingBarHeader.ratingBars.fiveStarRow.container
                                    .setOnClickListener(PdpClickListener(fragment, 13))
                                fragment.newReviewsBottomSheetBinding.layoutRatingBarHeader.ratingBars.fourStarRow.container
                                    .setOnClickListener(PdpClickListener(fragment, 14))
                                fragment.newReviewsBottomSheetBinding.layoutRatingBarHeader.ratingBars.threeStarRow.container
                                    .setOnClickListener(PdpClickListener(fragment, 15))
                                fragment.newReviewsBottomSheetBinding.layoutRatingBarHeader.ratingBars.twoStarRow.container
                                    .setOnClickListener(PdpClickListener(fragment, 16))
                                fragment.newReviewsBottomSheetBinding.layoutRatingBarHeader.ratingBars.oneStarRow.container
                                    .setOnClickListener(PdpClickListener(fragment, 18))
                                fragment.newReviewsBottomSheetBinding.header.title.text =
                                    fragment.getString(StringResources.customer_reviews)
                                ReviewSummaryBinder.bindRatingHeader(
                                    fragment.newReviewsBottomSheetBinding.layoutRatingBarHeader,
                                    reviews
                                )
                                // This check runs after `setupReviewBlock` has been given this
                                // summary, and it reads the binder's `reviewImages` to decide
                                // whether the bottom-sheet image section shows.
                                if (summaryBinder.reviewImages.isNotEmpty()) {
                                    fragment.newReviewsBottomSheetBinding.reviewImagesSection.container.visibility =
                                        View.VISIBLE
                                    fragment.bottomSheetReviewImageAdapter.submitList(summaryBinder.reviewImages)
                                } else {
                                    fragment.newReviewsBottomSheetBinding.reviewImagesSection.container.visibility =
                                        View.GONE
                                }
                                fragment.newReviewsBottomSheetBinding.showAllButton.setOnClickListener(
                                    PdpClickListener(fragment, 11)
                                )
                                val helpfulReviews = reviews.helpfulReviews
                                // When helpful reviews exist, the list holds four rows: a header
                                // (type 0, text only), the favourable review (type 1), a second
                                // header, then the critical review. The early return skips the
                                // top-reviews list and the count-based show-all rule.
                                if (helpfulReviews != null) {
                                    fragment.newReviewsBottomSheetBinding.helpfulCriticalList.visibility = View.VISIBLE
                                    fragment.newReviewsBottomSheetBinding.topReviewsList.visibility = View.GONE
                                    fragment.bottomSheetHelpfulCriticalAdapter.submitItems(
                                        arrayListOf(
                                            ReviewListItem(
                                                0,
                                                fragment.getString(StringResources.most_helpful_favourable_review),
                                                null
                                            ),
                                            ReviewListItem(1, null, helpfulReviews.first),
                                            ReviewListItem(
                                                0,
                                                fragment.getString(StringResources.most_helpful_critical_review),
                                                null
                                            ),
                                            ReviewListItem(1, null, helpfulReviews.second)
                                        )
                                    )
                                    fragment.newReviewsBottomSheetBinding.showAllButton.visibility = View.VISIBLE
                                    return@bindReviews
                                }
                                // The top reviews are stored on the fragment. An empty result
                                // leaves both lists' visibility as the earlier branches set it.
                                fragment.topReviews = reviews.getTopReviews()
                                if (fragment.topReviews.isNotEmpty()) {
                                    fragment.newReviewsBottomSheetBinding.helpfulCriticalList.visibility = View.GONE
                                    fragment.newReviewsBottomSheetBinding.topReviewsList.visibility = View.VISIBLE
                                    fragment.bottomSheetTopReviewsAdapter.submitList(fragment.topReviews)
                                }
                                // A null count counts as 0, so show-all appears only when there
                                // are 6 or more reviews.
                                if ((reviews.reviewsCount ?: 0) > 5) {
                                    fragment.newReviewsBottomSheetBinding.showAllButton.visibility = View.VISIBLE
                                } else {
                                    fragment.newReviewsBottomSheetBinding.showAllButton.visibility = View.GONE
                                }
                                return@bindReviews
                            }
                        }
                        fragment.binding.reviewsSummary.bars.visibility = View.GONE
                    }
                    val titleCount = reviews?.reviewsCount
                    // A null summary or a count of 0 gives the no-reviews text, and 1 uses the
                    // singular string with no format argument. Any other count, such as 12, is put
                    // into the plural format.
                    fragment.binding.productHeader.title.text = when {
                        titleCount == null || titleCount == 0 -> fragment.getString(
                            StringResources.no_reviews_yet
                        )

                        titleCount == 1 -> fragment.getString(StringResources.review_with_count)
                        else -> String.format(
                            fragment.getString(StringResources.reviews_with_count),
                            titleCount
                        )
                    }
                    val subtitleCount = reviews?.reviewsCount
                    // The subtitle has no singular case. Every positive count, 1 included, goes
                    // through `reviews_with_count_new`.
                    fragment.binding.productHeader.subtitle.text =
                        if (subtitleCount == null || subtitleCount == 0) {
                            fragment.getString(StringResources.no_reviews_yet)
                        } else {
                            String.format(
                                fragment.getString(StringResources.reviews_with_count_new),
                                subtitleCount
                            )
                        }
                }
            }

            5 -> {
                val errorEvent = value as Event<ErrorCode>
                // A null error payload does nothing. The error view is shown only if the fragment
                // is added and `getMainActivity` returns an activity, with `PdpFunction0` codes 1
                // and 2 for back and retry.
                errorEvent.peekContent()?.let { error ->
                    if (fragment.isAdded) fragment.getMainActivity()?.showErrorView(
                        error,
                        onBackClicked = PdpFunction0(fragment, 1),
                        onTryAgainClicked = PdpFunction0(fragment, 2)
                    )
                }
            }

            6 -> {
                val data = value as PDPCarouselModel?
                if (fragment.isAdded) {
                    // The carousel data is force-unwrapped. `mode` 1 uses the be-inspired
                    // carousel, 2 uses the product carousel, and any other value hides both and
                    // returns before any listeners are attached.
                    val mode = data!!.mode
                    val title = data.title
                    val carousel: ProductCarousel = when (mode) {
                        1 -> {
                            fragment.binding.beInspiredCarousel.visibility = View.VISIBLE
                            fragment.binding.productCarousel.visibility = View.GONE
                            // The thumbnail uses `ClickHandler` code 1, while the see-all action
                            // below uses code 0 on the same data.
                            fragment.binding.beInspiredCarousel.setOnThumbnailClickListener(
                                ClickHandler(fragment, data, 1)
                            )
                            fragment.binding.beInspiredCarousel.setOnGetMoreListener(
                                PdpFunction0(fragment, 3)
                            )
                            fragment.binding.beInspiredCarousel.setTitle(
                                title.resolve(
                                    fragment.requireContext()
                                )
                            )
                            fragment.binding.beInspiredCarousel.setSubtitle(
                                data.subtitle.resolve(
                                    fragment.requireContext()
                                )
                            )
                            fragment.binding.beInspiredCarousel.setTabTitle(data.tabTitle)
                            fragment.binding.beInspiredCarousel.setCarouselThumbnail(data.thumbnailUrl)
                            fragment.binding.beInspiredCarousel
                        }

                        2 -> {
                            fragment.binding.beInspiredCarousel.visibility = View.GONE
                            fragment.binding.productCarousel.visibility = View.VISIBLE
                            fragment.binding.productCarousel.binding.title.text =
                                title.resolve(fragment.requireContext())
                            // Scroll and visibility listeners are added in mode 2 only, each time
                            // this branch runs.
                            fragment.binding.productCarousel.addOnScrollListener(
                                HorizontalScrollListener(fragment)
                            )
                            fragment.binding.scrollContainer.setOnScrollChangeListener(
                                ProductVisibilityListener(fragment)
                            )
                            fragment.binding.productCarousel
                        }

                        else -> {
                            fragment.binding.beInspiredCarousel.visibility = View.GONE
                            fragment.binding.productCarousel.visibility = View.GONE
                            return
                        }
                    }
                    // The product and wishlist click handlers, and the product list, go to
                    // whichever carousel the mode chose.
                    carousel.onProductClicked = ProductClickHandler(2, data, fragment)
                    carousel.onWishlistClicked = HtmlTagProcessor(1, fragment, data)
                    val products = data.products
                    carousel.bindProducts(products, null, null, null)
                    // `setItems` is called on `productCarousel` in both modes. It receives the
                    // product count and a see-all action whose payload is `ClickHandler` code 0.
                    fragment.binding.productCarousel.setItems(
                        products.size,
                        CarouselAction(
                            title = fragment.getString(StringResources.see_all),
                            payload = ClickHandler(fragment, data, 0)
                        )
                    )
                }
            }

            7 -> {
                // A null list is ignored. The elements are cast to `String` without checking, so a
                // wrong element type fails only inside `showGalleryImages`.
                val images = value as List<*>?
                if (fragment.isAdded && images != null) {
                    fragment.showGalleryImages(images as List<String>)
                }
            }

            else -> {
                // This is the branch for every unlisted kind. A non-null Boolean payload is
                // forwarded to the activity view model's `eventLive`, but only while the fragment
                // is added.
                val addToBagLoading = value as Event<Boolean>
                addToBagLoading.peekContent()?.let { v ->
                    if (fragment.isAdded) fragment.activityViewModel().eventLive.setValue(v)
                }
            }
        }
    }
}
