/*
 * Combines a primary and a fallback Shadow field by field, then converts a Shadow into a
 * ContainerShadowModel whose offsets are whole numbers.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.model2.ContainerShadowModel
import com.raltevo.android.vhbuildertools.model2.Offset
import com.raltevo.android.vhbuildertools.model4.Shadow

/**
 * Returns null only when both inputs are null. The merged color must come from one of them, or
 * requireNotNull throws IllegalArgumentException.
 */
fun mergeDimensions(shadow: Shadow?, fallback: Shadow?) = if (shadow == null && fallback == null) {
    null
} else {
    Shadow(
        offsetX = shadow?.offsetX ?: fallback?.offsetX,
        offsetY = shadow?.offsetY ?: fallback?.offsetY,
        blurRadius = shadow?.blurRadius ?: fallback?.blurRadius,
        spreadRadius = shadow?.spreadRadius ?: fallback?.spreadRadius,
        color = requireNotNull(shadow?.color ?: fallback?.color)
    )
}

fun Shadow.toBoxModel(): ContainerShadowModel {
    // A missing offset becomes 0, so offsetX null with offsetY 3 gives Offset(0, 3).
    val offset = Offset(
        x = offsetX?.toInt() ?: 0,
        y = offsetY?.toInt() ?: 0
    )
    return ContainerShadowModel(
        offset = offset,
        color = color.parseColor(),
        blurRadius = blurRadius,
        spreadRadius = spreadRadius
    )
}
