/*
 * Converts a BottomSheetModel into a BottomSheetUiModel, resolving each color for the given
 * dark-mode flag and substituting defaults wherever the model leaves a value out. Sheet styling
 * reads the first entry of properties and containerProperties, and the backdrop color reads the
 * wrapper's first background. The transition fields are filled only when transitionProperties is a
 * StyledTransition. Children are converted through toLayoutModel with the same flag.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.graphics.Color2
import com.raltevo.android.vhbuildertools.image.getPlatformImageUrl
import com.raltevo.android.vhbuildertools.layout.AlignmentDefaults
import com.raltevo.android.vhbuildertools.model2.BottomSheetModel
import com.raltevo.android.vhbuildertools.model2.StyledTransition
import com.raltevo.android.vhbuildertools.position.toAlignment
import com.raltevo.android.vhbuildertools.scaletype.toContentScale
import com.raltevo.android.vhbuildertools.theme.BottomSheetHost
import com.raltevo.android.vhbuildertools.ui.Alignment2

fun BottomSheetModel.toUiModel(isDarkModeEnabled: Boolean): BottomSheetUiModel{
    // Each properties entry is paired with the containerProperties entry at the same index. When
    // containerProperties is null or shorter, getOrNull passes null, so a third entry with only
    // two container entries gets null.
    return BottomSheetUiModel(
        properties = this.properties?.mapIndexed { index, entryProperties ->
            entryProperties.toPropertySet(this.containerProperties?.getOrNull(index), null)
        },
        backDropBackgroundColor = this.bottomSheetWrapper?.background?.getOrNull(0)?.defaultValue?.backgroundColor?.let {
            // A missing wrapper, background or color yields null, which the plain let passes
            // through untouched, so the result ends in Color2.Fallback. A resolved color string is
            // parsed by parseLongOrDefault.
            BottomSheetHost.resolveColor(it, isDarkModeEnabled)}.let { it?.parseLongOrDefault() } ?: Color2.Fallback,
        borderRadius = this.containerProperties?.getOrNull(0)?.borderPropertiesModels?.defaultValue?.borderRadius.toInt() ,
        children = this.children.map {component -> component.toLayoutModel(isDarkModeEnabled)},
        allowBackdropToClose = this.settings?.value?: false,
        backgroundImageUiModel = this.properties?.firstOrNull()?.defaultValue?.background?.backgroundImage?.let {
            ImageUiModel(
                skeletonModel = null,
                url = it.url.getPlatformImageUrl(isDarkModeEnabled),
                contentScale = it.scaleType?.toContentScale() ?: AlignmentDefaults.DefaultContentScale,
                alignment = it.position?.toAlignment() ?: Alignment2.DefaultAlignment,
            )
        },
        backgroundColor = this.properties?.firstOrNull()?.defaultValue?.background?.backgroundColor?.let {
            // Unlike the backdrop, the sheet background falls back to Color2.Default, so the elvis
            // never leaves this field null even though its type allows it.
            BottomSheetHost.resolveColor(it, isDarkModeEnabled)}.let { it?.parseLongOrDefault() } ?: Color2.Default,
        overflow = this.containerProperties?.map { it.overflow?.defaultValue.toOverflow() }?.takeIf { it.isNotEmpty() } ?: listOf(
            Overflow.Auto
        ),
        transitionProperty = (this.transitionProperties as? StyledTransition)?.style?.let {
            // Any type other than StyledTransition leaves style and predicates null and the
            // duration at 0. For a StyledTransition, the duration is taken from order.
            it.properties.toStyleModel(
                it.layout,
                null
            )
        },
        transitionPredicates = (this.transitionProperties as? StyledTransition)?.predicates?.map { it.toTransitionPredicate() },
        transitionDuration = (this.transitionProperties as? StyledTransition)?.order ?: 0
    )
}
