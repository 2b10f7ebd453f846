/*
 * Works like FetchFirstUrlLambda but fetches the howWeMakeCreditDecisions.snippet entry instead of
 * the html one, returning the raw ResponseBody from creditDocumentsService.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import okhttp3.ResponseBody

class FetchSecondUrlLambda(private val repository: CreditRepository2) {

    suspend operator fun invoke(documentUrlsConfig: DocumentUrlsConfig): ResponseBody {
        return repository.creditDocumentsService.fetch(documentUrlsConfig.howWeMakeCreditDecisions.snippet)
    }
}
