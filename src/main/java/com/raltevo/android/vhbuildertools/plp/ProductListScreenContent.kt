/*
 * Draws the product listing body inside the padding its host supplies. It picks one of three views
 * from a PlpUiState snapshot: a loading view, an error view built from the state's error, or the
 * loaded list. Every flag and callback is taken at construction, and only the loaded branch
 * forwards them to LoadedContent, unchanged and in one call. isLoadingMoreProductsFlow is passed
 * on as the mutable flow itself rather than its current value, so writes made further down reach
 * every other holder of that flow.
 */
package com.raltevo.android.vhbuildertools.plp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.ralvavio.nbrownapp.core.compat.Product

class ProductListScreenContentOperatorInvoke(
    private val contentState: PlpUiState,
    private val isTaggstarTagVisible: Boolean,
    private val isLoadingMoreProductsFlow: MutableStateFlow<Boolean>,
    private val isTaggstarTagVisibleWithAnimation: Boolean,
    private val showBrandHeader: Boolean,
    private val brandName: String,
    private val onBackClick: () -> Unit,
    private val onProductClick: (Product, Int) -> Unit,
    private val onAddToWishlist: (Product) -> Unit,
    private val onRemoveFromWishlist: (Product) -> Unit,
    private val onSearchTextChange: (String) -> Unit,
    private val onSearchClear: (String) -> Unit,
    private val onFilterClick: () -> Unit,
    private val onRetry: () -> Unit,
    private val taggstarAnalyticsEvent: (String, String, String, Int) -> Unit
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Padding comes before fillMaxSize in the chain, so the box fills only the space left
        // inside the supplied insets, not the whole parent.
        Box(Modifier.padding(padding).fillMaxSize()) {
            // contentState is a fixed val, so this instance always draws the same branch; showing
            // a different state takes a new instance built with that state.
            when (contentState) {
                is PlpUiState.Loading -> LoadingContent()
                is PlpUiState.ErrorState -> ErrorContent(contentState.error)
                is PlpUiState.LoadedState -> LoadedContent(
                    contentState,
                    isTaggstarTagVisible,
                    isLoadingMoreProductsFlow,
                    isTaggstarTagVisibleWithAnimation,
                    showBrandHeader,
                    brandName,
                    onBackClick,
                    onProductClick,
                    onAddToWishlist,
                    onRemoveFromWishlist,
                    onSearchTextChange,
                    onSearchClear,
                    onFilterClick,
                    onRetry,
                    taggstarAnalyticsEvent
                )
            }
        }
    }
}
