/*
 * (g8) -> Boolean predicate that ignores its argument and always returns the allowBackdropToClose
 * flag fixed at construction.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import com.raltevo.android.vhbuildertools.scaffold.g8

internal class ScreenContentModalBottomSheetState1_1(private val allowBackdropToClose: Boolean) :
    (g8) -> Boolean {
    override fun invoke(sheetValue: g8): Boolean {
        return allowBackdropToClose
    }
}
