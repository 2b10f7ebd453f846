/*
 * Deferred call for the streaming explanation PDF; each invocation builds a request from the
 * current trading title id alone and returns the unread Response.
 */
package com.raltevo.android.vhbuildertools.credit5

import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetExplanationDocumentRequest

internal class ExplanationPdfLambda(
    private val repository: CreditRepository2
) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        val request = GetExplanationDocumentRequest(repository.loggedInAuthState.accountTradingTitleId)
        return repository.creditService.explanationPdf(request)
    }
}
