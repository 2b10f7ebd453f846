/*
 * Turns one snapshot of six upstream values into exactly one emitted product page state each time
 * it is invoked. It reads product data, reviews, a variant filter token, a banner, the user's
 * selection and the inspiration carousel by index. If a product is present, it picks a default
 * variant, infers a colour, builds the tabs list and wraps everything in a PdpLoadedState.
 * Otherwise it emits a loading or base view state. It also rewrites the view model's skuListState
 * so saved and loading flags match the wishlist, and it blocks on a suspend call to read the
 * add-to-bag recommendations flag.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.productdetail2.SizeGuideStyle
import com.raltevo.android.vhbuildertools.offers.CrashLogger
import com.raltevo.android.vhbuildertools.productui.Option
import com.raltevo.android.vhbuildertools.productui.ProductTab
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem
import uk.co.ralvavio.nbrownapp.core.act.PdpBanner
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails.InStockColour
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.pdp.feature.PdpViewState
import uk.co.ralvavio.nbrownapp.utils.Sku
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext

internal class ProductPageCollector(private val viewModel: PdpViewModel) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

	override suspend operator fun invoke(
		flowCollector: FlowCollector<Any?>,
		objects: Array<Any?>
	) {
		// Values are taken by position, so the upstream order must stay product, reviews, token,
		// banner, selection, inspiration. The casts are unchecked. The Boolean tells a pending
		// load apart from a finished load that returned no product.
		val (productDataLoading, product) = objects[0] as Pair<Boolean, ProductDetails?>
		val displayReviewResponse = objects[1] as DisplayReviewResponse?
		val zaldeNexToken = objects[2] as String?
		val pdpBanner = objects[3] as PdpBanner?
		val selectionState = objects[4] as SelectionState
		val beInspiredData = objects[5] as Triple<InspirationTab, List<Product>, BeInspiredItem?>?

		flowCollector.emit(
			if (product != null) {

				val navArgsSku = viewModel.navArgsState.value?.sku.orEmpty()

				val selectedSku = selectionState.selectedSku
				val selectedColour = selectionState.selectedColour

				// This may return null, and PdpLoadedState accepts a null selectedVariant. Nothing
				// below depends on it.
				val selectedVariant = viewModel.findVariant(
					product,
					selectedSku,
					zaldeNexToken
				)

				// Fallback chain for the default variant. First, the cheapest variant in the
				// selected colour. Second, the first in-stock variant whose sku9 contains the
				// navigation sku, ordered by VariantComparator. Third, the cheapest such variant
				// even if out of stock. Last, the cheapest variant overall. With no selected
				// colour, the first filter is empty and minByOrNull gives null, so the chain falls
				// through to the second step.
				val defaultVariant = product.variants.filter { variant ->
					selectedColour != null && selectedColour.name == variant.colour
				}.minByOrNull { it.price } ?: product.variants.filter { variant -> variant.sku9.contains(navArgsSku) }
					.sortedWith(VariantComparator())
					.firstOrNull { !it.isOos }
					?: product.variants.filter { variant -> variant.sku9.contains(navArgsSku) }
						.minByOrNull { it.price }
					?: product.variants.minByOrNull { it.price }

				// Null is reachable only when product.variants is empty, because the last fallback
				// considers every variant.
				if (defaultVariant != null) {

					val productDescriptionList = product.pimDescription
					val productSpecList = product.pimSpecification
					val productCareList = product.pimCareInstructions
					val descriptionFlag = viewModel.remoteConfigService.isFeatureEnabled("feature_pdp_1_5_description")
					// The new tabs are used only when the remote flag is on and at least one of
					// the three pim lists has content. A product with all three null or empty
					// falls back to the legacy fields even with the flag on.
					val useNewDescTabs = descriptionFlag && (!productDescriptionList.isNullOrEmpty() ||
							!productSpecList.isNullOrEmpty() ||
							!productCareList.isNullOrEmpty())
					val newReadReviewsFlag =
						viewModel.remoteConfigService.isFeatureEnabled("feature_new_read_reviews")

					/**
					 * If we already have a defined colour skip this step
					 * Check if there are multiple colours
					 * Check if the default displayed variant has a colour and is not out of stock
					 */
					val finalSelectedColour = selectedColour ?: if (product.colourOptions.orEmpty().size > 1 && defaultVariant.colour != "NO COLOUR" && !defaultVariant.isOos) {
						// Example: a product with two colour options whose default variant is in
						// stock in a named colour gets that colour preselected. A single-option
						// product leaves the colour null.
						InStockColour(
							sku7 = defaultVariant.sku7,
							name = defaultVariant.colour,
							thumbnailUrl = defaultVariant.images.main
						)
					} else {
						null
					}

					// forEach reads skuListState.value once, so the loop walks that snapshot while
					// each pass replaces the whole list. Every entry sharing the current sku5 gets
					// its saved flag from the wishlist and its loading flag from the processing
					// set, giving one full list rebuild per recommended item.
					viewModel.skuListState.value.forEach { recommendedProduct ->

						val sku = Sku.toSku5(recommendedProduct.sku)
						// Here the processing set is checked with the sku5 form of the sku.
						val isLoading = selectionState.skusProcessingWishlist.contains(sku)
						val isSaved = viewModel.wishlistRepository.containsItem(sku)

						viewModel.skuListState.value = viewModel.skuListState.value.map { product ->
							if (Sku.toSku5(product.sku) == sku) product.copy(isSaved = isSaved, isLoading = isLoading) else product
						}
					}

					// A missing review response counts as zero reviews.
					val reviewCount = displayReviewResponse?.reviewsCount ?: 0
					// With zero reviews, the tab shows the "no reviews yet" text and cannot be
					// clicked. Otherwise the count is passed both as the plural quantity and as
					// the format argument, so 3 reviews selects the plural form and inserts 3.
					val reviewsTab = Option(
						productOptionType = ProductTab.REVIEWS,
						title = if (reviewCount == 0) {
							viewModel.context.getString(StringRes.no_reviews_yet)
						} else {
							viewModel.context.resources.getQuantityString(
								ReviewStringRes.number_of_reviews,
								reviewCount,
								reviewCount
							)
						},
						isClickable = reviewCount > 0
					)

					// Description tab summarises which description sections the product has
					val descriptionTab = when {
						// The subtitle lists only the pim sections that have content, joined with
						// ", ". The first entry keeps its resource casing and the others are
						// lowercased with Locale.ENGLISH, so description plus care yields two
						// entries.
						useNewDescTabs -> {
							val descriptionSections = mutableListOf<String>().apply {
								if (!productDescriptionList.isNullOrEmpty()) {
									add(viewModel.context.getString(StringRes.description))
								}
								if (!productSpecList.isNullOrEmpty()) {
									add(viewModel.context.getString(StringRes.pdp_specifications).lowercase(Locale.ENGLISH))
								}
								if (!productCareList.isNullOrEmpty()) {
									add(viewModel.context.getString(StringRes.care_instructions).lowercase(Locale.ENGLISH))
								}
							}.joinToString(", ")
							Option(
								productOptionType = ProductTab.DESCRIPTION,
								title = viewModel.context.getString(StringRes.product_details),
								subTitle = descriptionSections
							)
						}
						else -> {
							// The legacy subtitle checks five plain product fields in a fixed
							// order. It can be an empty string when all five are empty.
							val descriptionSections = mutableListOf<String>().apply {
								if (!product.description.isNullOrEmpty()) add(
									viewModel.context.getString(
										StringRes.description
									)
								)
								if (!product.dimensions.isNullOrEmpty()) add(
									viewModel.context.getString(
										StringRes.dimensions
									).lowercase(Locale.ENGLISH)
								)
								if (!product.material.isNullOrEmpty()) add(
									viewModel.context.getString(
										StringRes.materials
									).lowercase(Locale.ENGLISH)
								)
								if (!product.careInstructions.isNullOrEmpty()) add(
									viewModel.context.getString(
										StringRes.care_instructions
									).lowercase(Locale.ENGLISH)
								)
								if (!product.technicalSpec.isNullOrEmpty()) add(viewModel.context.getString(StringRes.tech_spec).lowercase(Locale.ENGLISH))
							}.joinToString(", ")

							Option(
								productOptionType = ProductTab.DESCRIPTION,
								title = viewModel.context.getString(StringRes.product_details),
								subTitle = descriptionSections
							)
						}
					}

					// listOfNotNull drops the size guide entry unless sizeGuideMode returns CELL.
					// The list is then made mutable so the reviews tab can be placed.
					val productOptionsList = listOfNotNull(
						descriptionTab,
						if (viewModel.sizeGuideMode(
								details = product,
								brand = viewModel.brand,
								colour = finalSelectedColour
							) == SizeGuideStyle.CELL
						) {
							Option(productOptionType = ProductTab.SIZE_GUIDE, title = "Size Guide")
						} else {
							null
						}
					).toMutableList()

					// Example: with a description and a size guide tab, the new reviews flag gives
					// description, size guide, reviews. Without the flag, the reviews tab is
					// inserted at index 0 instead.
					if (newReadReviewsFlag) {
						productOptionsList.add(reviewsTab)
					} else {
						productOptionsList.add(0, reviewsTab)
					}

					// sizeGuideMode is called again here with the same arguments used to decide
					// the size guide tab, so the style and the tab presence agree.
					PdpLoadedState(
						product = product,
						productOptionsList = productOptionsList,
						isSaved = viewModel.wishlistRepository.containsItem(product.sku5),
						selectedVariant = selectedVariant,
						selectedColour = finalSelectedColour,
						defaultDisplayVariant = defaultVariant,
						displayReviewResponse = displayReviewResponse,
						isFloatingAddToBagEnabled = viewModel.remoteConfigService.isFeatureEnabled("pdp_floating_add_to_bag"),
						isZaldeNexEnabled = viewModel.remoteConfigService.isFeatureEnabled("feature_zaldenex_enabled"),
						variantFilter = zaldeNexToken,
						isRecommendEnabled = selectionState.isRecommendEnabled,
						hasDescriptionSections = useNewDescTabs,
						isNewReadReviews = newReadReviewsFlag,
						sizeGuideStyle = viewModel.sizeGuideMode(
							details = product,
							brand = viewModel.brand,
							colour = finalSelectedColour
						),
						isAddingToBag = selectionState.isAddingToBag,
						isAtcRecsEnabled = viewModel.remoteConfigService.isFeatureEnabled("feature_atc_recs") && runBlocking(EmptyCoroutineContext) {
							// This is evaluated only when feature_atc_recs is on, because &&
							// short-circuits. runBlocking holds the collecting coroutine's thread
							// until LoadAtcRecsFlag returns, and its result is cast to Boolean.
							LoadAtcRecsFlag(
								viewModel
							)(this) as Boolean
						},
						isTaggstarEnabled = viewModel.taggstarEnabled,
						banner = pdpBanner,
						beInspired = if (beInspiredData != null) {
							// Splits the triple into the carousel tab, its products and the
							// optional featured item.
							val (tab, products, beInspired) = beInspiredData
							BeInspiredSection(
								carouselType = tab,
								products = products.map { product ->
									val isLoading =
										selectionState.skusProcessingWishlist.contains(product.sku)
									// The loading flag above matches the raw product sku against
									// the processing set, while the saved lookup uses the sku5
									// form.
									val sku = Sku.toSku5(product.sku)
									val isSaved = viewModel.wishlistRepository.containsItem(sku)
									product.copy(isSaved = isSaved, isLoading = isLoading)
								},
								item = beInspired
							)
						} else {
							// With no inspiration data, the section is omitted.
							null
						},
						isSizeGuideEnabled = viewModel.sizeGuideEnabled,
						isFitEnabled = selectionState.isSaved,
						isProcessingWishlist = selectionState.skusProcessingWishlist.contains(product.sku5)
					)
				} else {
					// A product with no variants is reported to crash reporting with the
					// navigation sku. The screen stays on LoadingState rather than showing an
					// error.
					CrashLogger.log(
						viewModel.crashReportingService,
						Exception("Product with no variant: ${viewModel.navArgsState.value?.sku}")
					)
					LoadingState
				}
			} else {
				// With no product, a pending load keeps LoadingState. A finished load falls back
				// to a base PdpViewState carrying only the size guide and taggstar flags.
				if (productDataLoading) LoadingState else PdpViewState(viewModel.sizeGuideEnabled, viewModel.taggstarEnabled)
			},
		)
	}
}
