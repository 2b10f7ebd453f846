package com.raltevo.android.vhbuildertools.model2

import com.raltevo.android.vhbuildertools.state2.BindingResult

/**
 * Progress indicator component with styles for its items.
 */
data class ProgressIndicatorModel(
    val properties: List<BasicStateBlockModel>?,
    override val breakpoints: Map<Breakpoint, Int>?,
    override val order: Int,
    val containerProperties: List<ContainerPropertiesBlockState>?,
    val transitionProperties: TransitionProperty?,
    val indicator: BindingResult,
    val indicatorItem: ProgressIndicatorItemStyleModel,
    val activeIndicatorItem: ProgressIndicatorItemStyleModel?,
    val seenIndicatorItem: ProgressIndicatorItemStyleModel?,
    val startPosition: Int,
    val accessibilityHidden: Boolean
) : ComponentModel()
