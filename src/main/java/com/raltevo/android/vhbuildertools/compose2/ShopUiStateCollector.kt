package com.raltevo.android.vhbuildertools.compose2

import com.raltevo.android.vhbuildertools.network.Result2 as DataResult
import kotlinx.coroutines.flow.FlowCollector
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig.ShopCategory

class ShopUiStateCollector(
    private val downstream: FlowCollector<ShopUiState>,
) : FlowCollector<DataResult<*>> {

    /**
     * A success value is cast unchecked to a category list, and any failure becomes the empty
     * state.
     */
    override suspend fun emit(value: DataResult<*>) = when (value) {
        is DataResult.Success<*> -> downstream.emit(
            LoadedShopUiState(
                categories = value.value as List<ShopCategory>,
            ),
        )

        is DataResult.Failure -> downstream.emit(EmptyShopState)
    }
}
