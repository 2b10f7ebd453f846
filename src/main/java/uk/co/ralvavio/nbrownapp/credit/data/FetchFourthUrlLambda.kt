package uk.co.ralvavio.nbrownapp.credit.data

import com.raltevo.android.vhbuildertools.credit5.s

class FetchFourthUrlLambda(private val repository: s) {

    suspend operator fun invoke(documentUrlsConfig: DocumentUrlsConfig): Result<String> {
        // Resolves the primary entry of paperless, mirroring the third lambda's secondary lookup.
        return repository.b_5.a(documentUrlsConfig.paperless.primary)
    }
}
