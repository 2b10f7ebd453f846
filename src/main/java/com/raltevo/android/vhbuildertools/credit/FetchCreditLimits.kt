/*
 * Fetches credit limits by casting creditRepo to CreditRepository2 and handing fetchDocument a
 * FetchFourthUrlLambda built over that repository.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import uk.co.ralvavio.nbrownapp.credit.data.FetchFourthUrlLambda

suspend fun CreditCheckViewModel.fetchCreditLimits() =
    (creditRepo as CreditRepository2).let { it.fetchDocument(FetchFourthUrlLambda(it)::invoke) }
