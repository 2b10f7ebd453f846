/*
 * Receives the result of a shop-categories request and writes it into CategoriesViewModel's
 * LiveData. On success only the first response is used, and its navigation nodes are converted
 * into CategoryObjects. A missing first response, or one with no nodes, becomes a general error.
 * On failure the numeric code is mapped to a network or general ErrorCode. Both paths end by
 * posting a loading-finished event.
 */
package com.raltevo.android.vhbuildertools.shopcategories

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ShopCategoriesResponse

class CategoriesResponseCallback(val viewModel: CategoriesViewModel) : ResultCallback {
    override fun onSuccess(result: Any?) {
        val response = result as List<ShopCategoriesResponse>
        AppLogger.logger.info("shop categories response success")

        val shopCategoriesResponse = response.firstOrNull()
        if (shopCategoriesResponse != null && shopCategoriesResponse.navigationNode.isNotEmpty()) {
            // Nodes that buildShopCategory rejects are dropped, so the posted list can be empty
            // even though the node list was not.
            viewModel.categories.value = shopCategoriesResponse.navigationNode.mapNotNull {
                CategoriesViewModel.buildShopCategory(it)
            }
        } else {
            AppLogger.logger.warn("shop categories response top level node has no categories")
            viewModel.errorState.value = ErrorCode.GENERAL_ERROR
        }
        viewModel.loadingState.value = Event(false)
    }

    override fun onError(code: Int, message: String) {
        AppLogger.logger.warn("shop categories response error: $message code: $code")
        // Only an exact match on the network code is kept; any other code, for example 500,
        // becomes GENERAL_ERROR.
        val errorCode = if (code == ErrorCode.NETWORK_ERROR.code) {
            ErrorCode.NETWORK_ERROR
        } else {
            ErrorCode.GENERAL_ERROR
        }
        viewModel.errorState.value = errorCode
        viewModel.loadingState.value = Event(false)
    }
}
