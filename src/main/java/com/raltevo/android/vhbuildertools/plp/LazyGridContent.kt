/*
 * Builds the product grid so that the sort/filter bar sits after the first row. The list is split
 * at columnCount, and the items on both sides of the split use the same ProductItem call. Example:
 * with 2 columns and 5 products, items 0–1 come first, then the bar, then items 2–4.
 */
package com.raltevo.android.vhbuildertools.plp

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import uk.co.ralvavio.nbrownapp.core.compat.Product

// Grid content: the first products, the sort/filter bar when there is one, the remaining
// products and, while more pages may follow, a footer
internal fun lazyGridContent(
    state: PlpUiState.LoadedState,
    columnCount: Int,
    isLastPage: Boolean,
    showFilters: Boolean,
    showSortBar: Boolean,
    sortLabel: String,
    onItemClick: (Product, Int) -> Unit,
    onWishlistAdd: (Product) -> Unit,
    onWishlistRemove: (Product) -> Unit,
    onOptionSelected: (Product, Int, String, String) -> Unit,
    onFilterClick: (String) -> Unit,
    onSortClick: (String) -> Unit
): LazyGridScope.() -> Unit = {
    val firstProducts = state.plpList.take(columnCount)
    items(firstProducts) { product ->
        ProductItem(
            product,
            showFilters,
            showSortBar,
            sortLabel,
            onItemClick,
            onWishlistAdd,
            onWishlistRemove,
            onOptionSelected
        )
    }
    if (state.sortOption != null) {
        // The bar is added only when sortOption is non-null. A list shorter than columnCount makes
        // drop return empty, so the bar follows every product.
        fullSpanItem {
            // filterBarContent returns a composable lambda, and the trailing () invokes it at once
            // inside this item.
            filterBarContent(state, onFilterClick, onSortClick)()
        }
    }
    val remainingProducts = state.plpList.drop(columnCount)
    items(remainingProducts) { product ->
        ProductItem(
            product,
            showFilters,
            showSortBar,
            sortLabel,
            onItemClick,
            onWishlistAdd,
            onWishlistRemove,
            onOptionSelected
        )
    }
    if (!isLastPage) {
        // This depends only on isLastPage, not on state.hasMore.
        fullSpanItem {
            PagingFooter()
        }
    }
}
