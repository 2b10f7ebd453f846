/*
 * Passes the receiver the size of items and two lambdas built from items: ItemLookupLambda
 * supplies each index's key, and ItemKeyLambda, wrapped by s, supplies its content.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.r0.l
import androidx.compose.runtime.internal.ComposableLambda
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5
import uk.co.ralvavio.nbrownapp.utils.Sku7

// Builds the content of the wishlist LazyColumn: one item per entry in items.

class WishlistLazyListBuilder(
    val items: List<PreviewProduct>,
    val title: String,
    val isEnabled: Boolean,
    val onItemClick: (Sku5) -> Unit,
    val onAction: (Sku5, Sku7) -> Unit,
    val onRemove: (Sku) -> Unit,
    val onSelect: (String) -> Unit,
    val itemContent: (
        PreviewProduct,
        String,
        Boolean,
        (Sku5) -> Unit
    ) -> Unit
) : Function1<l, Unit> {

    override fun invoke(lazyListScope: l) {
        // The size is read once per invoke, so a later change to the list's size does not affect
        // this call.
        val count = items.size
        val keyFn = ItemLookupLambda(
            items
        )
        // items is passed twice, so both argument positions see the same list that count and keyFn
        // use.
        val itemBody = ItemKeyLambda(
            items, title, isEnabled,
            onItemClick, onAction,
            onRemove, onSelect, items,
            itemContent
        )
        lazyListScope.e(
            count,
            null,
            keyFn,
            s(-1091073711, true, itemBody)
        )
    }}
