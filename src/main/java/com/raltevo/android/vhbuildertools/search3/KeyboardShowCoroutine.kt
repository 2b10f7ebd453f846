/*
 * Focuses the product search view and forces the soft keyboard open; any exception on the way is
 * logged rather than thrown.
 */
package com.raltevo.android.vhbuildertools.search3

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.raltevo.android.vhbuildertools.logging.AppLogger
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment

suspend fun ProductSearchFragment.showKeyboard(activity: MainActivity?) {
    try {
        val searchView = binding.searchView
        // Without focusable-in-touch-mode, requestFocus fails while the device is in touch mode.
        searchView.isFocusableInTouchMode = true
        searchView.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } catch (e: Exception) {
        AppLogger.logException(e)
    }
}
