package com.raltevo.android.vhbuildertools.credit

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel
import com.raltevo.android.vhbuildertools.creditapplication.EmitTitleUriCoroutine
import kotlinx.coroutines.launch

/**
 * A credit document was saved: first is the AgreementViewModel,
 * second the document title; the saved file's Uri is emitted with the title for the download snackbar.
 */
class DocumentSavedResult(
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val uri = p as Uri
        val vm = first as AgreementViewModel
        val scope = vm.viewModelScope
        val documentTitle = second as String
        scope.launch(block = { EmitTitleUriCoroutine(vm, documentTitle, uri).run() })
        return Unit
    }
}
