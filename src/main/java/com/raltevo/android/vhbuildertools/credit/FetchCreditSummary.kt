/*
 * Fetches the credit summary by casting creditRepo to CreditRepository2 and handing fetchDocument
 * a FetchFirstUrlLambda built over that repository.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import uk.co.ralvavio.nbrownapp.credit.data.FetchFirstUrlLambda

suspend fun CreditCheckViewModel.fetchCreditSummary() =
    (creditRepo as CreditRepository2).let { it.fetchDocument(FetchFirstUrlLambda(it)::invoke) }
