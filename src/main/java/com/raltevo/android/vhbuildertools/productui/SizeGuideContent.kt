/*
 * Gathers the size help composable lambdas in one object, where rowContent supplies the children
 * of the FlowRow that ButtonContent builds.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas of the size help section.
 */
object SizeGuideContent {

    val rowContent: @Composable FlowRowScope.() -> Unit = FlowRowContent
    /**
     * ButtonContent's getter reads rowContent only when the lambda is composed, not while this
     * object initializes.
     */
    val columnContent: @Composable (() -> Unit) = ButtonContent

    @Suppress("unused")
    private val guideCardContent: @Composable () -> Unit = GuideCardContent

    @Suppress("unused")
    private val guideCardAltContent: @Composable () -> Unit = GuideCardAltContent

}
