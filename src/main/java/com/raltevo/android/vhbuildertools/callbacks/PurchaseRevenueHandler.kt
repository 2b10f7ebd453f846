package com.raltevo.android.vhbuildertools.callbacks

import uk.co.ralvavio.nbrownapp.database.LocalBagRepository
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity

/**
 * Reads the purchase revenue the web view's dataLayer reports: a numeric revenue clears the local
 * bag and puts the web view into login-flow mode (ActionHandler kind 1).
 */
class PurchaseRevenueHandler(private val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val possibleRevenue = p1 as String
        // The value arrives JSON-quoted, so quotes are stripped. For example "\"12.5\""
        // becomes "12.5" and passes, while "null" or non-numeric text leaves the bag
        // untouched.
        val revenue = possibleRevenue.replace("\"", "")
        if (revenue != "null" && revenue.toDoubleOrNull() != null) {
            val activity = target as UrlWebViewActivity
            // A numeric revenue clears the local bag and switches the web view into
            // login-flow mode with an updated back icon.
            LocalBagRepository.Companion.deleteAll()
            activity.isLoginFlow = true
            activity.updateBackIcon()
        }
    }
}
