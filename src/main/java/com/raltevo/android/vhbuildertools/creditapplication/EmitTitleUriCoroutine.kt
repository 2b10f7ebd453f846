/*
 * Suspending step that wraps a title and uri in one TitleUriEvent and emits it into the agreement
 * view model's effects stream.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import android.net.Uri
import com.raltevo.android.vhbuildertools.filedownload.TitleUriEvent

class EmitTitleUriCoroutine(
    private val viewModel: AgreementViewModel,
    private val title: String,
    private val uri: Uri
) {

    suspend fun run() {

        viewModel.effects.emit(
            TitleUriEvent(title, uri)
        )
    }
}
