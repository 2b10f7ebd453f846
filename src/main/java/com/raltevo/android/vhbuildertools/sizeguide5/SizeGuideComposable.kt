/*
 * Builds destination content for SizeGuideParams that ignores the scope and arguments and renders
 * SizeGuideRoute with a null view model, so Hilt resolves one.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.scope.AnimatedDestinationScope

fun SizeGuideComposable(
    resultBackNavigator: ResultBackNavigator<Boolean?>,
): @Composable AnimatedDestinationScope<SizeGuideParams>.() -> Unit = {
    SizeGuideRoute(null, resultBackNavigator)
}
