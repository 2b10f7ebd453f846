/*
 * Works like CreditFetchCoroutine, but hands fetchDocument the invoke of a FetchSecondUrlLambda
 * built on the same CreditRepository2, and returns whatever fetchDocument returns.
 */
package com.raltevo.android.vhbuildertools.credit

import com.raltevo.android.vhbuildertools.credit5.CreditRepository2
import uk.co.ralvavio.nbrownapp.credit.data.FetchSecondUrlLambda

class CreditSyncCoroutine(private val creditCheckViewModel: CreditCheckViewModel) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        // Throws if creditRepo is not a CreditRepository2; scope is unused.
        val creditRepository = creditCheckViewModel.creditRepo as CreditRepository2
        return creditRepository.fetchDocument(FetchSecondUrlLambda(creditRepository)::invoke)
    }
}
