/*
 * Renders a list model, optionally layered over a background component. When the model has a
 * background component, a Box painted with the model's background colour holds that component and
 * then the item list. The colour is transparent when unset. The background is stretched to the Box
 * with matchParentSize, and the list is drawn after it, so the list sits on top. Otherwise only
 * the item list is drawn. Both branches call ItemList with exactly the same constructor values.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.ListUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

class ResponsiveContentLambda(
    private val uiModel: ListUiModel,
    private val thisBox: BoxScope,
    private val modifier: Modifier,
    private val breakpointIndex: Int,
    private val windowSize: Long,
    private val componentState: ResponsiveUiModel,
    private val onEventSent: (UiEvent) -> Unit,
    private val breakpointIndexToAccess: Int,
    private val content: @Composable (ItemListContainer, Modifier) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Read once into a local so the null check below smart-casts it to non-null for
        // renderComponent.
        val backgroundComponent = uiModel.backgroundComponent
        when {
            backgroundComponent != null -> {
                // Draws the background component behind the item list, sized to the list.
                Box(
                    modifier = Modifier.background(
                        uiModel.backgroundColor ?: Color.Transparent,
                        RectangleShape
                    )
                ) {
                    renderComponent(
                        backgroundComponent,
                        breakpointIndex,
                        windowSize,
                        componentState,
                        modifier.then(Modifier.matchParentSize()),
                        onEventSent = onEventSent
                    )
                    // Composed after the background, so it is drawn on top of it. The Box takes
                    // its size from this list, because a matchParentSize child does not affect the
                    // Box's measured size.
                    ItemList(
                        uiModel,
                        breakpointIndexToAccess,
                        breakpointIndex,
                        content,
                        windowSize,
                        componentState,
                        onEventSent,
                        modifier
                    )
                }
            }
            else -> {
                // There is no wrapping Box here, so backgroundColor is not applied even when it is
                // set.
                ItemList(
                    uiModel,
                    breakpointIndexToAccess,
                    breakpointIndex,
                    content,
                    windowSize,
                    componentState,
                    onEventSent,
                    modifier
                )
            }
        }

    }
}
