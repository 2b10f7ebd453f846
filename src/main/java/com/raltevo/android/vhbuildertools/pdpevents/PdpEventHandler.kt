/*
 * Turns each user interaction on the product detail screen into navigation, a view-model call and
 * usually an analytics event. The class is itself a function from PdpEvent to Unit, so it can be
 * passed wherever an event callback is expected, and every event goes through invoke. Back
 * navigation, alert closing and SKU resolution run whatever the screen state is. Every other event
 * is acted on only when the state given at construction is PdpLoadedState, and is dropped
 * otherwise. Suspending work is launched in the view model's scope, bottom sheets open through the
 * launcher, and activity-level navigation goes through the host cast to BaseActivity.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import android.content.Context
import android.content.Intent
import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetLauncher
import com.raltevo.android.vhbuildertools.callbacks.AddToBagLambda
import com.raltevo.android.vhbuildertools.credit.HostUrlOpener
import com.raltevo.android.vhbuildertools.credit.ProductClickHandler
import com.raltevo.android.vhbuildertools.config.RemoteConfig
import com.raltevo.android.vhbuildertools.coroutines.CoroutineBuilders
import com.raltevo.android.vhbuildertools.legacysizeguide.ColourBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.ImageGalleryDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.LegacyReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.PdpProductDetailsBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.ReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeBottomSheetDestination
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.pdpanalytics.*
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productui.ProductTab
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent.HeaderComponent
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent.LineBreakComponent
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent.ParagraphComponent
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent.TableRowComponent
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistRepositoryImpl

/**
 * The state is fixed when the handler is built, so a handler created for any state other than
 * PdpLoadedState keeps ignoring the loaded-only events; once the state changes, a new handler is
 * needed to act on them. listener is nullable, and the branches that need it do nothing without
 * it.
 */
