package com.raltevo.android.vhbuildertools.credit5

import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails

/**
 * Opens the PCCI PDF through openBodyStream, like the agreement document wrapper.
 */
internal class PcciDocumentLambda(
    private val repository: CreditRepository,
    private val creditDetails: CreditDetails
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.openBodyStream(
            PcciPdfLambda(
                repository = repository,
                creditDetails = creditDetails
            )
        )
    }
}
