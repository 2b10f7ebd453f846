package uk.co.ralvavio.nbrownapp.credit.data

import com.raltevo.android.vhbuildertools.credit5.s

class FetchFirstUrlLambda(private val repository: s) {

    suspend operator fun invoke(documentUrlsConfig: DocumentUrlsConfig): Result<String> {
        // Resolves the secondary entry of howWeMakeCreditDecisions, not the primary one.
        return repository.b_5.a(documentUrlsConfig.howWeMakeCreditDecisions.secondary)
    }
}
