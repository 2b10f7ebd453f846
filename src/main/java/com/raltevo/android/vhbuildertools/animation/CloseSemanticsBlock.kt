package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as f0

/**
 * Sets the semantics content description to the fixed text "Close".
 */
object CloseSemanticsBlock : Function1<f0, Unit> {
    override fun invoke(semanticsScope: f0) {
        semanticsScope.contentDescription = "Close"
    }
}
