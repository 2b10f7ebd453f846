/*
 * Handles a link click by sending a UrlSelection event with the clicked url and the link target of
 * the rich text model.
 */
package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uievent.UrlSelection
import com.raltevo.android.vhbuildertools.uimodel.RichTextUiModel
import com.raltevo.android.vhbuildertools.uimodel.TemplateLayout
import kotlin.jvm.internal.Lambda

class UrlClickHandler(
    private val onEventSent: (UiEvent) -> Unit,
    private val uiModel: TemplateLayout
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(url: String) {
        // uiModel must be a RichTextUiModel; any other TemplateLayout makes this cast throw.
        onEventSent(UrlSelection(url, (uiModel as RichTextUiModel).linkTarget))
    }
}
