/*
 * Fetches a PDF stream. On success it opens the system save-document picker with the given title,
 * then stores a CreditActionHandler holding the stream and onSuccess on the activity as
 * appNavigator. On failure it only calls onFailure.
 */
package com.raltevo.android.vhbuildertools.filedownload

import android.content.Intent
import android.net.Uri
import com.raltevo.android.vhbuildertools.creditexit.CreditActionHandler
import com.raltevo.android.vhbuildertools.network.Result2
import java.io.InputStream
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

suspend fun CreditPdfSaveAction(
    getFile: suspend () -> Result2<InputStream>,
    onFailure: () -> Unit,
    activity: CreditApplicationActivity,
    title: String,
    onSuccess: (Uri) -> Unit
) {
    when (val result = getFile()){
        is Result2.Success -> {
            // CATEGORY_OPENABLE limits the picker to locations whose URIs can be opened as
            // streams.
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("application/pdf")
                .putExtra(Intent.EXTRA_TITLE, title)
            val action = CreditActionHandler(
                result.value,
                onSuccess,
                activity,
                2
            )
            activity.resultLauncher.launch(intent)
            activity.appNavigator = action
        }
        is Result2.Failure -> {
            onFailure()
        }
    }
}
