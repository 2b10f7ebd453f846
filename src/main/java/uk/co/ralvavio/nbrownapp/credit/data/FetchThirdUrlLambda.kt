package uk.co.ralvavio.nbrownapp.credit.data

import com.raltevo.android.vhbuildertools.credit5.s

class FetchThirdUrlLambda(private val repository: s) {

    suspend operator fun invoke(documentUrlsConfig: DocumentUrlsConfig): Result<String> {
        // Resolves the secondary entry of paperless; the primary entry is handled by
        // FetchFourthUrlLambda.
        return repository.b_5.a(documentUrlsConfig.paperless.secondary)
    }
}
