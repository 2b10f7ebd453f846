/*
 * A callback bottom sheet dialog that, once its content is set, puts the given lifecycle and
 * saved-state owners on the Material sheet view, so content in that view tree, such as a
 * ComposeView, can find them.
 */
package com.raltevo.android.vhbuildertools.bottomsheet

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.listeners.CallbackBottomSheetDialog
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog

class LifecycleBottomSheetDialog(
    context: Context,
    onDismiss: (() -> Unit)?,
    val lifecycleOwner: LifecycleOwner,
    val savedStateRegistryOwner: SavedStateRegistryOwner,
    theme: Int,
) : CallbackBottomSheetDialog(context, theme, onDismiss) {


    override fun setContentView(view: View) {
        super.setContentView(view)
        // Looked up by field name through reflection; getDeclaredField throws NoSuchFieldException
        // if the parent class has no field of that name.
        val designBottomSheetField =
            BottomSheetDialog::class.java.getDeclaredField("bottomSheet") // private sheet view field of the parent dialog
        designBottomSheetField.isAccessible = true
        val designBottomSheet = designBottomSheetField.get(this) as View
        designBottomSheet.setViewTreeLifecycleOwner(lifecycleOwner)
        designBottomSheet.setViewTreeSavedStateRegistryOwner(savedStateRegistryOwner)
    }
}
