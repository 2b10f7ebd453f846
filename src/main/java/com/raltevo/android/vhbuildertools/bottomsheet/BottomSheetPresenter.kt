/*
 * Extends BottomSheetManager to show any caller-supplied root view in the shared dialog, with
 * options for show and dismiss hooks, an action callback, drag handling and expansion. The main
 * showBottomSheet replaces any open sheet, moves the view into the container frame and picks a
 * BottomSheetUtils setup variant. It then sets the peek height, runs onShow and shows the dialog;
 * the two other methods delegate to it.
 */
package com.raltevo.android.vhbuildertools.bottomsheet

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.raltevo.android.vhbuildertools.binding.BottomSheetContainerBinding
import com.raltevo.android.vhbuildertools.binding.EmailMissingBottomSheetBinding
import com.raltevo.android.vhbuildertools.viewutils.screenHeight
import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider

class BottomSheetPresenter : BottomSheetManager() {
    fun showBottomSheet(
        binding: RootViewProvider,
        context: Context,
        onShow: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        expandFully: Boolean? = null,
        action: (() -> Unit)? = null,
        customCloseButtonClick: () -> Unit = {},
        enableDragGesture: Boolean = false,
        nestedScroll: Boolean = false,
    ) {
        if (isShowing()) dismiss()
        dialog = CallbackBottomSheetDialog(context, DialogStyle.BottomSheetDialogTheme, onDismiss)
        val rootView = binding.root
        // A view can have only one parent, and addView throws if it still has one, so a view
        // reused from an earlier sheet is detached first.
        if (rootView.parent != null) {
            (rootView.parent as ViewGroup).removeView(rootView)
        }
        val containerBinding = BottomSheetContainerBinding.inflate(dialog?.layoutInflater!!)
        containerBinding.contentFrame.addView(binding.root)
        dialog?.setContentView(containerBinding.root)
        if (nestedScroll) {
            sheetController.setupBottomSheetFragment(
                bottomSheet = dialog!!,
                dismiss = BottomSheetActionCallback(action, this),
                suppressHandle = enableDragGesture,
                customCloseButtonClick = customCloseButtonClick
            )

        } else {
            sheetController.setupBottomSheet(
                bottomSheet = dialog!!,
                dismiss = BottomSheetActionCallback(action, this),
                suppressHandle = enableDragGesture,
                customCloseButtonClick = customCloseButtonClick
            )
        }
        // The integer division comes first: a 1000-pixel screen gives 333 * 2 = 666.
        dialog?.behavior?.peekHeight = context.screenHeight / 3 * 2
        onShow?.invoke()
        dialog?.show()
        // Only an explicit true expands the sheet, and only after show; null or false leaves it at
        // the peek height.
        if(expandFully == true){
            dialog?.behavior?.state = 3
        }
    }

    /**
     * Shows a data-bound sheet (the product page's reviews and write-review sheets): cancelable
     * false keeps it open on outside taps, fullHeight opens it expanded.
     */
    fun showBottomSheet(binding: ViewBinding, context: Context, cancelable: Boolean, fullHeight: Boolean) {
        showBottomSheet(RootViewProvider { binding.root }, context, expandFully = fullHeight)
        // Applied after the call so it reaches the dialog just created.
        dialog?.setCancelable(cancelable)
    }

    /**
     * Shows the "email missing" sheet; its contact-us row runs contactClick.
     */
    fun bindBottomSheet(
        binding: EmailMissingBottomSheetBinding,
        activity: Context,
        contactClick: () -> Unit,
    ) {
        // The listener is set before the sheet is shown; the other options keep their defaults.
        binding.clContactUs.setOnClickListener { contactClick() }
        showBottomSheet(binding, activity)
    }
}
