/*
 * Wires the Contact Us action of the email-missing bottom sheet. It passes the binding and host
 * context to BottomSheetPresenter.bindBottomSheet, with a contact click that only forwards to the
 * caller's callback.
 */
package com.raltevo.android.vhbuildertools.bagoptions

import com.raltevo.android.vhbuildertools.binding.EmailMissingBottomSheetBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class ContactUsSheet {

    //region Public Methods
    // Bind Contact Us Button
    fun bindContactUs(
        binding: EmailMissingBottomSheetBinding,
        context: FragmentContextWrapper,
        bsViewHolder: BottomSheetPresenter,
        contactUsCallback: () -> Unit
    ) {
        bsViewHolder.bindBottomSheet(
            binding = binding,
            activity = context,
            contactClick = {
                contactUsCallback.invoke()
            })
    }
    //endregion
}
