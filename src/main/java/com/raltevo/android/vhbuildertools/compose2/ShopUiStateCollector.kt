/*
 * Maps each upstream Result2 to one shop state. A success's value becomes the loaded category
 * list, and a failure becomes the empty state.
 */
package com.raltevo.android.vhbuildertools.compose2

import com.raltevo.android.vhbuildertools.network.Result2
import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig.ShopCategory

/**
 * Wraps one downstream collector, and ActFlowSource creates a new one for each collection.
 */
class ShopUiStateCollector(
    private val downstream: FlowCollector<ShopUiState>,
) : FlowCollector<Result2<*>> {

    override suspend fun emit(value: Result2<*>) = when (value) {
        is Result2.Success<*> -> downstream.emit(
            LoadedShopUiState(
                categories = value.value as List<ShopCategory>,
            ),
        )

        is Result2.Failure -> downstream.emit(EmptyShopState)
    }
}
