package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.e4.e

/**
 * borderWidth is a list of floats while borderRadius is a single value; useTopCornerRadius has no
 * default.
 */
data class BorderUiModel(
    val borderColor: ThemeColorUiModel? = null,
    val borderRadius: e,
    val borderWidth: List<Float>,
    val borderStyle: SignalMarker,
    val useTopCornerRadius: Boolean
)
