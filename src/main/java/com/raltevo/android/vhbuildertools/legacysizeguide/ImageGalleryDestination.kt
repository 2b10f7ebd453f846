/*
 * Describes the navigation destination for a full-screen image pager that can send a Boolean
 * result back to the screen that opened it. The image URL list travels as a required path segment,
 * while startIndex and reopenBottomSheet are optional query parameters that default to 0 and
 * false. Callers build a Direction with invoke, and navigation restores the values through one of
 * the argsFrom overloads. Content then hands those values to ImagePagerWithResultBack together
 * with a Boolean result navigator.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.resultBackNavigator
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.arraylist.stringArrayListNavType
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.intNavType
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.raltevo.android.vhbuildertools.productui.ImagePagerWithResultBack
import com.ramcosta.composedestinations.scope.DestinationScope

object ImageGalleryDestination : BaseRoute(), TypedDestinationSpec<ImageGalleryDestinationNavArgs> {
    override val baseRoute: String
        get() = BASE_ROUTE

    override val route: String
        get() = ROUTE

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    /**
     * Each name here must match a placeholder in ROUTE and the key the argsFrom overloads read;
     * images declares no default, so argsFrom throws when it is absent.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("images") { type = stringArrayListNavType },
            navArgument("startIndex") {
                type = intNavType
                // Used when the startIndex query parameter is left out of the route; it matches
                // the constructor default in ImageGalleryDestinationNavArgs.
                defaultValue = 0
            },
            navArgument("reopenBottomSheet") {
                type = booleanNavType
                // The same fallback for reopenBottomSheet, matching the false default in
                // ImageGalleryDestinationNavArgs.
                defaultValue = false
            }
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    @Composable
    override fun DestinationScope<ImageGalleryDestinationNavArgs>.Content() {
        val args = navArgs
        val urls = args.images
        // The result navigator is typed Boolean and uses booleanNavType, so whatever the pager
        // sends back reaches the previous destination as a Boolean.
        val itemActions = resultBackNavigator<Boolean>(booleanNavType)
        ImagePagerWithResultBack(urls, args.startIndex, args.reopenBottomSheet, itemActions)
    }

    /**
     * A missing images value throws; the other two throws are reached only if the handle holds no
     * value for them despite their declared defaults.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): ImageGalleryDestinationNavArgs {
        val images = stringArrayListNavType.get(savedStateHandle, "images")
            ?: throw RuntimeException("'images' argument is mandatory, but was not present!")
        val startIndex = intNavType.get(savedStateHandle, "startIndex")
            ?: throw RuntimeException("'startIndex' argument is not mandatory and not nullable but was not present!")
        val reopenBottomSheet = booleanNavType.get(savedStateHandle, "reopenBottomSheet")
            ?: throw RuntimeException("'reopenBottomSheet' argument is not mandatory and not nullable but was not present!")
        return ImageGalleryDestinationNavArgs(images, startIndex, reopenBottomSheet)
    }

    /**
     * Does the same three lookups as the SavedStateHandle overload, but through safeGet on a
     * Bundle that may be null.
     */
    override fun argsFrom(bundle: Bundle?): ImageGalleryDestinationNavArgs {
        val images = stringArrayListNavType.safeGet(bundle, "images")
            ?: throw RuntimeException("'images' argument is mandatory, but was not present!")
        val startIndex = intNavType.safeGet(bundle, "startIndex")
            ?: throw RuntimeException("'startIndex' argument is not mandatory and not nullable but was not present!")
        val reopenBottomSheet = booleanNavType.safeGet(bundle, "reopenBottomSheet")
            ?: throw RuntimeException("'reopenBottomSheet' argument is not mandatory and not nullable but was not present!")
        return ImageGalleryDestinationNavArgs(images, startIndex, reopenBottomSheet)
    }

    // Builds the route with the images in the path and the rest as query parameters.
    operator fun invoke(images: ArrayList<String>, startIndex: Int, reopenBottomSheet: Boolean): Direction {
        val imagesValue = stringArrayListNavType.serializeValue(images)
        val startIndexValue = intNavType.serializeValue(startIndex)
        val reopenBottomSheetValue = booleanNavType.serializeValue(reopenBottomSheet)
        // For example, images [a, b], startIndex 3 and reopenBottomSheet true give BASE_ROUTE, a
        // slash, the serialized list, then ?startIndex= with the serialized 3 and
        // &reopenBottomSheet= with the serialized true.
        return Direction(
            "$BASE_ROUTE/$imagesValue?startIndex=$startIndexValue&reopenBottomSheet=$reopenBottomSheetValue"
        )
    }

    /**
     * Reuses the three-argument builder, so a caller holding a full args object gets the same
     * route.
     */
    override fun invoke(navArgs: ImageGalleryDestinationNavArgs): Direction {
        return invoke(navArgs.images, navArgs.startIndex, navArgs.reopenBottomSheet)
    }

    override fun toString(): String = "ImageGalleryDestination"

    /**
     * BASE_ROUTE must stay the prefix of ROUTE, because invoke builds paths from BASE_ROUTE while
     * navigation matches them against ROUTE.
     */
    const val BASE_ROUTE = "pdp/image_gallery"
    const val ROUTE = "pdp/image_gallery/{images}?startIndex={startIndex}&reopenBottomSheet={reopenBottomSheet}"
}
