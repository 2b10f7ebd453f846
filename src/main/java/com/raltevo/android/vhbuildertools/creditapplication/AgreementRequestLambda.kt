/*
 * Fetches the agreement document body as text. When invoked with a coroutine scope, it casts the
 * view model's repository to CreditRepository2. It then hands readBodyAsString an
 * AgreementHtmlLambda built from the stored customer name, address and credit details, and returns
 * whatever that call yields.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import com.raltevo.android.vhbuildertools.credit5.AgreementHtmlLambda
import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

internal class AgreementRequestLambda(
    private val viewModel: AgreementViewModel,
    private val customerName: String,
    private val customerAddress: GetAgreementDocumentRequest.Address,
    private val creditDetails: CreditDetails
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The cast throws ClassCastException unless the view model's repository is a
        // CreditRepository2.
        val creditRepo = viewModel.creditRepository as CreditRepository2
        return creditRepo.readBodyAsString(
            AgreementHtmlLambda(
                repository = creditRepo,
                customerName = customerName,
                customerAddress = customerAddress,
                creditDetails = creditDetails
            )
        )
    }
}
