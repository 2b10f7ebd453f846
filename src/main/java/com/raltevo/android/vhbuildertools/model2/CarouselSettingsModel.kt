/*
 * Carousel settings held as two lists: viewable item counts and peek-through dimensions.
 */
package com.raltevo.android.vhbuildertools.model2

data class CarouselSettingsModel(
    val viewableItems: List<Int>,
    val peekThroughSize: List<FloatDimension>
)
