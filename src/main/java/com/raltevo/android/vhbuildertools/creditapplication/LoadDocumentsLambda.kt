/*
 * Loads the two credit documents for the agreement screen and publishes the outcome into the view
 * model's uiState. It starts a delayed state update alongside two concurrent requests, a credit
 * details save and the agreement body fetch, then waits for both and cancels the delayed update.
 * If both results are Result2.Success, each body is paired with a label and a document lambda in
 * the fixed order PCCI, then agreement. Otherwise the view model's attemptCount goes up and an
 * error state is shown, with retry offered only for the first two failures.
 */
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.credit.data.documents.CreditDetails
import uk.co.ralvavio.nbrownapp.credit.data.documents.GetAgreementDocumentRequest

internal class LoadDocumentsLambda(
    private val viewModel: AgreementViewModel,
    private val creditDetails: CreditDetails,
    private val customerName: String,
    private val customerAddress: GetAgreementDocumentRequest.Address
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs alongside the document requests and is cancelled once they have all completed
        val job: Job = scope.launch { DelayedStateUpdate(viewModel)() }
        // List order matters: the first result is paired with the PCCI label and lambda, and the
        // second with the agreement ones.
        val deferredResults = listOf(
            scope.async { CreditDetailsSaveLambda(viewModel, creditDetails)() },
            scope.async {
                AgreementRequestLambda(
                    viewModel = viewModel,
                    customerName = customerName,
                    customerAddress = customerAddress,
                    creditDetails = creditDetails
                )(this)
            }
        )
        // If either deferred throws, awaitAll rethrows, so neither state branch runs.
        val results = deferredResults.awaitAll()
        job.cancel()
        val successResults = results.filterIsInstance<Result2.Success<*>>()
        // Both results must be successes; a single failed result sends the whole load to the error
        // branch.
        if (successResults.size == results.size) {
            val labels = listOf(Strings.pcci, Strings.agreement)
            val creditRepo = viewModel.creditRepository as CreditRepository2
            val htmlLambdas = listOf(
                PcciDocumentLambda(creditRepo, creditDetails),
                AgreementDocumentLambda(
                    repository = creditRepo,
                    customerName = customerName,
                    customerAddress = customerAddress,
                    creditDetails = creditDetails
                )
            )
            // Each success value is cast to String, so a success carrying another type throws
            // here.
            val bodies = successResults.map { it.value as String }
            val docItems = ArrayList<DocumentItem>()
            var index = 0
            for (body in bodies) {
                // index++ advances after the lookup, so the first body gets labels[0] and
                // htmlLambdas[0], and the second gets index 1.
                docItems.add(DocumentItem(labels[index], body, htmlLambdas[index++]))
            }
            val nextState = LoadedDocumentsUiState(docItems)
            val stateFlow = viewModel.uiState
            stateFlow.value = stateFlow.value.copy(documentsUiState = nextState)
        } else {
            val stateFlow = viewModel.uiState
            // Worked example: the third failure sets attemptCount to 3, so showRetry is false;
            // after the first or second failure retry is shown.
            val attemptCount = viewModel.attemptCount + 1
            viewModel.attemptCount = attemptCount
            val errorState = ErrorUiState(
                showRetry = !(attemptCount >= 3)
            )
            stateFlow.value = stateFlow.value.copy(documentsUiState = errorState)
        }
    }
}
