package com.raltevo.android.vhbuildertools.credit5

import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.s10.j0
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetExplanationDocumentRequest

/**
 * Explanation document needs only the trading title, taken from the current auth state when
 * invoked.
 */
internal class ExplanationHtmlLambda(
    private val repository: CreditRepository
) : suspend () -> j0<o0> {
    override suspend fun invoke(): j0<o0> {
        val request = GetExplanationDocumentRequest(repository.loggedInAuthState.tradingTitle)
        return repository.creditService.explanationHtml(request)
    }
}
