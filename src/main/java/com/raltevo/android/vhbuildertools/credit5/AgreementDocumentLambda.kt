/*
 * Packages a deferred agreement PDF download as a suspend function. Invoking it builds an
 * AgreementPdfLambda from the same customer and credit inputs and passes it, uninvoked, to
 * repository.openBodyStream, returning that Result2<InputStream> unchanged.
 */
package com.raltevo.android.vhbuildertools.credit5

import com.raltevo.android.vhbuildertools.network.Result2
import java.io.InputStream
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

internal class AgreementDocumentLambda(
    private val repository: CreditRepository2,
    private val customerName: String,
    private val customerAddress: GetAgreementDocumentRequest.Address,
    private val creditDetails: CreditDetails
) : suspend () -> Result2<InputStream> {
    override suspend fun invoke(): Result2<InputStream> {
        // Nothing is requested here; the PDF call happens only if openBodyStream invokes the
        // lambda it receives.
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
