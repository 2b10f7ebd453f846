/*
 * Acts as a no-argument click handler that sends DismissEvent through onEventSent on every call.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.DismissEvent
import com.raltevo.android.vhbuildertools.uievent.UiEvent

class OnClickEventLambda(private val onEventSent: (UiEvent) -> Unit) : Function0<Unit> {
    override fun invoke() = onEventSent(DismissEvent)
}
