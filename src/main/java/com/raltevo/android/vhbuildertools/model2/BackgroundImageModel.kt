package com.raltevo.android.vhbuildertools.model2

/**
 * Background image with an optional position and scale type.
 */
data class BackgroundImageModel(
    val url: ThemeUrlModel,
    val position: Anchor? = null,
    val scaleType: CornerShape? = null,
)
