package uk.co.ralvavio.nbrownapp.credit.data

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import okhttp3.ResponseBody

/**
 * Fetches the full credit checks and your information document from the document URLs config.
 */
class FetchCreditChecksHtml(private val repository: CreditRepository2) {

    suspend operator fun invoke(documentUrlsConfig: DocumentUrlsConfig): ResponseBody {
        return repository.creditDocumentsService.fetch(documentUrlsConfig.creditChecksAndYourInformation.html)
    }
}
