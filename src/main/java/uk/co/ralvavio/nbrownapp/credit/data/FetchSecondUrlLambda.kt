package uk.co.ralvavio.nbrownapp.credit.data

import com.raltevo.android.vhbuildertools.credit5.s

class FetchSecondUrlLambda(private val repository: s) {

    suspend operator fun invoke(documentUrlsConfig: DocumentUrlsConfig): Result<String> {
        // Resolves the primary entry of howWeMakeCreditDecisions; the secondary entry is handled
        // by FetchFirstUrlLambda.
        return repository.b_5.a(documentUrlsConfig.howWeMakeCreditDecisions.primary)
    }
}
