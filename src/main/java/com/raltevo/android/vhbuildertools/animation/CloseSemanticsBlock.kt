/*
 * Singleton semantics block that gives the element it is applied to the content description
 * "Close".
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object CloseSemanticsBlock : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.contentDescription = "Close"
    }
}
