/*
 * Deferred pcci PDF download: invoking wraps a PcciPdfLambda with the stored credit details and
 * passes it, uninvoked, to repository.openBodyStream, returning that Result2<InputStream> as is.
 */
package com.raltevo.android.vhbuildertools.credit5

import com.raltevo.android.vhbuildertools.network.Result2
import java.io.InputStream
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails

internal class PcciDocumentLambda(
    private val repository: CreditRepository2,
    private val creditDetails: CreditDetails
) : suspend () -> Result2<InputStream> {
    override suspend fun invoke(): Result2<InputStream> {
        return repository.openBodyStream(
            PcciPdfLambda(
                repository = repository,
                creditDetails = creditDetails
            )
        )
    }
}
