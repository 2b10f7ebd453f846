package com.raltevo.android.vhbuildertools.bagoptions

import android.view.View
import com.raltevo.android.vhbuildertools.binding.EditBagDrawerBottomSheetBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter

/**
 * Back on the bag's edit-item sheet (dateofbirthsupport.ActionHandler's default kind, which stays
 * out of the build): the first press hides an open option page, a later one dismisses the sheet.
 */
class EditSheetBackAction(
    private val binding: EditBagDrawerBottomSheetBinding,
    private val presenter: BottomSheetPresenter
) : () -> Unit {
    override fun invoke() {
        if (binding.selectedOptionPage.visibility == View.VISIBLE) {
            binding.selectedOptionPage.visibility = View.GONE
        } else {
            presenter.dialog?.dismiss()
        }
    }
}
