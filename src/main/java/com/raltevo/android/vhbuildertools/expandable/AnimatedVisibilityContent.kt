/*
 * Wraps a composable in a lambda that takes an AnimatedVisibilityScope, so it fits where an
 * animated-visibility content block is expected. When invoked, it places the content in a Box with
 * 16dp padding on start, end and bottom and none on top.
 */
package com.raltevo.android.vhbuildertools.expandable

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AnimatedVisibilityContent(
    private val content: @Composable () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Box(
            modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
        ) {
            content()
        }
    }
}
