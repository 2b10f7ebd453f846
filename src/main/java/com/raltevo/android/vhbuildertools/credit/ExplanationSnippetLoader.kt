package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.creditrepository.CreditRepositoryImpl
import uk.co.ralvavio.nbrownapp.credit.data.FetchExplanationSnippet

class ExplanationSnippetLoader(
            private val viewModel: CreditCheckViewModel,
        ) {
            /**
             * The cast throws if creditRepo is any other implementation; the request is built with
             * a null second argument.
             */
            suspend fun load() = (viewModel.creditRepo as CreditRepositoryImpl).let { repository ->
                repository.getDocumentUrls(FetchExplanationSnippet(repository, null))
            }
        }
