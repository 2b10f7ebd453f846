/*
 * Builds the rows of a lazy list from one untyped item list, using tabPage to choose one of five
 * pairs of row renderer and content-type provider. An instance is itself a LazyListScope function,
 * so it can be passed where a LazyListScope.() -> Unit is expected. invoke registers items.size
 * rows and passes onItemClick to the chosen renderer. No branch supplies keys, so rows are keyed
 * by position.
 */
package com.raltevo.android.vhbuildertools.beinspired

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.raltevo.android.vhbuildertools.categories.CategoryContentTypeLambda
import com.raltevo.android.vhbuildertools.categories.CategoryItemContent
import com.raltevo.android.vhbuildertools.categories.CategoryItemLambda
import com.raltevo.android.vhbuildertools.categories.ContentTypeByIndex
import com.raltevo.android.vhbuildertools.categories.NullItemMapper
import com.raltevo.android.vhbuildertools.categories.NullResultLambda as CategoryNullResultLambda
import com.raltevo.android.vhbuildertools.filter.ItemLookupLambda
import com.raltevo.android.vhbuildertools.filter.NullResultLambda
import com.raltevo.android.vhbuildertools.filter.SortOptionRowContent
import com.raltevo.android.vhbuildertools.productui.ItemAccessor as ProductItemAccessor
import com.raltevo.android.vhbuildertools.productui.OptionItemLambda
import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem

// Fills a lazy list with the given items; tabPage picks which list layout and item content is used.
class ItemListBuilder(
    val items: List<*>,
    val tabPage: Int,
    val onItemClick: Function1<*, *>
) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListScope: LazyListScope) {
        // Exactly one branch runs. Any tabPage other than 0 to 3, negative values included, takes
        // the final else branch; for example, 5 does.
        if (tabPage == 0) {
            val list = items
            // The click callback receives the row index, not the item, so for this tab onItemClick
            // must accept an Int.
            val onClick = onItemClick as (Int) -> Unit
            // ItemAccessor returns null for every in-range index and throws for an out-of-range
            // one, so all rows here share one content type.
            lazyListScope.items(list.size, null, ItemAccessor(list)) { index ->
                val item = list[index] as BeInspiredItem
                // Every element must be a BeInspiredItem, or the cast above throws when that row
                // is composed.
                BeInspiredItemCard(item, onClick = { onClick(index) })
            }
        } else if (tabPage == 1) {
            val list = items
            // Item content is supplied by the list's own composable lambda class.
            lazyListScope.items(
                list.size,
                null,
                ProductItemAccessor(list),
                composableLambdaInstance(-1091073711, true, OptionItemLambda(list, onItemClick, list)) as
                    @Composable LazyItemScope.(Int) -> Unit
            )
        } else if (tabPage == 2) {
            val list = items
            lazyListScope.items(
                list.size,
                null,
                ItemLookupLambda(NullResultLambda, list),
                composableLambdaInstance(-632812321, true, SortOptionRowContent(list, onItemClick)) as
                    @Composable LazyItemScope.(Int) -> Unit
            )
        }
        else if (tabPage == 3) {
            val list = items
            lazyListScope.items(
                list.size,
                null,
                ContentTypeByIndex(CategoryNullResultLambda, list),
                composableLambdaInstance(-632812321, true, CategoryItemContent(list, onItemClick)) as
                    @Composable LazyItemScope.(Int) -> Unit
            )
        }
        else {
            val list = items
            lazyListScope.items(
                list.size,
                null,
                CategoryContentTypeLambda(NullItemMapper, list),
                composableLambdaInstance(-632812321, true, CategoryItemLambda(list, onItemClick)) as
                    @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}
