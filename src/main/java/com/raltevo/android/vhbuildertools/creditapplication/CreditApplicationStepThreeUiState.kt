/*
 * Immutable state for step three of the credit application. It holds the user and offer values and
 * several flags. Its nested DocumentsUiState is exactly one of three states: loading, error, or a
 * loaded list of documents with a cursor on the shown one.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.network.Result2
import java.io.InputStream
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

data class CreditApplicationStepThreeUiState(
    val userName: String,
    val status: CreditCheckResponse.CreditCheckStatus,
    val creditBrandName: String,
    val documentsUiState: DocumentsUiState,
    val creditLimitValue: String,
    val aprValue: String,
    val userHasAcceptedTerms: Boolean,
    val hasError: Boolean,
    val performingAcceptCreditAgreement: Boolean,
    val showLoginDialog: Boolean,
) {
    class DocumentItem(
        val index: Int,
        val html: String,
        val getPdf: suspend () -> Result2<InputStream>,
    ) {
        companion object
    }

    sealed class DocumentsUiState

    class LoadingUiState(val isLoading: Boolean) : DocumentsUiState()

    class ErrorUiState(val showRetry: Boolean) : DocumentsUiState()

    data class LoadedDocumentsUiState(
        val documents: List<DocumentItem>,
        val currentIndex: Int = 0,
    ) : DocumentsUiState() {
        /**
         * This is evaluated at construction. documents must be non-empty and currentIndex must lie
         * in 0..lastIndex, or building the state throws.
         */
        val currentDocument: DocumentItem = documents[currentIndex]
        val isFirstDocument: Boolean = currentIndex == 0
        /**
         * For example, with three documents and currentIndex 2, this is true and isFirstDocument
         * is false. With one document, both are true.
         */
        val isLastDocument: Boolean = currentIndex == documents.lastIndex
    }
}
