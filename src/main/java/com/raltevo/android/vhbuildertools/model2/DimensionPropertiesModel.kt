/*
 * Optional size constraints per axis (mode, fixed, percentage, minimum, maximum) plus a Z
 * rotation; every field defaults to null, so unset values stay distinguishable from zero.
 */
package com.raltevo.android.vhbuildertools.model2

data class DimensionPropertiesModel(
    val width: TextAlignment? = null,
    val fixWidth: Int? = null,
    val percentageWidth: Float? = null,
    val minWidth: Int? = null,
    val maxWidth: Int? = null,
    val height: SizeMode? = null,
    val fixHeight: Int? = null,
    val percentageHeight: Float? = null,
    val minHeight: Int? = null,
    val maxHeight: Int? = null,
    val rotateZ: Float? = null
)