class PdpEventHandler(
    private val host: ActionsCompat,
    private val viewModel: PdpViewModel,
    private val state: PdpScreenState,
    private val bottomSheetLauncher: BottomSheetLauncher,
    private val listener: ActionsHost?,
    private val context: Context,
    private val effects: AnalyticsService,
    private val navController: androidx.navigation.c,
) : (PdpEvent) -> Unit {

    /**
     * The outer when handles the three state-independent events first. Anything else falls to the
     * inner when, which runs only for PdpLoadedState; because state is a private val, the smart
     * cast lets each branch read product, variants and flags directly. Events that are not listed
     * reach an empty else and are ignored.
     */
    override fun invoke(event: PdpEvent) {
        when (event) {
            is NavigateBack -> (host as BaseActivity).navController.navigateUp()
            is AlertAction -> host.close()
            is ResolveSkuArgumentEvent -> CoroutineBuilders.launch(viewModel.viewModelScope) {
                // resolveSkuArgument suspends, so it runs in a coroutine tied to viewModelScope.
                // invoke returns before it finishes, and the work is cancelled if the view model
                // is cleared.
                viewModel.resolveSkuArgument()
            }

            else -> when (state) {
                is PdpLoadedState -> when (event) {
                    is ShareClickEvent -> {
                        // sku is null when navArgsState holds no value or when Sku.parse returns
                        // null. In that case no share sheet opens, but the share is still tracked
                        // below.
                        val sku = viewModel.navArgsState.value?.let { Sku.parse(it.sku) }
                        if (sku != null) {
                            // The shared link is built from the Sku5 form of the SKU, not from the
                            // raw nav argument.
                            val sku5 = Sku.toSku5(sku)
                            // The flag picks the URL shape. When is_website_nfe is true the link
                            // is the base URL plus /shop/p/ plus the code; otherwise it is the
                            // base URL plus /shop/ plus the code plus
                            // /product/details/show.action. The cast requires remoteConfig to be a
                            // RemoteConfig.
                            val useNewUrl = (viewModel.remoteConfig as RemoteConfig).getBoolean("is_website_nfe")
                            val baseUrl = viewModel.urlProvider.baseUrl()
                            val pdpUrl = if (useNewUrl) {
                                "$baseUrl/shop/p/${sku5.code}"
                            } else {
                                "$baseUrl/shop/${sku5.code}/product/details/show.action"
                            }
                            // A plain-text ACTION_SEND intent carries only the URL. Wrapping it in
                            // createChooser with a null title makes the system show its app picker
                            // rather than going straight to a default app.
                            Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, pdpUrl)
                                type = "text/plain"
                            }.also { intent ->
                                val shareIntent = Intent.createChooser(intent, null)
                                context.startActivity(shareIntent)
                            }
                        }
                        val analyticsProduct = state.product
                        // Tracking prefers the variant the user picked and falls back to the
                        // variant on display when nothing is selected; the gallery branch below
                        // uses the same rule.
                        val variant = state.selectedVariant ?: state.displayVariant
                        effects.track(ShareTrackingEvent(analyticsProduct, variant))
                    }

                    is ImageCarouselItem -> {
                        // The gallery route gets a fresh ArrayList copy of the images and opens at
                        // event.index.
                        val imagesCopy = ArrayList(event.images)
                        bottomSheetLauncher.navigate(ImageGalleryDestination.buildRoute(imagesCopy, event.index, false), null, null)
                        val analyticsProduct = state.product
                        val variant = state.selectedVariant ?: state.displayVariant
                        effects.track(ImageGalleryClickEvent(analyticsProduct, variant))
                    }

                    is ImageGalleryOpenEvent -> {
                        // This opens the same gallery route as the carousel, but the items are
                        // first reduced to their URLs, and this path sends no analytics event.
                        val urls = event.items.map { it.url }
                        val urlsCopy = ArrayList(urls)
                        bottomSheetLauncher.navigate(
                            ImageGalleryDestination.buildRoute(
                                urlsCopy,
                                event.index,
                                false
                            ),
                            null,
                            null
                        )
                    }

                    is AddToBagEvent -> {
                        val analyticsProduct = state.product
                        // trackProductAction receives the whole selection: the selected and
                        // display variants, the colour and whether real sizes exist.
                        // AddToBagLambda is passed as onSuccess and holds the nav controller and
                        // the sheet launcher; its first argument is passed as it stands.
                        val lambda = AddToBagLambda(8, navController, bottomSheetLauncher)
                        viewModel.trackProductAction(
                            host = host,
                            product = analyticsProduct,
                            selectedVariant = state.selectedVariant,
                            selectedColour = state.selectedColour,
                            displayVariant = state.displayVariant,
                            hasRealSizes = state.hasRealSizes,
                            onSuccess = lambda
                        )
                    }

                    is WishlistToggleEvent -> {
                        val analyticsProduct = state.product
                        val sku = analyticsProduct.sku
                        // The branch depends on the repository. When it already contains the
                        // product SKU, addSku is called; otherwise selectSku is called with the
                        // offer number and true. The cast requires the repository to be a
                        // WishlistRepositoryImpl.
                        if ((viewModel.wishlistRepository as WishlistRepositoryImpl).containsItem(sku)) {
                            viewModel.addSku(sku)
                        } else {
                            viewModel.selectSku(sku, analyticsProduct.offerNumber, true)
                        }
                        // The analytics event follows event.added, not the repository check above,
                        // so the two are decided independently of each other.
                        if (event.added) {
                            effects.track(SaveForLaterAddedEvent(analyticsProduct.sku))
                        } else {
                            effects.track(SaveForLaterRemovedEvent(analyticsProduct.sku))
                        }
                    }

                    is ColourClickEvent -> {
                        val analyticsProduct = state
                        val colours = analyticsProduct.product.colours
                        // The colours go to the route as an array. Here analyticsProduct is the
                        // whole loaded state, not a product.
                        val coloursArray = colours.toTypedArray()
                        bottomSheetLauncher.navigate(
                            ColourBottomSheetDestination.buildRoute(
                                coloursArray
                            ),
                            null,
                            null
                        )
                        // The colour and size sheet-opened events carry no product data.
                        effects.track(ColourSheetOpenedEvent())
                    }

                    is SizeClickEvent -> {
                        val product = state.product
                        // Only the sizes for the selected colour are offered. The sheet also gets
                        // the product SKU and the showFitGuide flag.
                        val sizes = product.sizesFor(state.selectedColour)
                        val sizesArray = sizes.toTypedArray()
                        val destination = SizeBottomSheetDestination.createRoute(
                            product.sku,
                            sizesArray,
                            state.showFitGuide
                        )
                        bottomSheetLauncher.navigate(destination, null, null)
                        effects.track(SizeSheetOpenedEvent())
                    }

                    is SizeSelected -> CoroutineBuilders.launch(viewModel.viewModelScope) {
                        // selectSize suspends and runs in viewModelScope, so the size change lands
                        // after invoke has returned.
                        viewModel.selectSize(event.size)
                    }

                    is SizeGuideClickEvent -> {
                        // Both this button event and the SIZE_GUIDE tab below call openSizeGuide
                        // with the same arguments.
                        openSizeGuide(
                            context = context,
                            effects = effects,
                            state = state,
                            bottomSheetLauncher = bottomSheetLauncher
                        )
                    }

                    is TaggstarTagViewedEvent -> {
                        val tags = state.product.tags
                        // Nothing is tracked unless tags exist, the list is non-empty and the tag
                        // flag is on. Only the first two tags are reported, so a third or later
                        // tag is never tracked; with a single tag, tag2 is null and only one event
                        // is sent.
                        if (tags != null && state.taggstarEnabled && !tags.isEmpty()) {
                            val tag1 = tags.firstOrNull()
                            val tag2 = tags.getOrNull(1)
                            // These events go through the view model's analytics service rather
                            // than effects, which every other branch uses.
                            val analyticsService = viewModel.analyticsService
                            val analyticsProduct = state.product
                            // A non-empty prefix is joined to the message with one space, so
                            // prefix "Only" and message "2 left" give "Only 2 left". A null or
                            // empty prefix leaves the message unchanged.
                            tag1?.let { tag ->
                                var text = tag.message
                                val prefix = tag.prefix
                                if (!prefix.isNullOrEmpty()) {
                                    text = "$prefix $text"
                                }
                                analyticsService.track(
                                    TaggstarMessagingEvent(
                                        tag = text,
                                        messageCategory = tag.messageType,
                                        productId = analyticsProduct.sku
                                    )
                                )
                            }
                            // The second tag follows the same text rule and is reported with the
                            // same product SKU.
                            tag2?.let { tag ->
                                var text = tag.message
                                val prefix = tag.prefix
                                if (!prefix.isNullOrEmpty()) {
                                    text = "$prefix $text"
                                }
                                analyticsService.track(
                                    TaggstarMessagingEvent(
                                        tag = text,
                                        messageCategory = tag.messageType,
                                        productId = analyticsProduct.sku
                                    )
                                )
                            }
                        }
                    }

                    is CloseNonReturnsCardClickEvent -> CoroutineBuilders.launch(viewModel.viewModelScope) {
                        // This runs in viewModelScope, so invoke does not wait for the message to
                        // be dismissed.
                        viewModel.dismissNonReturnableMessage()
                    }

                    is ProductImageEvent -> {
                        // The image opens only when both the listener and the payload are
                        // non-null; if either is null, the event does nothing. HostUrlOpener wraps
                        // the listener for the payload's open call.
                        if (listener != null) {
                            event.payload?.open(context, HostUrlOpener(listener))
                        }
                    }

                    is OptionChosen -> when (event.option.productOptionType) {
                        ProductTab.REVIEWS -> {
                            val reviewsResult = state.reviews
                            // The reviews-opened event is sent even when there is no reviews data,
                            // in which case it reports a rating of 0 and a count of 0. The sheet
                            // itself opens only when reviews are present.
                            val averageRating = reviewsResult?.averageRating ?: 0F
                            effects.track(
                                ReviewsOpenedEvent(
                                    averageRating = averageRating,
                                    numberReviewsRaves = reviewsResult?.reviewsCount ?: 0
                                )
                            )
                            if (reviewsResult != null) {
                                // useNewReviews selects the newer reviews sheet; otherwise the
                                // legacy sheet opens with the same reviews result.
                                if (state.useNewReviews) {
                                    bottomSheetLauncher.navigate(ReviewsBottomSheetDestination.createRoute(reviewsResult), null, null)
                                } else {
                                    bottomSheetLauncher.navigate(
                                        LegacyReviewsBottomSheetDestination.buildRoute(
                                            reviewsResult
                                        ),
                                        null,
                                        null
                                    )
                                }
                            }
                        }

                        ProductTab.DESCRIPTION -> {
                            val analyticsProduct = state.product
                            val variant = state.selectedVariant
                            // Both branches use the selected variant's SKU, or the product SKU
                            // when no variant is selected. With the legacy flag,
                            // PdpViewModel.buildDetailsComponents builds the components; the other
                            // branch builds the list right here.
                            if (state.legacyDescription) {
                                val sku = variant?.sku ?: analyticsProduct.sku
                                val components =
                                    PdpViewModel.buildDetailsComponents(
                                        context = context,
                                        product = analyticsProduct,
                                        sku = sku
                                    )
                                bottomSheetLauncher.navigate(
                                    PdpProductDetailsBottomSheetDestination.buildRoute(
                                        components
                                    ),
                                    null,
                                    null
                                )
                            } else {
                                val sku = variant?.sku ?: analyticsProduct.sku
                                val components =
                                    ArrayList<PdpProductDetailsBottomSheetComponent>()
                                // Each text section adds a header, a paragraph and a line break,
                                // always in this order: description, dimensions, materials, care
                                // instructions, tech spec. A null or empty section adds nothing,
                                // so a product with only a description and materials gets six
                                // components before the SKU row.
                                val description = analyticsProduct.description
                                if (!description.isNullOrEmpty()) {
                                    val title =
                                        context.getString(string.description)
                                    components.add(HeaderComponent(title))
                                    components.add(ParagraphComponent(description))
                                    components.add(LineBreakComponent)
                                }
                                val dimensions = analyticsProduct.dimensions
                                if (!dimensions.isNullOrEmpty()) {
                                    val title =
                                        context.getString(string.dimensions)
                                    components.add(HeaderComponent(title))
                                    components.add(ParagraphComponent(dimensions))
                                    components.add(LineBreakComponent)
                                }
                                val materials = analyticsProduct.materials
                                if (!materials.isNullOrEmpty()) {
                                    val title =
                                        context.getString(string.materials)
                                    components.add(HeaderComponent(title))
                                    components.add(ParagraphComponent(materials))
                                    components.add(LineBreakComponent)
                                }
                                val careInstructions = analyticsProduct.careInstructions
                                if (!careInstructions.isNullOrEmpty()) {
                                    val title =
                                        context.getString(string.care_instructions)
                                    components.add(HeaderComponent(title))
                                    components.add(ParagraphComponent(careInstructions))
                                    components.add(LineBreakComponent)
                                }
                                val techSpec = analyticsProduct.techSpec
                                if (!techSpec.isNullOrEmpty()) {
                                    val title = context.getString(string.tech_spec)
                                    components.add(HeaderComponent(title))
                                    components.add(ParagraphComponent(techSpec))
                                    components.add(LineBreakComponent)
                                }
                                // The variant-code row comes last and has no line break after it.
                                // It is added whenever the SKU text is non-empty, so the sheet can
                                // show this row alone when every section is missing.
                                if (sku.value.length > 0) {
                                    val key =
                                        context.getString(string.product_variant_code)
                                    val value = sku.value
                                    components.add(TableRowComponent(key, value))
                                }
                                bottomSheetLauncher.navigate(
                                    PdpProductDetailsBottomSheetDestination.buildRoute(
                                        components
                                    ),
                                    null,
                                    null
                                )
                            }
                            // This event is tracked for both the legacy sheet and the inline
                            // sheet.
                            effects.track(DescriptionOpenedEvent())
                        }

                        ProductTab.SIZE_GUIDE -> openSizeGuide(
                            context = context,
                            effects = effects,
                            state = state,
                            bottomSheetLauncher = bottomSheetLauncher
                        )
                    }

                    is SkuChangedEvent -> {
                        // The new product opens through the host activity in its Sku5 form, while
                        // analytics gets the raw SKU text as the tile title.
                        val sku = event.selection.sku
                        (host as BaseActivity).openPdp(Sku.toSku5(sku))
                        val value = event.selection.sku.value
                        effects.track(AnalyticsEvent.InfluencerTileAnalyticsEvent(gaTitle = value))
                    }

                    is SaveForLaterAddRequest -> {
                        // Saving from a carousel calls selectSku with false as the last argument,
                        // where the wishlist toggle passes true. The tracked event carries the raw
                        // product SKU and the carousel title.
                        val product = event.product
                        viewModel.selectSku(
                            Sku.toSku5(product.sku),
                            product.offerNumber,
                            false
                        )
                        effects.track(
                            SaveForLaterAddedCarouselEvent(
                                productId = product.sku,
                                title = event.title
                            )
                        )
                    }

                    is ProductSelected -> {
                        // This branch calls addSku with the Sku5 form and reports a
                        // removed-from-carousel event.
                        val sku = event.product.sku
                        viewModel.addSku(Sku.toSku5(sku))
                        effects.track(
                            SaveForLaterRemovedCarouselEvent(
                                productId = sku,
                                title = event.title
                            )
                        )
                    }

                    is ProductAddEvent -> {
                        // Analytics fires only for adds that come from the wishlist and have a
                        // non-empty product name. The basket screen opens in every case, with true
                        // and the event's count.
                        if (event.fromWishlist) {
                            val name = event.productName
                            if (!name.isNullOrEmpty()) {
                                effects.track(ShopTheLookImageEvent(name))
                            }
                        }
                        (host as BaseActivity)
                            .getNbNavigator()
                            .openMainScreenWithBasket(true, event.count)
                    }

                    is InfluencerDetailEvent -> {
                        effects.track(AnalyticsEvent.InfluencerDetailAnalyticsEvent())
                    }

                    is ToggleEvent -> {
                        // enabled maps to LEFT and disabled to RIGHT.
                        val direction = if (event.enabled) {
                            AnalyticsEvent.InfluencerScrollAnalyticsEvent.ScrollDirection.LEFT
                        } else {
                            AnalyticsEvent.InfluencerScrollAnalyticsEvent.ScrollDirection.RIGHT
                        }
                        effects.track(AnalyticsEvent.InfluencerScrollAnalyticsEvent(direction))
                    }

                    is ProductListItem -> {
                        val title = event.title
                        val navigator = (host as BaseActivity).getNbNavigator()
                        // Any run of non-digits at the start of each price string is removed, and
                        // the rest is parsed. For example, `£12.99`
                        // is read as 12.99. A string that starts with a digit is parsed whole. If
                        // what remains is not a number, `toFloat` throws `NumberFormatException`
                        // and the product list is not opened. A missing rating or review count
                        // becomes 0.
                        val products = event.products.map { product ->
                            // numeric part of the price text, after its currency prefix
                            val price = product.price.replaceFirst(Regex("^\\D+"), "").toFloat()
                            // Each ProductItem keeps both the original price text and the parsed
                            // number, and the SKU is passed as its raw string value.
                            ProductItem(
                                product.name,
                                product.imageUrl,
                                product.price,
                                price,
                                product.sku.value,
                                product.offerNumber,
                                product.wasPrice,
                                product.savingText,
                                product.onSale,
                                product.rating ?: 0F,
                                product.reviewCount ?: 0,
                                product.saved
                            )
                        }
                        // The list screen gets the event title and the converted items, in their
                        // original order.
                        navigator.openPlp(
                            PlpNavArgs(
                                title = title,
                                products = products,
                            )
                        )
                    }

                    is ProductNavigationEvent -> {
                        if (listener != null) {
                            // This uses the same null guard as ProductImageEvent, but the payload
                            // opens through a ProductClickHandler, which gets both the listener
                            // and the host.
                            event.payload?.open(context, ProductClickHandler(1, listener, host))
                        }
                    }

                    is BasketAction -> {
                        // This opens the same details sheet as the legacy description path, using
                        // the selected variant's SKU or else the product SKU, but it sends no
                        // analytics event.
                        val analyticsProduct = state.product
                        val variant = state.selectedVariant
                        val sku = variant?.sku ?: analyticsProduct.sku
                        val components =
                            PdpViewModel.buildDetailsComponents(
                                context = context,
                                product = analyticsProduct,
                                sku = sku
                            )
                        bottomSheetLauncher.navigate(
                            PdpProductDetailsBottomSheetDestination.buildRoute(
                                components
                            ),
                            null,
                            null
                        )
                    }

                    else -> {}
                }

                else -> {}
            }
        }
    }
}
