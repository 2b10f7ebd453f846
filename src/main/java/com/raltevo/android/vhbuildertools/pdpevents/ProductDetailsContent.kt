/*
 * Builds the product details screen as a composable body that the Compose runtime calls with a
 * composer and change flags. It opens a root layout node and nests a scrolling column inside it.
 * The column emits, in fixed order, the price, name, image gallery, header, optional promo,
 * variant options, notices, add-to-bag, extra info, banner, description, reviews, extra content
 * and at most one recommendation section, each driven by fields of the PdpState passed in. Each
 * user interaction becomes a remembered callback object that wraps onAction and is rebuilt only
 * when its keys change. After the column closes, an optional sticky add-to-bag node, a loading
 * call and the overlays follow as further children of the root, and every node and replace-group
 * start must stay paired with its end in this order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.actions.EventAction
import com.raltevo.android.vhbuildertools.actions.EventHandler
import com.raltevo.android.vhbuildertools.actions.IndexedEventHandler
import com.raltevo.android.vhbuildertools.carousel.CarouselAction
import com.raltevo.android.vhbuildertools.carousel.ProductCarouselKt
import com.raltevo.android.vhbuildertools.components.AddToBagKt
import com.raltevo.android.vhbuildertools.components.BeInspiredKt
import com.raltevo.android.vhbuildertools.components.ExtraContentKt
import com.raltevo.android.vhbuildertools.components.PdpBannerViewKt
import com.raltevo.android.vhbuildertools.components.VariantOptionsKt
import com.raltevo.android.vhbuildertools.description.DescriptionKt
import com.raltevo.android.vhbuildertools.scaffold.c6
import com.raltevo.android.vhbuildertools.scaffold.le
import com.raltevo.android.vhbuildertools.gallery.GalleryAction
import com.raltevo.android.vhbuildertools.notice.NoticeKt
import com.raltevo.android.vhbuildertools.notice.NoticeType
import com.raltevo.android.vhbuildertools.promo.PromoStyle
import com.raltevo.android.vhbuildertools.r1.t4
import com.raltevo.android.vhbuildertools.reviews.ReviewListKt
import com.raltevo.android.vhbuildertools.reviews.ReviewSummaryKt
import com.raltevo.android.vhbuildertools.theme.Colors
import com.raltevo.android.vhbuildertools.theme.TextColors
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.ui.components.shimmer.ShimmerKt

/**
 * Holds every input the content needs as constructor values, so the same instance can be called
 * again on each recomposition. price is not the headline price: the headline comes from
 * variant.price in details.currency, while price and savePrice only feed the optional was and save
 * lines and drop out when null. brand goes only to the header, infoMessage and infoLink only to
 * the info notice, and scrollModifier only into the column's modifier chain.
 */
