/*
 * Fetches credit history by casting creditRepo to CreditRepository2 and handing fetchDocument a
 * FetchThirdUrlLambda built over that repository.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import uk.co.ralvavio.nbrownapp.credit.data.FetchThirdUrlLambda

/**
 * The cast throws ClassCastException if creditRepo is any other type.
 */
suspend fun CreditCheckViewModel.fetchCreditHistory() =
    (creditRepo as CreditRepository2).let { it.fetchDocument(FetchThirdUrlLambda(it)::invoke) }
