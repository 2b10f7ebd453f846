/*
 * Restart lambda that runs carouselContent again with the carousel model, window size, breakpoint,
 * component state, event callback and modifier it captured. It has the shape of a function of a
 * composer and an Int. The Int it receives is ignored, and the captured changed and default values
 * are used instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.carousel.carouselContent
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.model.CarouselUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

class CarouselContentLambda(
    private val uiModel: CarouselUiModel,
    private val windowSize: Long,
    private val breakpointIndex: Int,
    private val componentState: ResponsiveUiModel,
    private val onEventSent: (UiEvent) -> Unit,
    private val modifier: androidx.compose.ui.Modifier?,
    private val changed: Int,
    private val default: Int
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    @Suppress("LongMethod")
    override fun invoke(composer: androidx.compose.runtime.Composer, value: Int) {
        // Bit 0 of changed is set before updateChangedFlags so that the restarted call is forced
        // to run rather than skipped for unchanged arguments; default is passed on untouched.
        carouselContent(
            uiModel,
            windowSize,
            breakpointIndex,
            componentState,
            onEventSent,
            modifier,
            composer,
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            default
        )
    }
}
