package com.raltevo.android.vhbuildertools.credit

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.creditapplication.AgreementViewModel
import kotlinx.coroutines.launch

/**
 * Loads the credit agreement documents again; target is the
 * AgreementViewModel.
 */
class DocumentLoadRetry(val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? = run {
        val agreementViewModel = target as AgreementViewModel
        agreementViewModel.viewModelScope.launch(block = { agreementViewModel.loadDocuments() })
        Unit
    }
}
