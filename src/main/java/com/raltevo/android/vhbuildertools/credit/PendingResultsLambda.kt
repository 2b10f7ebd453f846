/*
 * Retries, in parallel, every document fetch in the view model's collected results that previously
 * failed. It writes each successful retry back into the collected results. The info items are
 * shown only when every retry succeeded. The loading flag is set before any retry starts and
 * cleared once all retries have finished.
 */
package com.raltevo.android.vhbuildertools.credit

import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import com.raltevo.android.vhbuildertools.credit5.ExplanationHtmlLambda
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.network.Result2
import uk.co.ralvavio.nbrownapp.credit.data.FetchCreditChecksHtml
import uk.co.ralvavio.nbrownapp.credit.data.FetchCreditChecksSnippet
import uk.co.ralvavio.nbrownapp.credit.data.FetchExplanationSnippet
import uk.co.ralvavio.nbrownapp.credit.data.FetchFirstUrlLambda
import uk.co.ralvavio.nbrownapp.credit.data.FetchSecondUrlLambda
import uk.co.ralvavio.nbrownapp.credit.data.FetchThirdUrlLambda
import uk.co.ralvavio.nbrownapp.credit.data.FetchFourthUrlLambda

class PendingResultsLambda(
    private val viewModel: CreditCheckViewModel
) {
    suspend operator fun invoke() {
        viewModel.uiState.value =
            viewModel.uiState.value.copy(isLoadingDocuments = true)

        // Only failed positions are retried, and each keeps its original index. For example,
        // results [Success, Failure, Success, Failure] retry indices 1 and 3.
        val deferreds = viewModel.collectedResults.withIndex()
            .filter { it.value is Result2.Failure }
            .map { (index, _) ->
                viewModel.viewModelScope.async {
                    val repo = viewModel.creditRepo as CreditRepository2
                    // Every index from 7 upwards is reported back as 7
                    when (index) {
                        0 -> 0 to repo.fetchDocument(FetchExplanationSnippet(repo)::invoke)
                        1 -> 1 to repo.readBodyAsString(ExplanationHtmlLambda(repo))
                        2 -> 2 to repo.fetchDocument(FetchCreditChecksSnippet(repo)::invoke)
                        3 -> 3 to repo.fetchDocument(FetchCreditChecksHtml(repo)::invoke)
                        4 -> 4 to repo.fetchDocument(FetchSecondUrlLambda(repo)::invoke)
                        5 -> 5 to repo.fetchDocument(FetchFirstUrlLambda(repo)::invoke)
                        6 -> 6 to repo.fetchDocument(FetchFourthUrlLambda(repo)::invoke)
                        else -> 7 to repo.fetchDocument(FetchThirdUrlLambda(repo)::invoke)
                    }
                }
            }

        val deferredsResult = deferreds.awaitAll()
        // Only the pairs whose retry succeeded are kept; failed retries leave the old Failure in
        // place.
        val priority = deferredsResult.filter { it.second is Result2.Success<*> }

        priority.forEach {
            viewModel.collectedResults[it.first] = it.second
        }

        // For example, if two retries run and only one succeeds, the sizes are 1 and 2, so no
        // items are shown, even though the success was stored. If nothing had failed, both lists
        // are empty, 0 equals 0, and the items are shown.
        if (priority.size == deferredsResult.size) {
            viewModel.showInfoItems(
                viewModel.collectedResults.filterIsInstance<Result2.Success<String>>()
            )
        }

        viewModel.uiState.value =
            viewModel.uiState.value.copy(isLoadingDocuments = false)
    }
}
