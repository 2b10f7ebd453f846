package com.raltevo.android.vhbuildertools.bottomsheet

/**
 * Runs when the sheet is dragged to hidden: the caller's action (if any) runs, then the presenter
 * dismisses its dialog.
 */
class BottomSheetActionCallback(
    private val action: (() -> Unit)?,
    private val presenter: BottomSheetPresenter
) : () -> Unit {
    override fun invoke() {
        action?.invoke()
        presenter.dismiss()
    }
}
