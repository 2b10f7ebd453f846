package com.raltevo.android.vhbuildertools.credit5

import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

/**
 * Wraps the agreement PDF call in openBodyStream, so callers get the repository's stream result,
 * not the raw response.
 */
internal class AgreementDocumentLambda(
    private val repository: CreditRepository,
    private val customerName: String,
    private val customerAddress: GetAgreementDocumentRequest.Address,
    private val creditDetails: CreditDetails
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.openBodyStream(
            AgreementPdfLambda(
                repository = repository,
                customerName = customerName,
                customerAddress = customerAddress,
                creditDetails = creditDetails
            )
        )
    }
}
