/*
 * Builds an OverlayUiModel from an OverlayModel, choosing light or dark values by isDarkMode. The
 * content alignment comes from the first property's self-alignment when set, otherwise from a grid
 * built from the wrapper's first container properties. The wrapper's first background supplies one
 * backdrop image and color, and the first property's background supplies a second pair. Children,
 * overflow modes and the style, conditions and order of a styled type are mapped too. Every
 * nullable input has a fallback, and the function keeps no state between calls.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.a3.o
import com.raltevo.android.vhbuildertools.activity.ActivityUtils
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetHost
import androidx.compose.ui.Alignment
import com.raltevo.android.vhbuildertools.k2.Color
import com.raltevo.android.vhbuildertools.model2.HorizontalCenter
import com.raltevo.android.vhbuildertools.model2.HorizontalEnd
import com.raltevo.android.vhbuildertools.model2.HorizontalStart
import com.raltevo.android.vhbuildertools.model2.MainAlignCenter
import com.raltevo.android.vhbuildertools.model2.MainAlignEnd
import com.raltevo.android.vhbuildertools.model2.MainAlignStart
import com.raltevo.android.vhbuildertools.model2.OverlayModel
import com.raltevo.android.vhbuildertools.model2.UITypeStyled
import com.raltevo.android.vhbuildertools.model2.VerticalBottom
import com.raltevo.android.vhbuildertools.model2.VerticalCenter
import com.raltevo.android.vhbuildertools.model2.VerticalTop
import com.raltevo.android.vhbuildertools.resources.StringResources
import com.raltevo.android.vhbuildertools.scale.ScaleTypeDefaults

fun OverlayModel.toTextStyle(
    isDarkMode: Boolean
) = run {
    // Pairs each property with the containerProperties entry at the same index. When
    // containerProperties is shorter or null, that property is paired with null. The result is
    // null if properties is null.
    val propertiesModels = properties?.mapIndexed { index, elementSpec2 ->
        toPropertiesModel(elementSpec2, containerProperties?.getOrNull(index))
    }

    // Only the first property's horizontalAlignSelf is read. A missing value, or one outside the
    // three handled cases, gives null, and the run block below then decides.
    val alignment = properties?.firstOrNull()
        ?.defaultValue
        ?.children
        ?.horizontalAlignSelf
        ?.let { alignment ->
            when (alignment) {
                MainAlignCenter -> Alignment.Center
                MainAlignStart -> Alignment.BottomCenter
                MainAlignEnd -> Alignment.TopCenter
                else -> null
            }
        } ?: run {
        // Only index 0 of the wrapper's container properties is consulted.
        val containerPropertiesModel = overlayWrapper?.containerProperties?.getOrNull(0)
        val horizontalPlacement = containerPropertiesModel?.alignments?.defaultValue

        if (horizontalPlacement != null) {
            // A missing arrangement counts as VerticalCenter, so HorizontalStart on its own maps
            // to TopCenter.
            val verticalPlacement =
                containerPropertiesModel?.arrangements?.defaultValue ?: VerticalCenter

            // The alignment placement picks the row (Start to Top, Center to Center, End to
            // Bottom) and the arrangement picks the column; for example, HorizontalEnd with
            // VerticalTop gives BottomStart.
            when (horizontalPlacement) {
                HorizontalStart -> when (verticalPlacement) {
                    VerticalTop -> Alignment.TopStart
                    VerticalCenter -> Alignment.TopCenter
                    VerticalBottom -> Alignment.TopEnd
                    else -> Alignment.TopCenter
                }
                HorizontalCenter -> when (verticalPlacement) {
                    VerticalTop -> Alignment.CenterStart
                    VerticalCenter -> Alignment.Center
                    VerticalBottom -> Alignment.CenterEnd
                    else -> Alignment.Center
                }
                HorizontalEnd -> when (verticalPlacement) {
                    VerticalTop -> Alignment.BottomStart
                    VerticalCenter -> Alignment.BottomCenter
                    VerticalBottom -> Alignment.BottomEnd
                    else -> Alignment.BottomCenter
                }
                else -> Alignment.Center
            }
        } else {
            // Without an alignment placement only the arrangement placement decides
            val verticalPlacement = containerPropertiesModel?.arrangements?.defaultValue

            when (verticalPlacement) {
                VerticalTop -> Alignment.CenterStart
                VerticalCenter -> Alignment.Center
                VerticalBottom -> Alignment.CenterEnd
                // With neither placement present, for example when there are no container
                // properties at all, the result is TopCenter.
                null -> Alignment.TopCenter
                else -> Alignment.Center
            }
        }
    }

    // The image, scale type and position below all come from the wrapper's first background entry
    // only.
    val backgroundModels = overlayWrapper?.background?.firstOrNull()
        ?.defaultValue
        ?.backgroundImage

    val url = backgroundModels
        ?.url
        ?.let { ThemeUrlUiModel(it.light ?: return@let null, it.dark) }

    val backgroundAlignment = backgroundModels
        ?.scaleType
        ?.let(ScaleTypeDefaults::toAlignment)
        ?: o.c

    val backgroundVerticalAlignment = backgroundModels
        ?.position
        ?.let { StringResources.toVerticalAlignment(it) }
        ?: Alignment.Center


    // Stays disabled unless settings explicitly sets enabled.
    val enabled = settings?.enabled ?: false

    val color = overlayWrapper?.background?.firstOrNull()
        ?.defaultValue
        ?.backgroundColor
        ?.let { BottomSheetHost.resolveThemeColor(it, isDarkMode) }
        ?.let(::parseLongOrDefault)
        ?: Color.k

    // Built from the same inputs and the same index pairing as propertiesModels.
    val propertiesModels2 = properties?.mapIndexed { index, elementSpec2 ->
        toPropertiesModel(elementSpec2, containerProperties?.getOrNull(index))
    }

    val layoutModels = children.map { toLayoutModel(it, isDarkMode) }

    // Unlike the wrapper background above, this reads the first property's background. An image
    // without a position aligns TopStart here rather than Center.
    val backdropImageUnit = properties?.firstOrNull()
        ?.defaultValue
        ?.background
        ?.backgroundImage
        ?.let { backgroundImage ->
            ImageUiModel(
                imageUrl = ActivityUtils.resolveImageUrl(backgroundImage.url, isDarkMode),
                placeholder = null,
                imageContentScale = backgroundImage.scaleType?.let { ScaleTypeDefaults.toAlignment(it) } ?: o.c,
                imageAlignment = backgroundImage.position?.let { StringResources.toVerticalAlignment(it) } ?: Alignment.TopStart
            )
        }
    // Follows the same pick-then-parse path as color, but on the first property's background, and
    // falls back to Color.j.
    val backdropBackgroundColorUnit =
        properties?.firstOrNull()?.defaultValue?.background?.backgroundColor?.let {
            BottomSheetHost.resolveThemeColor(
                it,
                isDarkMode
            )
        }?.let {
            parseLongOrDefault(it)
        } ?: Color.j

    // Gives one overflow mode per containerProperties entry. A null or empty list becomes a single
    // Auto, so overflow is never empty.
    val overflow = containerProperties?.map { containerProperties2 ->
        toOverflow(containerProperties2.overflow?.defaultValue)
    }?.ifEmpty { null } ?: listOf(OverflowMode.Auto)

    // When uiType is not UITypeStyled, style and conditions stay null and order is 0.
    val styled = uiType as? UITypeStyled

    val style = styled?.styleModel?.let {
        toStyleModel(it.properties, it.layout, null)
    }

    val conditions = styled?.conditions?.map {
        toTransitionPredicate(it)
    }

    val order = styled?.order ?: 0

    OverlayUiModel(
        propertiesModels = propertiesModels,
        alignment = alignment,
        backdropImageModel = url,
        backdropImageAlignment = backgroundVerticalAlignment,
        backdropImageScaleType = backgroundAlignment,
        enabled = enabled,
        backdropBackgroundColor = color,
        propertiesModels2 = propertiesModels2,
        layoutModels = layoutModels,
        backdropImageUnit = backdropImageUnit,
        backdropBackgroundColorUnit = backdropBackgroundColorUnit,
        overflow = overflow,
        style = style,
        conditions = conditions,
        order = order
    )
}
