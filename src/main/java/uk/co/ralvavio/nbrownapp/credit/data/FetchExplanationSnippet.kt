package uk.co.ralvavio.nbrownapp.credit.data

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import okhttp3.ResponseBody

/**
 * Fetches the credit account explanation snippet from the document URLs config.
 */
class FetchExplanationSnippet(private val repository: CreditRepository2) {

    suspend operator fun invoke(documentUrlsConfig: DocumentUrlsConfig): ResponseBody {
        return repository.creditDocumentsService.fetch(documentUrlsConfig.explanation.snippet)
    }
}
