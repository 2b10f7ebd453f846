/*
 * Fetches the explanation snippet through the view model's repository, which must be a
 * CreditRepository2 or the cast throws.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import uk.co.ralvavio.nbrownapp.credit.data.FetchExplanationSnippet

class ExplanationSnippetLoader(
            private val viewModel: CreditCheckViewModel,
        ) {
            suspend fun load() = (viewModel.creditRepo as CreditRepository2).let { repository ->
                repository.fetchDocument(FetchExplanationSnippet(repository)::invoke)
            }
        }
