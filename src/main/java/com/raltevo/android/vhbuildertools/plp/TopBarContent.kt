/*
 * Draws the top bar's icon button, using PlpComposableLambdas.topBarActionIcon, and runs onBack
 * when it is tapped.
 */
package com.raltevo.android.vhbuildertools.plp

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.q0.w2

class TopBarContentOperatorInvoke(
    private val onBack: () -> Unit
) {
    @Composable
    operator fun w2.invoke() {
        IconButton(onClick = onBack, content = PlpComposableLambdas.topBarActionIcon)
    }
}
