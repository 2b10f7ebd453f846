/*
 * Draws one carousel progress indicator per lazy-list item, choosing its look by comparing the
 * item's absolute position with the page reached by the current selection. Positions before that
 * page use the seen model, or the default model if there is none. The position equal to it uses
 * the active model, falling back to seen and then to default. Later positions use the default
 * model. All three branches pass the same window size, texts, state, event callback and breakpoint
 * to IndicatorItem.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.indicator.IndicatorItem
import com.raltevo.android.vhbuildertools.uimodel.ProgressIndicatorUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import kotlin.math.ceil

class CarouselItemBuilder(
    private val uiModel: ProgressIndicatorUiModel,
    private val componentState: ResponsiveUiModel,
    private val viewableItems: Int,
    private val windowSize: Long,
    private val textList: List<String>,
    private val onEventSent: (UiEvent) -> Unit,
    private val breakpointIndex: Int
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Turns the list index into an absolute position, for example startPosition 1 and index 0
        // give 0.
        val calculatedIndex = uiModel.startPosition - 1 + index
        // Page reached by the selection, for example selected 5 with 2 viewable items gives
        // ceil(2.5) = 3.0.
        val ceiling = ceil(componentState.selected.toDouble() / viewableItems)
        // Create indicator from passed uiModel and index
        when {
            // This compares an Int with a Double, so with ceiling 3.0 the positions 0 to 2 count
            // as seen and position 3 takes the next branch.
            calculatedIndex < ceiling -> {
                IndicatorItem(
                    uiModel.seenIndicatorItem ?: uiModel.indicatorItem,
                    windowSize,
                    textList,
                    calculatedIndex,
                    componentState,
                    onEventSent,
                    breakpointIndex
                )
            }
            calculatedIndex == ceiling.toInt() -> {
                val activeModel = uiModel.activeIndicatorItem ?: uiModel.seenIndicatorItem ?: uiModel.indicatorItem
                IndicatorItem(
                    activeModel,
                    windowSize,
                    textList,
                    calculatedIndex,
                    componentState,
                    onEventSent,
                    breakpointIndex
                )
            }
            else -> {
                IndicatorItem(
                    uiModel.indicatorItem,
                    windowSize,
                    textList,
                    calculatedIndex,
                    componentState,
                    onEventSent,
                    breakpointIndex
                )
            }
        }
    }

}
