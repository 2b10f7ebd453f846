/*
 * Passes the paperless.snippet entry of a DocumentUrlsConfig to creditDocumentsService.fetch and
 * returns the ResponseBody without reading or parsing it.
 */
package uk.co.ralvavio.nbrownapp.credit.data

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import okhttp3.ResponseBody

class FetchFourthUrlLambda(private val repository: CreditRepository2) {

    suspend operator fun invoke(documentUrlsConfig: DocumentUrlsConfig): ResponseBody {
        return repository.creditDocumentsService.fetch(documentUrlsConfig.paperless.snippet)
    }
}
