/*
 * Starts loading the next results page when pagination is requested. It reads the search URL held
 * by the view model's last response and, if there is one, launches LoadNextPage with it in the
 * view model's scope.
 */
package com.raltevo.android.vhbuildertools.plp

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.productsearch2.SearchUrl
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

class OnPaginationReference(private val receiver: SearchViewModel) : () -> Unit {
    override fun invoke() {
        val searchProductsResponse: SearchProductsResponse? = receiver.response
        // A missing response and an unset lazy URL both give null here, so either case takes the
        // else branch and sends no request.
        val searchUrlValue: SearchUrl? = if (searchProductsResponse != null) searchProductsResponse.lazyValue.value else null
        if (searchUrlValue != null) {
            receiver.viewModelScope.launch(block = LoadNextPage(receiver, searchUrlValue))
        } else {
            receiver.search_failed.value = false
        }
    }
}
