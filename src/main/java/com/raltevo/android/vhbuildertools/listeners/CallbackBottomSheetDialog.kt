/*
 * A bottom sheet dialog that can replace the default back-press handling with a callback given at
 * construction.
 */
package com.raltevo.android.vhbuildertools.listeners

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetDialog

open class CallbackBottomSheetDialog(
    context: Context,
    theme: Int,
    val backPressedCallback: (() -> Unit)?,
) : BottomSheetDialog(context, theme) {

    final override fun onBackPressed() {
        // invoke yields Unit, never null, so super.onBackPressed runs only when no callback was
        // given.
        backPressedCallback?.invoke() ?: super.onBackPressed()
    }
}
