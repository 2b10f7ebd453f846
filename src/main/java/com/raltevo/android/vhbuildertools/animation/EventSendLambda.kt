/*
 * No-argument callback that sends one UrlSelection, built from the static link model's src and
 * openTarget, through onEventSent on each invocation.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uievent.UrlSelection
import com.raltevo.android.vhbuildertools.uimodel.StaticLinkUiModel
import kotlin.jvm.internal.Lambda

class EventSendLambda(private val onEventSent: (UiEvent) -> Unit, private val uiModel: StaticLinkUiModel) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onEventSent(UrlSelection(uiModel.src, uiModel.openTarget))
    }
}
