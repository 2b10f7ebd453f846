package com.raltevo.android.vhbuildertools.bottomsheet

import com.raltevo.android.vhbuildertools.productlist2.PlpDialogAction

/**
 * Runs when the sheet is dragged to hidden: the caller's action (if any) runs, then the presenter
 * dismisses its dialog.
 */
class BottomSheetActionCallback(
    private val action: PlpDialogAction?,
    private val presenter: BottomSheetPresenter
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
        presenter.dismiss()
    }
}
