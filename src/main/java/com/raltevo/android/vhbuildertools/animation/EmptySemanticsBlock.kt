/*
 * Singleton semantics block that leaves the receiver untouched, so a semantics modifier built with
 * it adds no properties.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

object EmptySemanticsBlock : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsReceiver: SemanticsPropertyReceiver) {
        // do nothing.
    }
}
