/*
 * Runs when the backdrop dismisses the view: it first calls the close handler, then sends a
 * BackdropDismiss event through the event sink.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.BackdropDismiss
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import kotlin.jvm.internal.Lambda

class BackdropDismissAction(
    private val onClosedByBackdrop: () -> Unit,
    private val onEventSent: (UiEvent) -> Unit
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        onClosedByBackdrop()
        onEventSent(BackdropDismiss)
    }

}
