package com.raltevo.android.vhbuildertools.bottomsheet

/**
 * Runs when the sheet is dragged to hidden: the manager dismisses its dialog and forgets it.
 */
class BottomSheetDismissCallback(private val manager: BottomSheetManager) : () -> Unit {
    override fun invoke() {
        manager.dismiss()
    }
}
