/*
 * Shadow with required offset and color; blur and spread radii may be null.
 */
package com.raltevo.android.vhbuildertools.model2

data class ContainerShadowModel(
    val offset: Offset,
    val color: ThemeColorModel,
    val blurRadius: Float?,
    val spreadRadius: Float?
)
