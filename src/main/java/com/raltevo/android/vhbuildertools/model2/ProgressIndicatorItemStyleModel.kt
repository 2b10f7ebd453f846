package com.raltevo.android.vhbuildertools.model2

/**
 * Styling of a single progress indicator item and its text.
 */
data class ProgressIndicatorItemStyleModel(
    val properties: List<BasicStateBlockModel>?,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val transitionProperties: TransitionProperty?,
    val text: TextModel
)
