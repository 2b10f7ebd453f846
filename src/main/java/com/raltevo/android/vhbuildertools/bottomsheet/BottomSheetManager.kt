/*
 * Holds at most one bottom sheet dialog at a time and builds three kinds of sheet in it: a Compose
 * sheet, a RecyclerView list with a title, and a title-and-text sheet. Each show method inflates
 * its content, dismisses any sheet still showing, and creates a new dialog. It then wraps the
 * content in the shared BottomSheetContainerBinding frame, hands the dialog to BottomSheetUtils
 * with a callback holding this manager, and shows it. The dialog field is the shared state:
 * dismiss clears it, every show call replaces it, and subclasses reuse it.
 */
package com.raltevo.android.vhbuildertools.bottomsheet

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.BottomSheetContainerBinding
import com.raltevo.android.vhbuildertools.binding.ComposeContainerBinding
import com.raltevo.android.vhbuildertools.binding.RecyclerBottomSheetBinding
import com.raltevo.android.vhbuildertools.binding.TextOnlyBottomSheetBinding
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.raltevo.android.vhbuildertools.deeplink.BottomSheetUtils
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import androidx.savedstate.SavedStateRegistryOwner

open class BottomSheetManager {

    /**
     * Replaced by each show method; a dialog that exists but is no longer showing is overwritten
     * without a dismiss call.
     */
    var dialog: CallbackBottomSheetDialog? = null
    val sheetController = BottomSheetUtils

    /**
     * Clearing the field after dismiss makes isShowing return false until the next show method
     * runs.
     */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    fun isShowing(): Boolean = dialog?.isShowing == true

    /** The same as dismiss (the product page's sheets close through this name). */
    fun dismissBottomSheet() = dismiss()

    /** True when the size sheet last shown offers the ZaldeNex fit button. */
    var hasZaldenexButton = false
    var zaldenexButtonText: String? = null
    var onZaldenexButtonClick: ((Any?) -> Any?)? = null

    /** The ZaldeNex button's text (edit or create a profile) and click action. */
    fun setZaldenexButton(hasProfile: Boolean, text: String, onClick: (Any?) -> Any?) {
        zaldenexButtonText = text
        onZaldenexButtonClick = onClick
    }

    /** The size sheet: the sizes list, with the ZaldeNex button when it is on and the product known. */
    fun showSizeSheet(
        context: Context,
        adapter: RecyclerView.Adapter<*>,
        title: String,
        zaldenexEnabled: Boolean,
        sku5: Any?,
        sizes: List<String>?
    ): RecyclerBottomSheetBinding {
        // Both conditions must hold: zaldenexEnabled true with a null sku5 gives false. The list
        // itself is shown with no dismiss listener.
        hasZaldenexButton = zaldenexEnabled && sku5 != null
        return showRecyclerSheet(context, adapter, title, null)
    }


    fun showComposeSheet(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        savedStateRegistryOwner: SavedStateRegistryOwner,
        onDismiss: (() -> Unit)?,
        content: @Composable () -> Unit
    ) {

        val inflater = LayoutInflater.from(context)
        val composeViewBinding = ComposeContainerBinding.inflate(inflater)

        // Runs after inflating but before the new dialog replaces the field, so the old one can
        // still be reached and closed.
        if (isShowing()) {
            dismiss()
        }

        // This dialog type puts lifecycleOwner and savedStateRegistryOwner on the sheet's view
        // tree, and the composition strategy below relies on them.
        dialog = LifecycleBottomSheetDialog(
            context, onDismiss, lifecycleOwner,
            savedStateRegistryOwner, DialogStyle.BottomSheetDialogTheme
        )
        dialog?.let { safeDialog ->
            val containerBinding = BottomSheetContainerBinding.inflate(safeDialog.layoutInflater)
            containerBinding.contentFrame.addView(composeViewBinding.root)
            safeDialog.setContentView(containerBinding.root)
            safeDialog.behavior.apply {
                // Opens the sheet in behavior state 3 with skipCollapsed set, so hiding it does
                // not stop at the collapsed state.
                state = 3
                skipCollapsed = true
            }

            // Uses the fragment setup variant, the same one BottomSheetPresenter picks for
            // nestedScroll sheets.
            sheetController.setupBottomSheetFragment(
                bottomSheet = safeDialog,
                dismiss = BottomSheetDismissCallback(this),
            )
            // The composition is disposed when the view tree's lifecycle owner, here
            // lifecycleOwner, is destroyed, not when the view detaches.
            composeViewBinding.composeView.also { composeContainer ->
                composeContainer.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                composeContainer.setContent {
                    content()
                }
            }

            dialog?.show()
        }
    }

    fun showRecyclerSheet(
        context: Context,
        adapter: RecyclerView.Adapter<*>,
        title: String,
        onDismiss: (() -> Unit)?
    ): RecyclerBottomSheetBinding {
        val binding = RecyclerBottomSheetBinding.inflate(LayoutInflater.from(context))

        if (isShowing()) dismiss()

        dialog = CallbackBottomSheetDialog(context, DialogStyle.BottomSheetDialogTheme, onDismiss)

        // Inflating with the dialog's inflater gives the container the context of the dialog
        // theme.
        val containerBinding = BottomSheetContainerBinding.inflate(dialog?.layoutInflater!!)
        containerBinding.contentFrame.addView(binding.root)
        dialog?.setContentView(containerBinding.root)

        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            dialog?.let {
                sheetController.setupBottomSheet(
                    bottomSheet = it,
                    dismiss = BottomSheetDismissCallback(this)
                )
            }

            recyclerView.adapter = adapter
            binding.titleBar.titleView.text = HtmlHelper.fromHtml2(title)
        }
        dialog?.show()
        // Returned so the caller can reach the list and the title bar while the sheet is open.
        return binding
    }

    fun showTextSheet(
        context: Context,
        bodyText: String,
        title: String,
    ) {
        // Unlike the title, the body goes in as plain text and does not pass through HtmlHelper.
        val modifiedText = SpannableString(bodyText)
        val textSheetBinding = TextOnlyBottomSheetBinding.inflate(LayoutInflater.from(context))

        if (isShowing()) dismiss()

        dialog = CallbackBottomSheetDialog(context, DialogStyle.BottomSheetDialogTheme, null)
        val containerBinding = BottomSheetContainerBinding.inflate(dialog?.layoutInflater!!)
        containerBinding.contentFrame.addView(textSheetBinding.root)
        dialog?.setContentView(containerBinding.root)

        sheetController.setupBottomSheet(
            bottomSheet = dialog!!,
            dismiss = BottomSheetDismissCallback(this),
        )

        textSheetBinding.apply {
            titleSection.titleView.text = HtmlHelper.fromHtml2(title)
            this.bodyText.text = modifiedText
        }
        dialog?.show()

    }
}
