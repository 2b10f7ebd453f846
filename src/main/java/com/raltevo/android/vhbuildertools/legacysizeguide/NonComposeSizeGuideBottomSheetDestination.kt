/*
 * Defines a bottom sheet destination that shows sizeGuideSheet for a SKU and its sizes, giving the
 * sheet a Boolean-typed result back navigator as its action handler. Its route, argument list and
 * both argsFrom overloads mirror LoadingDestination's, but the third value keeps the name
 * zaldenexEnabled in its own nav args type. invoke serializes the args into path segments and
 * argsFrom parses them back, so route, arguments, invoke and argsFrom must agree on names and
 * order.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.array.stringArrayNavType
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.raltevo.android.vhbuildertools.savedstate.skuNavType

/**
 * Bottom sheet destination that hosts the size guide sheet (sizeGuideSheet), using the same three route
 * arguments as LoadingDestination.
 */
object NonComposeSizeGuideBottomSheetDestination : BaseRoute(), TypedDestinationSpec<NonComposeSizeGuideBottomSheetDestinationNavArgs> {

    override val baseRoute = "pdp/non_compose_size_guide_bottom_sheet"

    override val route: String = "$baseRoute/{sku}/{sizes}/{zaldenexEnabled}"

    /**
     * This style makes the navigation host show the destination as a bottom sheet rather than as a
     * full screen.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    /**
     * Because this is a getter, a new list is built on every read. None of the three arguments is
     * made nullable or given a default here, so each segment must be present in the route.
     */
    override val arguments
        get() = listOf(
            navArgument("sku") { type = skuNavType },
            navArgument("sizes") { type = stringArrayNavType },
            navArgument("zaldenexEnabled") { type = booleanNavType },
        )

    override val deepLinks
        get() = emptyList<NavDeepLink>()

    @Composable
    override fun DestinationScope<NonComposeSizeGuideBottomSheetDestinationNavArgs>.Content() {
        // Args are read from this destination's own arguments.
        val args: NonComposeSizeGuideBottomSheetDestinationNavArgs = navArgs
        // resultBackNavigator(booleanNavType) lets the sheet send a Boolean result to the previous
        // destination when it navigates back.
        sizeGuideSheet(
            sku = args.sku,
            sizes = args.sizes,
            zaldenexEnabled = args.zaldenexEnabled,
            actionHandler = resultBackNavigator(booleanNavType),
        )
    }

    /**
     * Each key is read with the same nav type that invoke used to write it; a missing key throws a
     * RuntimeException naming that key.
     */
    override fun argsFrom(bundle: Bundle?): NonComposeSizeGuideBottomSheetDestinationNavArgs =
        NonComposeSizeGuideBottomSheetDestinationNavArgs(
            sku = skuNavType.safeGet(bundle, "sku")
                ?: throw RuntimeException("'sku' argument is mandatory, but was not present!"),
            sizes = stringArrayNavType.safeGet(bundle, "sizes")
                ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
            zaldenexEnabled = booleanNavType.safeGet(bundle, "zaldenexEnabled")
                ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!"),
        )

    /**
     * This is the SavedStateHandle counterpart of the Bundle overload, with the same mandatory
     * checks and the same exception messages.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NonComposeSizeGuideBottomSheetDestinationNavArgs =
        NonComposeSizeGuideBottomSheetDestinationNavArgs(
            sku = skuNavType.get(savedStateHandle, "sku")
                ?: throw RuntimeException("'sku' argument is mandatory, but was not present!"),
            sizes = stringArrayNavType.get(savedStateHandle, "sizes")
                ?: throw RuntimeException("'sizes' argument is mandatory, but was not present!"),
            zaldenexEnabled = booleanNavType.get(savedStateHandle, "zaldenexEnabled")
                ?: throw RuntimeException("'zaldenexEnabled' argument is mandatory, but was not present!"),
        )

    /**
     * Segments are joined in the order sku, sizes, zaldenexEnabled; changing this order breaks
     * route matching.
     */
    override fun invoke(args: NonComposeSizeGuideBottomSheetDestinationNavArgs): Direction = Direction(baseRoute + "/" + with(args) {
        // Inside the with block, sku, sizes and zaldenexEnabled refer to the args' properties.
        // Each is serialized by the nav type declared for it in arguments.
        skuNavType.serializeValue(sku) + "/" + stringArrayNavType.serializeValue(sizes) + "/" +
                booleanNavType.serializeValue(zaldenexEnabled)
    })

    /**
     * toString returns the object's name instead of the default identity string.
     */
    override fun toString(): String = "NonComposeSizeGuideBottomSheetDestination"
}
