/*
 * Fetches the howWeMakeCreditDecisions.html entry of a DocumentUrlsConfig through the repository's
 * creditDocumentsService and returns the raw, unparsed ResponseBody.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import okhttp3.ResponseBody

class FetchFirstUrlLambda(private val repository: CreditRepository2) {

    /**
     * As a suspend operator invoke, an instance is called like a function, and only from a
     * coroutine.
     */
    suspend operator fun invoke(documentUrlsConfig: DocumentUrlsConfig): ResponseBody {
        return repository.creditDocumentsService.fetch(documentUrlsConfig.howWeMakeCreditDecisions.html)
    }
}
