// Stand-in for io.github.raamcosta.compose-destinations:bottom-sheet, which the registry does not
// serve (nor material-navigation, which it needs). Bottom-sheet destinations are shown as dialogs.
package com.ramcosta.composedestinations.bottomsheet.spec

import androidx.compose.ui.window.DialogProperties
import com.ramcosta.composedestinations.spec.DestinationStyle

object DestinationStyleBottomSheet : DestinationStyle.Dialog() {
    override val properties: DialogProperties = DialogProperties()
}
