/*
 * After a 200 ms pause, hands a list of cart entries to a callback through
 * UnitPriceZeroCallbackLambda.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnitPriceZeroDelayLambda(
    private val viewModel: BagViewModel,
    private val callback: (ArrayList<ApiCartEntry>?) -> Unit,
    private val unitPriceZeroList: ArrayList<ApiCartEntry>
) {

    suspend operator fun invoke() {
        delay(200)
        // Launched in viewModelScope on the main dispatcher, so the callback does not run if that
        // scope is cancelled first.
        viewModel.viewModelScope.launch(viewModel.dispatchers.main) {
            UnitPriceZeroCallbackLambda(callback, unitPriceZeroList).invoke()
        }
    }
}
