package com.raltevo.android.vhbuildertools.bottomsheet

/** Runs when a managed sheet is closed or dragged away: the manager dismisses its dialog. */
class BottomSheetManagerCallback(private val manager: BottomSheetManager, private val source: Int) : () -> Unit {
    override fun invoke() {
        manager.dismiss()
    }
}
