package com.raltevo.android.vhbuildertools.credit5

import com.raltevo.android.vhbuildertools.j00.o0
import com.raltevo.android.vhbuildertools.s10.j0
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetPcciDocumentRequest

/**
 * Same PCCI request as the HTML variant, sent to the streaming PDF endpoint.
 */
internal class PcciPdfLambda(
    private val repository: CreditRepository,
    private val creditDetails: CreditDetails
) : suspend () -> j0<o0> {
    override suspend fun invoke(): j0<o0> {
        val request = GetPcciDocumentRequest(
            repository.loggedInAuthState.tradingTitle,
            creditDetails
        )
        return repository.creditService.pcciPdf(request)
    }
}
