/*
 * Fetches the paperless.html entry of a DocumentUrlsConfig via creditDocumentsService;
 * FetchFourthUrlLambda fetches the snippet entry of the same group.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import okhttp3.ResponseBody

class FetchThirdUrlLambda(private val repository: CreditRepository2) {

    suspend operator fun invoke(documentUrlsConfig: DocumentUrlsConfig): ResponseBody {
        return repository.creditDocumentsService.fetch(documentUrlsConfig.paperless.html)
    }
}
