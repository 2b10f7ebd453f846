/*
 * Sends the same request as AgreementHtmlLambda to the streaming agreementPdf endpoint;
 * AgreementDocumentLambda hands an instance to openBodyStream to get a Result2<InputStream>.
 */
package com.raltevo.android.vhbuildertools.credit5

import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

internal class AgreementPdfLambda(
    private val repository: CreditRepository2,
    private val customerName: String,
    private val customerAddress: GetAgreementDocumentRequest.Address,
    private val creditDetails: CreditDetails
) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        val request = GetAgreementDocumentRequest(
            repository.loggedInAuthState.accountTradingTitleId,
            customerName,
            customerAddress,
            creditDetails
        )
        // agreementPdf is @Streaming, so the body is not buffered; whoever reads the Response must
        // consume and close it.
        return repository.creditService.agreementPdf(request)
    }
}
