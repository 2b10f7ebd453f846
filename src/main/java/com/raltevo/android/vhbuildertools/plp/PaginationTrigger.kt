/*
 * Acts as a suspend block that asks for the next page only while shouldStartPaginate is true.
 */
package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class PaginationTriggerOperatorInvoke(
    private val shouldStartPaginate: State<Boolean>,
    private val isLoadingMoreProductsFlow: MutableStateFlow<Boolean>,
    private val onPagination: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (shouldStartPaginate.value) {
            // The loading-more flag is set before onPagination runs, so observers see loading
            // begin before the request is launched.
            isLoadingMoreProductsFlow.value = true
            onPagination()
        }
    }
}
