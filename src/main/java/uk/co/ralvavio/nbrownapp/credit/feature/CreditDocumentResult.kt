package uk.co.ralvavio.nbrownapp.credit.feature

import android.app.Activity
import android.content.Intent

/**
 * Result of the save-document picker (ACTION_CREATE_DOCUMENT, see CreditPdfSaveAction): the chosen
 * Uri goes to the handler the activity holds, which writes the PDF into it. A cancelled pick does nothing.
 */
internal fun handleResult(activity: CreditApplicationActivity, resultCode: Int, data: Intent?) {
    val uri = data?.data
    if (resultCode == Activity.RESULT_OK && uri != null) {
        activity.appNavigator.invoke(uri)
    }
}
