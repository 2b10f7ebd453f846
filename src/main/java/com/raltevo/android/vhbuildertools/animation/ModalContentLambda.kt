/*
 * Stores the arguments of one ModalSheet call, among them the onClosedByBackdrop callback and the
 * content slot, so the sheet can be recomposed from its restart scope with the same inputs. invoke
 * forwards them by position with the composer it is given. The default mask is reused as is, so
 * arguments omitted in the first call stay defaulted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.OverlayUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

class ModalContentLambda(
    private val uiModel: OverlayUiModel,
    private val windowSize: Long,
    private val componentState: ResponsiveUiModel,
    private val onEventSent: (UiEvent) -> Unit,
    private val breakpointIndex: Int,
    private val onClosedByBackdrop: () -> Unit,
    private val content: (ItemListContainer?, androidx.compose.ui.Modifier, androidx.compose.runtime.Composer, Int) -> Unit,
    private val modifier: androidx.compose.ui.Modifier,
    private val changed: Int,
    private val default: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, flags: Int) {
        // Argument order differs from the itemList wrapper: breakpointIndex follows onEventSent,
        // and content comes after onClosedByBackdrop.
        ModalSheet(
            uiModel,
            windowSize,
            componentState,
            onEventSent,
            breakpointIndex,
            onClosedByBackdrop,
            content,
            modifier,
            composer,
            // Re-runs the composable with the saved arguments and the forced-change bit set
            androidx.compose.runtime.updateChangedFlags(changed or 1),
            default
        )
    }
}
