/*
 * Deferred call for the explanation document as HTML; the request carries only the repository's
 * trading title id, which is read at each invocation.
 */
package com.raltevo.android.vhbuildertools.credit5

import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetExplanationDocumentRequest

internal class ExplanationHtmlLambda(
    private val repository: CreditRepository2
) : suspend () -> Response<ResponseBody> {
    override suspend fun invoke(): Response<ResponseBody> {
        val request = GetExplanationDocumentRequest(repository.loggedInAuthState.accountTradingTitleId)
        return repository.creditService.explanationHtml(request)
    }
}