class ProductDetailsContent(
    val scrollModifier: com.raltevo.android.vhbuildertools.l0.d3,
    val state: PdpState,
    val onAction: (PdpEvent) -> Unit,
    val variant: ProductDetails.Variant,
    val details: ProductDetails,
    val price: BigDecimal?,
    val savePrice: BigDecimal?,
    val brand: String?,
    val infoMessage: String?,
    val infoLink: String?,
) : (Any?, Any?) -> Any? {

    /**
     * Casts the first argument to a Composer and the second to a Number holding change flags, then
     * either skips or emits the whole tree, and returns Unit in both cases. Callers must pass
     * exactly these types; anything else throws ClassCastException before anything is composed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as androidx.compose.runtime.Composer
        // Only the low two bits of the flags are tested. With changedArg 2 (2 and 3 = 2) and a
        // composer that reports skipping, skipToGroupEnd keeps the previous output untouched. With
        // changedArg 0 or 1 the body always runs, even when skipping would be possible.
        if (((changedArg as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            // Modifier's companion is the empty start of every modifier chain below; each element
            // builds its own chain from it, so no element reuses another element's modifier value.
            val emptyModifier = androidx.compose.ui.Modifier
            val topStart = com.raltevo.android.vhbuildertools.d2.b.b
            // rootPolicy, rootKeyHash, rootLocals and rootModifier are all computed before the
            // node is started, because the setter calls that follow apply them to the node that
            // startReusableNode opens.
            val rootPolicy = com.raltevo.android.vhbuildertools.q0.o.e(topStart, false)
            val rootKeyHash = com.raltevo.android.vhbuildertools.mz.f.q(composer)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val rootLocals = composerImpl.currentCompositionLocalMap
            val rootModifier = com.raltevo.android.vhbuildertools.d2.q.d(emptyModifier, composerImpl)
            // The same constructor value is used when the root, the column and the gallery nodes
            // are first created.
            val constructor = com.raltevo.android.vhbuildertools.c3.l.b_5
            val applier = composerImpl.applier
            // Nodes can only be emitted when the composer has an applier. With none, mz.f.v is
            // called and a NullPointerException is thrown before any node is started. The same
            // guard comes before each node this method opens.
            if (applier == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            // Starts the root node. On first composition (inserting) a new node is created from
            // constructor; on recomposition the existing node is reused through useNode and only
            // its properties are refreshed. The node stays open until the final endNode, so every
            // element below, including the sticky bar and the overlays, is its descendant.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = com.raltevo.android.vhbuildertools.c3.l.f
            // t4.a is called with the composer, a value and the setter that goes with it: policy
            // first, then locals, then modifier, with the key-hash step between the last two. The
            // same sequence repeats for each node opened here, so a change to one sequence should
            // be made to all four.
            t4.a(composerImpl, rootPolicy, setMeasurePolicy)
            val setLocals = com.raltevo.android.vhbuildertools.c3.l.e_3
            t4.a(composerImpl, rootLocals, setLocals)
            val setKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
            // The key-hash setter runs only when the node is new or when the remembered value
            // differs from rootKeyHash; an unchanged hash on recomposition skips the call.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rootKeyHash) {
                com.raltevo.android.vhbuildertools.f6.r0.A(rootKeyHash, composerImpl, rootKeyHash, setKeyHash)
            }
            val setModifier = com.raltevo.android.vhbuildertools.c3.l.d_3
            t4.a(composerImpl, rootModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.c.a
            // smallSpacing (8) is the gap given to the column arrangement, the height of the
            // spacers around the promo banner and the variant options, and the second value passed
            // with horizontalPadding to the sticky bar's modifier.
            val smallSpacing = 8f
            val columnArrangement = com.raltevo.android.vhbuildertools.q0.c.i(smallSpacing)
            // The column's chain starts with scrollModifier applied through l0.z2.c, then
            // Colors.background with k2.j1.a, so the background belongs to the column's own chain
            // rather than the root's.
            val columnModifier = androidx.compose.foundation.a.a(
                com.raltevo.android.vhbuildertools.l0.z2.c(emptyModifier, scrollModifier),
                Colors.background,
                com.raltevo.android.vhbuildertools.k2.j1.a
            )
            val start = com.raltevo.android.vhbuildertools.d2.b.n
            val columnPolicy = com.raltevo.android.vhbuildertools.q0.z.a(columnArrangement, start, composerImpl, 6)
            // Unlike rootKeyHash, the column's hash is read directly from compoundKeyHash, and its
            // locals are read again after the root node has started.
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val materializedColumn = com.raltevo.android.vhbuildertools.d2.q.d(columnModifier, composerImpl)
            if (applier == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            // Opens the column node inside the root. It stays open through every content section
            // and closes only after the trailing 16 spacer, so everything emitted before that
            // endNode belongs to the column.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            t4.a(composerImpl, columnPolicy, setMeasurePolicy)
            t4.a(composerImpl, columnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                com.raltevo.android.vhbuildertools.f6.r0.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            t4.a(composerImpl, materializedColumn, setModifier)
            // A 32-high spacer is the column's first child, placed before the price.
            com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(emptyModifier, 32f), composerImpl)

            // Price block
            val formattedPrice = com.raltevo.android.vhbuildertools.wh.c.F(variant.price, details.currency)
            val priceFontSize = com.raltevo.android.vhbuildertools.wh.c.H(26)
            // Each nullable price string is looked up inside its own replace group, so the slots
            // that follow line up on the next recomposition whether or not the string lookup ran.
            // Example: a price of 20 gives the was_price string with 20 formatted in
            // details.currency; a null price gives null and no lookup. The headline itself uses
            // variant.price, so it follows the selected variant.
            composerImpl.startReplaceGroup(-1640021857)
            val currency = details.currency
            val wasPriceText: String? = if (price != null) {
                com.raltevo.android.vhbuildertools.h3.d.P(
                    Strings.was_price,
                    arrayOf<Any>(com.raltevo.android.vhbuildertools.wh.c.F(price, currency)),
                    composerImpl
                )
            } else {
                null
            }
            composerImpl.endReplaceGroup()
            val priceColor = TextColors.primary
            composerImpl.startReplaceGroup(-1640008988)
            // The saving line follows the same pattern: a null savePrice gives null. savePriceText
            // and wasPriceText go to h2.q.i side by side, both in TextColors.primary.
            val savePriceText: String? = if (savePrice != null) {
                com.raltevo.android.vhbuildertools.h3.d.P(
                    Strings.save_price,
                    arrayOf<Any>(com.raltevo.android.vhbuildertools.wh.c.F(savePrice, currency)),
                    composerImpl
                )
            } else {
                null
            }
            composerImpl.endReplaceGroup()
            // fullWidth, padded horizontally by 16 and wrapped in shimmer, is the modifier of the
            // price call; the name below builds an identical chain separately.
            val fullWidth = androidx.compose.foundation.layout.d.d(emptyModifier, 1.0f)
            val horizontalPadding = 16f
            com.raltevo.android.vhbuildertools.h2.q.i(
                formattedPrice,
                ShimmerKt.shimmer(androidx.compose.foundation.layout.b.p(fullWidth, horizontalPadding, 0.0f, 2), composerImpl),
                priceFontSize, savePriceText, priceColor, wasPriceText, priceColor, false, composerImpl, 12583296, 0
            )

            // Product name
            val titleColor = TextColors.secondary
            val ellipsis = com.raltevo.android.vhbuildertools.w3.s.d
            val titleModifier = ShimmerKt.shimmer(
                androidx.compose.foundation.layout.b.p(
                    androidx.compose.foundation.layout.d.d(emptyModifier, 1.0f), horizontalPadding, 0.0f, 2
                ),
                composerImpl
            )
            // The name is taken from details, not from the variant, so it stays the same when the
            // variant changes. It is drawn in TextColors.secondary, with the value held in
            // ellipsis and the literal 2 passed in the same call.
            le.b(
                details.name, titleModifier, 0L, titleColor, null, null, null, 0L, null, null, 0L, ellipsis, false, 2, 0,
                null, null, composerImpl, 0, 3120, 120820
            )

            // Image gallery
            val galleryModifier = ShimmerKt.shimmer(emptyModifier, composerImpl)
            // The gallery is a third node, nested in the column, with its policy built from the
            // same q0.o.e(topStart, false) call as the root's. Its children are the image list and
            // the gallery button, and it closes at the endNode after the button.
            val galleryPolicy = com.raltevo.android.vhbuildertools.q0.o.e(topStart, false)
            val galleryKeyHash = composerImpl.compoundKeyHash
            val galleryLocals = composerImpl.currentCompositionLocalMap
            val materializedGallery = com.raltevo.android.vhbuildertools.d2.q.d(galleryModifier, composerImpl)
            if (applier == null) {
                com.raltevo.android.vhbuildertools.mz.f.v()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            t4.a(composerImpl, galleryPolicy, setMeasurePolicy)
            t4.a(composerImpl, galleryLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != galleryKeyHash) {
                com.raltevo.android.vhbuildertools.f6.r0.A(galleryKeyHash, composerImpl, galleryKeyHash, setKeyHash)
            }
            t4.a(composerImpl, materializedGallery, setModifier)
            // listState is created inside the gallery node. It is handed to the image list and
            // also captured by the gallery button's callback, so both refer to one instance.
            val listState = com.raltevo.android.vhbuildertools.r0.o0.a(composerImpl)
            composerImpl.startReplaceGroup(-1777800710)
            // Remembering pattern used throughout: changed(onAction) reports whether onAction
            // differs from the last composition, and rememberedValue reads this position's slot. A
            // new callback is built and stored only when a key changed or the slot still holds
            // Composer.Empty on first composition; otherwise the stored instance is reused, so
            // children receive the same callback across recompositions.
            val imagesChanged = composerImpl.changed(onAction)
            var imageAction = composerImpl.rememberedValue()
            if (imagesChanged || imageAction === androidx.compose.runtime.Composer.Empty) {
                imageAction = ActionCallback(onAction, 0)
                composerImpl.updateRememberedValue(imageAction)
            }
            val imageCallback = imageAction as Function2<Any?, Any?, Unit>
            composerImpl.endReplaceGroup()
            com.raltevo.android.vhbuildertools.h3.d.n(listState, variant.images, imageCallback, composerImpl, 0)
            composerImpl.startReplaceGroup(-1777795622)
            // Keys are combined with or, not ||, so every changed call runs and records its key on
            // each composition; short-circuiting would skip records and shift later slot
            // comparisons. A different variant instance or listState rebuilds GalleryAction with
            // the new values.
            val galleryButtonChanged = composerImpl.changed(onAction) or composerImpl.changedInstance(variant) or composerImpl.changed(listState)
            var galleryButtonAction = composerImpl.rememberedValue()
            if (galleryButtonChanged || galleryButtonAction === androidx.compose.runtime.Composer.Empty) {
                galleryButtonAction = GalleryAction(onAction, variant, listState, 1)
                composerImpl.updateRememberedValue(galleryButtonAction)
            }
            val galleryButtonClick = galleryButtonAction as Function0<Unit>
            composerImpl.endReplaceGroup()
            val galleryButtonModifier = androidx.compose.foundation.layout.b.o(
                boxScope.a(emptyModifier, com.raltevo.android.vhbuildertools.d2.b.j), horizontalPadding, 24f
            )
            // The button's modifier passes emptyModifier and d2.b.j to boxScope.a, then 16 and 24
            // to layout.b.o. Its icon content is ProductDetailsLambdas.galleryButtonIcon, and its
            // click is the remembered GalleryAction.
            c6.b(
                galleryButtonClick, galleryButtonModifier, null, null, 0L, 0L, null,
                ProductDetailsLambdas.galleryButtonIcon, composerImpl, 12582912, 124
            )
            // Closes the gallery node, so the elements that follow are children of the column
            // again.
            composerImpl.endNode()

            val pdpState = state
            // From here the state is read as pdpState. Header receives it together with onAction
            // and brand, and it is the only place brand is used.
            ProductDetailsSectionsKt.Header(pdpState, onAction, brand, composerImpl, 0)

            // Promo banner
            composerImpl.startReplaceGroup(-1639933847)
            // The promo block has its own replace group, so its spacers and its remembered
            // EventAction take slots only when promoStyle is BANNER. Any other style emits nothing
            // here.
            if (pdpState.promoStyle == PromoStyle.BANNER) {
                com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(emptyModifier, smallSpacing), composerImpl)
                val promoModifier = ShimmerKt.shimmer(
                    androidx.compose.foundation.layout.b.p(emptyModifier, horizontalPadding, 0.0f, 2), composerImpl
                )
                composerImpl.startReplaceGroup(-1639924657)
                val promoChanged = composerImpl.changed(onAction)
                var promoAction = composerImpl.rememberedValue()
                if (promoChanged || promoAction === androidx.compose.runtime.Composer.Empty) {
                    promoAction = EventAction(onAction, 18)
                    composerImpl.updateRememberedValue(promoAction)
                }
                val promoClick = promoAction as Function0<Unit>
                composerImpl.endReplaceGroup()
                com.raltevo.android.vhbuildertools.h4.w.r(0, 0, promoModifier, composerImpl, promoClick)
                com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(emptyModifier, smallSpacing), composerImpl)
            }
            composerImpl.endReplaceGroup()

            // Variant options
            val selectedVariant = pdpState.selectedVariant
            // sku is null when no variant is selected.
            val sku = selectedVariant?.sku
            val selectedOptionCode = pdpState.selectedOptionCode
            // optionSelected is true only when a code is selected and equals the selected
            // variant's optionCode. Example: selected "A" with variant code "A" gives true.
            // Selected null gives false even if the variant's code is also null, and no selected
            // variant with a non-null code gives false.
            val optionSelected = selectedOptionCode != null && selectedOptionCode == selectedVariant?.optionCode
            val optionsModifier = androidx.compose.foundation.layout.b.p(emptyModifier, horizontalPadding, 0.0f, 2)
            composerImpl.startReplaceGroup(-1639908928)
            val firstOptionChanged = composerImpl.changed(onAction)
            var firstOptionAction = composerImpl.rememberedValue()
            if (firstOptionChanged || firstOptionAction === androidx.compose.runtime.Composer.Empty) {
                firstOptionAction = EventAction(onAction, 19)
                composerImpl.updateRememberedValue(firstOptionAction)
            }
            val firstOptionClick = firstOptionAction as Function0<Unit>
            // The second option callback is keyed on the result of c8.a.x with onAction rather
            // than a direct changed call. Both callbacks are built before the group closes and go
            // to VariantOptions along with pdpState.options and details.
            val secondOptionChanged = com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639906818, onAction)
            var secondOptionAction = composerImpl.rememberedValue()
            if (secondOptionChanged || secondOptionAction === androidx.compose.runtime.Composer.Empty) {
                secondOptionAction = EventAction(onAction, 20)
                composerImpl.updateRememberedValue(secondOptionAction)
            }
            val secondOptionClick = secondOptionAction as Function0<Unit>
            composerImpl.endReplaceGroup()
            VariantOptionsKt.VariantOptions(
                optionsModifier, sku, pdpState.options, details, optionSelected, firstOptionClick, secondOptionClick,
                composerImpl, 6
            )
            com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(emptyModifier, smallSpacing), composerImpl)

            // Unavailable warning
            composerImpl.startReplaceGroup(-1639900284)
            // product is read once here and reused by the add-to-bag, banner and sticky sections,
            // so all of them see the same unavailable flag.
            val product = pdpState.product
            if (product.unavailable) {
                // An unavailable product gets a warning notice whose content is
                // ProductDetailsLambdas.unavailableMessage, followed by a 12 spacer. The same flag
                // is also passed to AddToBag as unavailable.
                NoticeKt.Notice(
                    NoticeType.WARNING,
                    androidx.compose.foundation.layout.b.p(emptyModifier, horizontalPadding, 0.0f, 2),
                    null, null, ProductDetailsLambdas.unavailableMessage, null, composerImpl, 24630, 44
                )
                com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(emptyModifier, 12f), composerImpl)
            }
            composerImpl.endReplaceGroup()

            // Inline add to bag
            composerImpl.startReplaceGroup(-1639878341)
            // stickyAddToBag decides where add-to-bag appears. When it is false, add-to-bag is
            // emitted here, inside the scrolling column. When it is true, it is emitted later in
            // its own node outside the column. Exactly one of the two branches runs for a given
            // state.
            val stickyAddToBag = pdpState.stickyAddToBag
            if (!stickyAddToBag) {
                val loadedState = pdpState as? PdpLoadedState
                // addingToBag exists only on PdpLoadedState; any other state type is treated as
                // not adding.
                val addingToBag = if (loadedState != null) loadedState.addingToBag else false
                val unavailable = product.unavailable
                composerImpl.startReplaceGroup(-1639866307)
                val addChanged = composerImpl.changed(onAction)
                var addAction = composerImpl.rememberedValue()
                if (addChanged || addAction === androidx.compose.runtime.Composer.Empty) {
                    addAction = EventAction(onAction, 21)
                    composerImpl.updateRememberedValue(addAction)
                }
                val addClick = addAction as Function0<Unit>
                // The state callback also keys on the pdpState instance through changedInstance,
                // so a new state object yields a new StateActionCallback that captures it. The
                // inline callbacks use EventAction 21 and StateActionCallback 1, unlike the sticky
                // branch.
                val stateActionChanged =
                    com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639864195, onAction) or composerImpl.changedInstance(pdpState)
                var stateAction = composerImpl.rememberedValue()
                if (stateActionChanged || stateAction === androidx.compose.runtime.Composer.Empty) {
                    stateAction = StateActionCallback(onAction, pdpState, 1)
                    composerImpl.updateRememberedValue(stateAction)
                }
                val stateClick = stateAction as Function0<Unit>
                composerImpl.endReplaceGroup()
                val addToBagModifier = androidx.compose.foundation.layout.b.p(emptyModifier, horizontalPadding, 0.0f, 2)
                AddToBagKt.AddToBag(
                    pdpState.addToBag, addingToBag, unavailable, addClick, stateClick, addToBagModifier, composerImpl,
                    196608, 0
                )
                com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(emptyModifier, 12f), composerImpl)
            }
            composerImpl.endReplaceGroup()

            // Extra info
            composerImpl.startReplaceGroup(-1639855926)
            // Extra info appears only when showExtraInfo is set. It gets one remembered click
            // callback and one single-argument EventHandler, both wrapping onAction, together with
            // details.
            if (pdpState.showExtraInfo) {
                composerImpl.startReplaceGroup(-1639851123)
                val infoChanged = composerImpl.changed(onAction)
                var infoAction = composerImpl.rememberedValue()
                if (infoChanged || infoAction === androidx.compose.runtime.Composer.Empty) {
                    infoAction = EventAction(onAction, 22)
                    composerImpl.updateRememberedValue(infoAction)
                }
                val infoClick = infoAction as Function0<Unit>
                val infoHandlerChanged = com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639848279, onAction)
                var infoHandler = composerImpl.rememberedValue()
                if (infoHandlerChanged || infoHandler === androidx.compose.runtime.Composer.Empty) {
                    infoHandler = EventHandler(onAction, 10)
                    composerImpl.updateRememberedValue(infoHandler)
                }
                val infoCallback = infoHandler as Function1<Any?, Unit>
                composerImpl.endReplaceGroup()
                ProductDetailsSectionsKt.ExtraInfo(details, infoClick, infoCallback, composerImpl, 0)
            }
            composerImpl.endReplaceGroup()

            // Product banner
            composerImpl.startReplaceGroup(-1639842029)
            // The banner is shown only for an available product that has a banner; an unavailable
            // product hides it even when banner is set.
            if (!product.unavailable) {
                val banner = pdpState.banner
                if (banner != null) {
                    PdpBannerViewKt.PdpBannerView(
                        banner,
                        androidx.compose.foundation.layout.b.p(
                            androidx.compose.foundation.layout.d.d(emptyModifier, 1.0f), horizontalPadding, 0.0f, 2
                        ),
                        composerImpl, 48
                    )
                }
            }
            composerImpl.endReplaceGroup()

            // Info message
            composerImpl.startReplaceGroup(-1639829144)
            val infoText = infoMessage
            // Null and empty messages both skip the notice. The body is wrapped in
            // composableLambda with a fixed key, so InfoMessageContent, which receives the text
            // and a possibly null infoLink, is composed as the notice's content.
            if (infoText != null && infoText.length != 0) {
                NoticeKt.Notice(
                    NoticeType.INFO,
                    androidx.compose.foundation.layout.b.p(emptyModifier, horizontalPadding, 0.0f, 2),
                    null, null, null,
                    androidx.compose.runtime.internal.composableLambda(composerImpl, 201335177, true, InfoMessageContent(infoText, infoLink)),
                    composerImpl, 196662, 28
                )
            }
            composerImpl.endReplaceGroup()

            // Description
            val description = if (pdpState.showLongDescription) {
                details.longDescription
            } else {
                details.shortDescription
            }
            // A missing description becomes an empty string. The flag picks the source before the
            // fallback is applied, so showLongDescription true with a null longDescription gives
            // "" even when shortDescription exists. The same flag is also passed to Description.
            val descriptionText = description ?: ""
            composerImpl.startReplaceGroup(-1639788911)
            val descriptionChanged = composerImpl.changed(onAction)
            var descriptionHandler = composerImpl.rememberedValue()
            if (descriptionChanged || descriptionHandler === androidx.compose.runtime.Composer.Empty) {
                descriptionHandler = EventHandler(onAction, 12)
                composerImpl.updateRememberedValue(descriptionHandler)
            }
            val descriptionCallback = descriptionHandler as Function1<Any?, Unit>
            val descriptionToggleChanged = com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639786331, onAction)
            var descriptionToggle = composerImpl.rememberedValue()
            if (descriptionToggleChanged || descriptionToggle === androidx.compose.runtime.Composer.Empty) {
                descriptionToggle = EventAction(onAction, 16)
                composerImpl.updateRememberedValue(descriptionToggle)
            }
            val descriptionToggleClick = descriptionToggle as Function0<Unit>
            composerImpl.endReplaceGroup()
            DescriptionKt.Description(
                descriptionText, descriptionCallback, descriptionToggleClick, false, pdpState.showLongDescription,
                composerImpl, 0
            )

            // Review summary above the extra content
            composerImpl.startReplaceGroup(-1639781913)
            // Reviews appear in one of two places, chosen by reviewsAtBottom: false puts
            // ReviewSummary above the extra content, and true puts ReviewList below it. In either
            // case nothing is emitted when reviews or reviews.results is null.
            val reviews = pdpState.reviews
            val reviewsAtBottom = pdpState.reviewsAtBottom
            if (!reviewsAtBottom && reviews != null) {
                composerImpl.startReplaceGroup(-1639778729)
                if (reviews.results != null) {
                    ReviewSummaryKt.ReviewSummary(
                        reviews,
                        ShimmerKt.shimmer(
                            androidx.compose.foundation.layout.b.p(
                                androidx.compose.foundation.layout.d.d(emptyModifier, 1.0f), 0.0f, horizontalPadding, 1
                            ),
                            composerImpl
                        ),
                        composerImpl, 0
                    )
                }
                composerImpl.endReplaceGroup()
            }
            // The extra-content handler is remembered here, and ExtraContent is emitted every time
            // with pdpState.extraContent, whatever the reviews state.
            val extraContentChanged = com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639761511, onAction)
            var extraContentHandler = composerImpl.rememberedValue()
            if (extraContentChanged || extraContentHandler === androidx.compose.runtime.Composer.Empty) {
                extraContentHandler = EventHandler(onAction, 11)
                composerImpl.updateRememberedValue(extraContentHandler)
            }
            val extraContentCallback = extraContentHandler as Function1<Any?, Unit>
            composerImpl.endReplaceGroup()
            ExtraContentKt.ExtraContent(pdpState.extraContent, extraContentCallback, composerImpl, 0)

            // Review list below the extra content
            composerImpl.startReplaceGroup(-1639757914)
            // The list gets its own remembered two-argument ActionCallback, and the nested replace
            // groups keep its slots apart from the summary branch above.
            if (reviewsAtBottom && reviews != null) {
                composerImpl.startReplaceGroup(-1639754761)
                if (reviews.results != null) {
                    composerImpl.startReplaceGroup(-1777582558)
                    val reviewsChanged = composerImpl.changed(onAction)
                    var reviewsAction = composerImpl.rememberedValue()
                    if (reviewsChanged || reviewsAction === androidx.compose.runtime.Composer.Empty) {
                        reviewsAction = ActionCallback(onAction, 2)
                        composerImpl.updateRememberedValue(reviewsAction)
                    }
                    val reviewsCallback = reviewsAction as Function2<Any?, Any?, Unit>
                    composerImpl.endReplaceGroup()
                    ReviewListKt.ReviewList(
                        reviews, reviewsCallback,
                        ShimmerKt.shimmer(
                            androidx.compose.foundation.layout.b.n(
                                androidx.compose.foundation.layout.d.d(emptyModifier, 1.0f), horizontalPadding
                            ),
                            composerImpl
                        ),
                        composerImpl, 0
                    )
                }
                composerImpl.endReplaceGroup()
            }
            composerImpl.endReplaceGroup()

            // Recommendation sections
            composerImpl.startReplaceGroup(-1639713046)
            val sections = pdpState.sections
            // At most one recommendation section is shown, picked by sections.type; a null
            // sections or a null type emits nothing.
            if (sections?.type != null) {
                val type = sections.type
                // Any type other than the three listed throws the value returned by c8.a.u.
                when (type) {
                    PdpScreenSection.BE_INSPIRED -> {
                        composerImpl.startReplaceGroup(708544203)
                        // When beInspiredItem is null, itemId, position, title, description and
                        // imageUrl are all null and are passed to BeInspired unchanged. Only
                        // itemId comes from sections; the others are read again through
                        // requireSections.
                        val item = sections.beInspiredItem
                        val itemId: String? = if (item != null) item.id else null
                        val positionItem = pdpState.requireSections().beInspiredItem
                        val position: Int? = if (positionItem != null) positionItem.position else null
                        val titleItem = pdpState.requireSections().beInspiredItem
                        val title = titleItem?.title
                        val descriptionItem = pdpState.requireSections().beInspiredItem
                        val itemDescription = descriptionItem?.description
                        val imageItem = pdpState.requireSections().beInspiredItem
                        val imageUrl = imageItem?.imageUrl
                        val products = pdpState.requireSections().products
                        composerImpl.startReplaceGroup(-1639691285)
                        val productChanged = composerImpl.changed(onAction)
                        var productAction = composerImpl.rememberedValue()
                        if (productChanged || productAction === androidx.compose.runtime.Composer.Empty) {
                            productAction = ActionCallback(onAction, 3)
                            composerImpl.updateRememberedValue(productAction)
                        }
                        val productCallback = productAction as Function2<Any?, Any?, Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-1639685169)
                        // The two TitledActionCallbacks are keyed on itemId as well as onAction,
                        // so a change of item rebuilds them with the new id. The position callback
                        // also keys on position and on the pdpState instance.
                        val firstChanged = composerImpl.changed(onAction) or composerImpl.changed(itemId)
                        var firstAction = composerImpl.rememberedValue()
                        if (firstChanged || firstAction === androidx.compose.runtime.Composer.Empty) {
                            firstAction = TitledActionCallback(4, itemId, onAction)
                            composerImpl.updateRememberedValue(firstAction)
                        }
                        val firstCallback = firstAction as Function1<Any?, Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-1639679020)
                        val secondChanged = composerImpl.changed(onAction) or composerImpl.changed(itemId)
                        var secondAction = composerImpl.rememberedValue()
                        if (secondChanged || secondAction === androidx.compose.runtime.Composer.Empty) {
                            secondAction = TitledActionCallback(5, itemId, onAction)
                            composerImpl.updateRememberedValue(secondAction)
                        }
                        val secondCallback = secondAction as Function1<Any?, Unit>
                        composerImpl.endReplaceGroup()
                        composerImpl.startReplaceGroup(-1639672408)
                        val positionChanged = composerImpl.changed(onAction) or composerImpl.changed(position) or composerImpl.changedInstance(pdpState)
                        var positionAction = composerImpl.rememberedValue()
                        if (positionChanged || positionAction === androidx.compose.runtime.Composer.Empty) {
                            positionAction = IndexedEventHandler(onAction, position, pdpState, 8)
                            composerImpl.updateRememberedValue(positionAction)
                        }
                        val positionCallback = positionAction as Function1<Any?, Unit>
                        composerImpl.endReplaceGroup()
                        BeInspiredKt.BeInspired(
                            title, itemId, itemDescription, imageUrl, products, productCallback, firstCallback,
                            secondCallback, positionCallback, composerImpl, 0
                        )
                        composerImpl.endReplaceGroup()
                    }
                    PdpScreenSection.COMPLETE_THE_SET -> {
                        composerImpl.startReplaceGroup(710371622)
                        val title = com.raltevo.android.vhbuildertools.h3.d.Q(composerImpl, Strings.complete_the_set_title)
                        composerImpl.startReplaceGroup(-1639649941)
                        val seeAll: CarouselAction?
                        if (sections.products.size >= 8) {
                            val seeAllLabel = com.raltevo.android.vhbuildertools.h3.d.Q(composerImpl, Strings.see_all)
                            composerImpl.startReplaceGroup(-1639646139)
                            val seeAllChanged = composerImpl.changed(onAction) or composerImpl.changed(title) or composerImpl.changedInstance(pdpState)
                            var seeAllAction = composerImpl.rememberedValue()
                            if (seeAllChanged || seeAllAction === androidx.compose.runtime.Composer.Empty) {
                                seeAllAction = SeeAllAction(onAction, title, pdpState, 1)
                                composerImpl.updateRememberedValue(seeAllAction)
                            }
                            val seeAllClick = seeAllAction as Function0<Unit>
                            composerImpl.endReplaceGroup()
                            seeAll = CarouselAction(seeAllLabel, seeAllClick)
                        } else {
                            seeAll = null
                        }
                        composerImpl.endReplaceGroup()
                        val subtitle = com.raltevo.android.vhbuildertools.h3.d.Q(composerImpl, Strings.complete_the_set_subtitle)
                        composerImpl.startReplaceGroup(-1639622709)
                        val productChanged = composerImpl.changed(onAction)
                        var productAction = composerImpl.rememberedValue()
                        if (productChanged || productAction === androidx.compose.runtime.Composer.Empty) {
                            productAction = ActionCallback(onAction, 4)
                            composerImpl.updateRememberedValue(productAction)
                        }
                        val productCallback = productAction as Function2<Any?, Any?, Unit>
                        // Callbacks that capture the title are also keyed on it, so a different
                        // title string rebuilds them with the new text.
                        val firstChanged =
                            com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639616855, onAction) or composerImpl.changed(title)
                        var firstAction = composerImpl.rememberedValue()
                        if (firstChanged || firstAction === androidx.compose.runtime.Composer.Empty) {
                            firstAction = TitledActionCallback(0, title, onAction)
                            composerImpl.updateRememberedValue(firstAction)
                        }
                        val firstCallback = firstAction as Function1<Any?, Unit>
                        val actionChanged = com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639610898, onAction)
                        val secondChanged = composerImpl.changed(title) or actionChanged
                        var secondAction = composerImpl.rememberedValue()
                        if (secondChanged || secondAction === androidx.compose.runtime.Composer.Empty) {
                            secondAction = TitledActionCallback(1, title, onAction)
                            composerImpl.updateRememberedValue(secondAction)
                        }
                        val secondCallback = secondAction as Function1<Any?, Unit>
                        val thirdChanged = com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639605209, onAction)
                        var thirdAction = composerImpl.rememberedValue()
                        if (thirdChanged || thirdAction === androidx.compose.runtime.Composer.Empty) {
                            thirdAction = EventAction(onAction, 14)
                            composerImpl.updateRememberedValue(thirdAction)
                        }
                        val thirdClick = thirdAction as Function0<Unit>
                        val fourthChanged = com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639600697, onAction)
                        var fourthAction = composerImpl.rememberedValue()
                        if (fourthChanged || fourthAction === androidx.compose.runtime.Composer.Empty) {
                            fourthAction = EventHandler(onAction, 8)
                            composerImpl.updateRememberedValue(fourthAction)
                        }
                        val fourthCallback = fourthAction as Function1<Any?, Unit>
                        composerImpl.endReplaceGroup()
                        // This carousel passes both a title and a subtitle, with a trailing 0. The
                        // other-products carousel passes null for the subtitle and a trailing 2.
                        ProductCarouselKt.ProductCarousel(
                            title, subtitle, seeAll, productCallback, firstCallback, secondCallback, thirdClick,
                            fourthCallback, sections.products, composerImpl, 0, 0
                        )
                        composerImpl.endReplaceGroup()
                    }
                    PdpScreenSection.OTHER_PRODUCTS -> {
                        composerImpl.startReplaceGroup(712352615)
                        val title = com.raltevo.android.vhbuildertools.h3.d.Q(composerImpl, Strings.other_products_title)
                        composerImpl.startReplaceGroup(-1639586005)
                        val seeAll: CarouselAction?
                        if (sections.products.size >= 8) {
                            val seeAllLabel = com.raltevo.android.vhbuildertools.h3.d.Q(composerImpl, Strings.see_all)
                            composerImpl.startReplaceGroup(-1639582203)
                            val seeAllChanged = composerImpl.changed(onAction) or composerImpl.changed(title) or composerImpl.changedInstance(pdpState)
                            var seeAllAction = composerImpl.rememberedValue()
                            if (seeAllChanged || seeAllAction === androidx.compose.runtime.Composer.Empty) {
                                seeAllAction = SeeAllAction(onAction, title, pdpState, 0)
                                composerImpl.updateRememberedValue(seeAllAction)
                            }
                            val seeAllClick = seeAllAction as Function0<Unit>
                            composerImpl.endReplaceGroup()
                            seeAll = CarouselAction(seeAllLabel, seeAllClick)
                        } else {
                            seeAll = null
                        }
                        val productChanged = com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639561813, onAction)
                        var productAction = composerImpl.rememberedValue()
                        if (productChanged || productAction === androidx.compose.runtime.Composer.Empty) {
                            productAction = ActionCallback(onAction, 1)
                            composerImpl.updateRememberedValue(productAction)
                        }
                        val productCallback = productAction as Function2<Any?, Any?, Unit>
                        val firstChanged =
                            com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639555959, onAction) or composerImpl.changed(title)
                        var firstAction = composerImpl.rememberedValue()
                        if (firstChanged || firstAction === androidx.compose.runtime.Composer.Empty) {
                            firstAction = TitledActionCallback(2, title, onAction)
                            composerImpl.updateRememberedValue(firstAction)
                        }
                        val firstCallback = firstAction as Function1<Any?, Unit>
                        val secondChanged =
                            com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639550002, onAction) or composerImpl.changed(title)
                        var secondAction = composerImpl.rememberedValue()
                        if (secondChanged || secondAction === androidx.compose.runtime.Composer.Empty) {
                            secondAction = TitledActionCallback(3, title, onAction)
                            composerImpl.updateRememberedValue(secondAction)
                        }
                        val secondCallback = secondAction as Function1<Any?, Unit>
                        val thirdChanged = com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639544313, onAction)
                        var thirdAction = composerImpl.rememberedValue()
                        if (thirdChanged || thirdAction === androidx.compose.runtime.Composer.Empty) {
                            thirdAction = EventAction(onAction, 15)
                            composerImpl.updateRememberedValue(thirdAction)
                        }
                        val thirdClick = thirdAction as Function0<Unit>
                        val fourthChanged = com.raltevo.android.vhbuildertools.c8.a.x(composerImpl, false, -1639539801, onAction)
                        var fourthAction = composerImpl.rememberedValue()
                        if (fourthChanged || fourthAction === androidx.compose.runtime.Composer.Empty) {
                            fourthAction = EventHandler(onAction, 9)
                            composerImpl.updateRememberedValue(fourthAction)
                        }
                        val fourthCallback = fourthAction as Function1<Any?, Unit>
                        composerImpl.endReplaceGroup()
                        ProductCarouselKt.ProductCarousel(
                            title, null, seeAll, productCallback, firstCallback, secondCallback, thirdClick,
                            fourthCallback, sections.products, composerImpl, 0, 2
                        )
                        composerImpl.endReplaceGroup()
                    }
                    else -> throw com.raltevo.android.vhbuildertools.c8.a.u(-1639710863, composerImpl, false)
                }
            }
            composerImpl.endReplaceGroup()
            // A trailing 16-high spacer ends the scrolling content, and this endNode closes the
            // column.
            com.raltevo.android.vhbuildertools.mz.m.q(androidx.compose.foundation.layout.d.e(emptyModifier, horizontalPadding), composerImpl)
            composerImpl.endNode()

            // Sticky add to bag
            composerImpl.startReplaceGroup(-1502331180)
            // The sticky bar is a sibling of the column inside the root, so it lies outside the
            // scrolling content. Its node uses a policy from q0.z.a with q0.c.d and start, and a
            // modifier built by passing 16 and 8 to layout.b.o and d2.b.i to boxScope.a.
            if (stickyAddToBag) {
                val stickyModifier = boxScope.a(
                    androidx.compose.foundation.layout.b.o(emptyModifier, horizontalPadding, smallSpacing),
                    com.raltevo.android.vhbuildertools.d2.b.i
                )
                val stickyPolicy = com.raltevo.android.vhbuildertools.q0.z.a(
                    com.raltevo.android.vhbuildertools.q0.c.d, start, composerImpl, 0
                )
                val stickyKeyHash = com.raltevo.android.vhbuildertools.mz.f.q(composerImpl)
                val stickyLocals = composerImpl.currentCompositionLocalMap
                val materializedSticky = com.raltevo.android.vhbuildertools.d2.q.d(stickyModifier, composerImpl)
                val stickyConstructor = com.raltevo.android.vhbuildertools.c3.l.b_5
                if (composerImpl.applier == null) {
                    com.raltevo.android.vhbuildertools.mz.f.v()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(stickyConstructor)
                } else {
                    composerImpl.useNode()
                }
                t4.a(composerImpl, stickyPolicy, com.raltevo.android.vhbuildertools.c3.l.f)
                t4.a(composerImpl, stickyLocals, com.raltevo.android.vhbuildertools.c3.l.e_3)
                val stickySetKeyHash = com.raltevo.android.vhbuildertools.c3.l.g
                if (composerImpl.inserting || composerImpl.rememberedValue() != stickyKeyHash) {
                    com.raltevo.android.vhbuildertools.f6.r0.A(stickyKeyHash, composerImpl, stickyKeyHash, stickySetKeyHash)
                }
                t4.a(composerImpl, materializedSticky, com.raltevo.android.vhbuildertools.c3.l.d_3)
                // The add-to-bag inputs are worked out exactly as in the inline branch. Here,
                // though, the callbacks use EventAction 17 and StateActionCallback 0, and AddToBag
                // receives null for the modifier.
                val loadedState = pdpState as? PdpLoadedState
                val addingToBag = if (loadedState != null) loadedState.addingToBag else false
                val unavailable = product.unavailable
                composerImpl.startReplaceGroup(-1639504867)
                val addChanged = composerImpl.changed(onAction)
                var addAction = composerImpl.rememberedValue()
                if (addChanged || addAction === androidx.compose.runtime.Composer.Empty) {
                    addAction = EventAction(onAction, 17)
                    composerImpl.updateRememberedValue(addAction)
                }
                val addClick = addAction as Function0<Unit>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1639502755)
                val stateActionChanged = composerImpl.changed(onAction) or composerImpl.changedInstance(pdpState)
                var stateAction = composerImpl.rememberedValue()
                if (stateActionChanged || stateAction === androidx.compose.runtime.Composer.Empty) {
                    stateAction = StateActionCallback(onAction, pdpState, 0)
                    composerImpl.updateRememberedValue(stateAction)
                }
                val stateClick = stateAction as Function0<Unit>
                composerImpl.endReplaceGroup()
                AddToBagKt.AddToBag(
                    pdpState.addToBag, addingToBag, unavailable, addClick, stateClick, null, composerImpl, 0, 32
                )
                // Closes the sticky node; the calls that follow are children of the root again.
                composerImpl.endNode()
            }
            composerImpl.endReplaceGroup()

            // Loading overlay
            composerImpl.startReplaceGroup(-1502306475)
            // Only a PdpLoadedState with loading set emits h4.w.g; any other state type skips it.
            if (pdpState is PdpLoadedState && pdpState.loading) {
                com.raltevo.android.vhbuildertools.h4.w.g(null, composerImpl, 0, 1)
            }
            composerImpl.endReplaceGroup()
            // Overlays receives pdpState and onAction and is the last child emitted before endNode
            // closes the root. It runs on every composition that is not skipped.
            ProductDetailsSectionsKt.Overlays(pdpState, onAction, composerImpl, 0)
            composerImpl.endNode()
        }
        // Unit is returned from both the skip and the compose paths; the result carries no data.
        return Unit
    }
}
