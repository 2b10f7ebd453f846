package com.raltevo.android.vhbuildertools.credit5

import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.s10.j0
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetExplanationDocumentRequest

/**
 * Streaming PDF counterpart of the explanation HTML call, with an identical request body.
 */
internal class ExplanationPdfLambda(
    private val repository: CreditRepository
) : suspend () -> j0<o0> {
    override suspend fun invoke(): j0<o0> {
        val request = GetExplanationDocumentRequest(repository.loggedInAuthState.tradingTitle)
        return repository.creditService.explanationPdf(request)
    }
}
