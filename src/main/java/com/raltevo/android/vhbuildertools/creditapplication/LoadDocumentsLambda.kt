package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.credit5.AgreementDocumentLambda
import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import com.raltevo.android.vhbuildertools.credit5.PcciDocumentLambda
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.DocumentItem
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.ErrorUiState
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadedDocumentsUiState
import com.raltevo.android.vhbuildertools.network.Result2
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.mz.f
import com.raltevo.android.vhbuildertools.mz.p1
import com.raltevo.android.vhbuildertools.h4.w
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

/**
 * Runs the save and agreement requests together and turns their combined outcome into a loaded or
 * error documents state.
 */
internal class LoadDocumentsLambda(
    private val viewModel: AgreementViewModel,
    private val creditDetails: CreditDetails,
    private val customerName: String,
    private val customerAddress: GetAgreementDocumentRequest.Address
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs alongside the document requests and is cancelled once they have all completed
        val job: p1 = f.y(scope, null, null, DelayedStateUpdate(viewModel), 3)
        val deferredResults = listOf(
            f.j(scope, null, CreditDetailsSaveLambda(viewModel, creditDetails), 3),
            f.j(scope, null, AgreementRequestLambda(
                viewModel = viewModel,
                customerName = customerName,
                customerAddress = customerAddress,
                creditDetails = creditDetails
            ), 3)
        )
        val results = w.x(deferredResults)
        // Stops the delayed state update so it cannot overwrite the state set below once the
        // results are known.
        job.f(null)
        val successResults = results.filterIsInstance<Result2.Success<*>>()
        // Every request must succeed; one failure of any kind sends the whole load to the error
        // branch.
        if (successResults.size == results.size) {
            val labels = listOf(Strings.pcci, Strings.agreement)
            val creditRepo = viewModel.creditRepository as CreditRepository2
            val htmlLambdas = listOf(
                PcciDocumentLambda(creditRepo, creditDetails),
                AgreementDocumentLambda(
                    creditRepo = creditRepo,
                    customerName = customerName,
                    customerAddress = customerAddress,
                    creditDetails = creditDetails
                )
            )
            // Each success is assumed to carry a String body; any other value type throws here.
            val bodies = successResults.map { it.value as String }
            val docItems = ArrayList<DocumentItem>()
            var index = 0
            // Bodies are paired with labels and lambdas by position, so the order of the deferred
            // list must match "pcci, agreement".
            for (body in bodies) {
                docItems.add(DocumentItem(labels[index], body, htmlLambdas[index++]))
            }
            val nextState = LoadedDocumentsUiState(docItems)
            val stateFlow = viewModel.uiState
            stateFlow.value = CreditApplicationStepThreeUiState.copy(
                stateFlow.value, nextState, false, false, false, false, 1015
            )
        } else {
            val stateFlow = viewModel.uiState
            // The count is never reset here, so from the third failure onward the error is
            // reported as not recoverable.
            val attemptCount = viewModel.attemptCount + 1
            viewModel.attemptCount = attemptCount
            val errorState = ErrorUiState(
                canRecover = !(attemptCount >= 3)
            )
            stateFlow.value = CreditApplicationStepThreeUiState.copy(
                stateFlow.value, errorState, false, false, false, false, 1015
            )
        }
    }
}
