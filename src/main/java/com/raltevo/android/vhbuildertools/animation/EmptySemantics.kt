/*
 * Semantics block that adds no properties, for callers needing a no-op lambda.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
