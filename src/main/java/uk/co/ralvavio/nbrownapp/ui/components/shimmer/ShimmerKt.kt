@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package uk.co.ralvavio.nbrownapp.ui.components.shimmer

import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.mz.h0
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.vc0.b
import com.raltevo.android.vhbuildertools.x0.h

fun p.shimmer(composer: Composer): p {
    // Cast assumes the runtime composer is always this concrete type; anything else throws.
    val composerImpl = composer as androidx.compose.runtime.Composer
    // Group around the composition local read
    composerImpl.startReplaceGroup(-99622401)
    val cornerRadius = 4f

    // Only applies the shimmer while the composition local flag is set
    val modifier = if (composerImpl.consume(b.a) as Boolean) {
        // The same 4f radius feeds both the clip shape and the shimmer node so their corners line
        // up.
        h0.v(this, h.b(cornerRadius)).o(ShimmerElement(cornerRadius))
    } else {
        this
    }
    composerImpl.endReplaceGroup()
    return modifier
}
