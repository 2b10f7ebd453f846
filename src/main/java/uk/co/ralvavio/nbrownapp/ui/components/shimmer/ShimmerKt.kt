package uk.co.ralvavio.nbrownapp.ui.components.shimmer

import com.raltevo.android.vhbuildertools.d2.p
import com.raltevo.android.vhbuildertools.mz.h0
import com.raltevo.android.vhbuildertools.r1.n
import com.raltevo.android.vhbuildertools.vc0.b
import com.raltevo.android.vhbuildertools.x0.h

fun p.shimmer(composer: n): p {
    // Cast assumes the runtime composer is always this concrete type; anything else throws.
    val composerImpl = composer as com.raltevo.android.vhbuildertools.r1.p
    // Group around the composition local read
    composerImpl.b0(-99622401)
    val cornerRadius = 4f

    // Only applies the shimmer while the composition local flag is set
    val modifier = if (composerImpl.l(b.a) as Boolean) {
        // The same 4f radius feeds both the clip shape and the shimmer node so their corners line
        // up.
        h0.v(this, h.b(cornerRadius)).o(ShimmerElement(cornerRadius))
    } else {
        this
    }
    composerImpl.t(false)
    return modifier
}
