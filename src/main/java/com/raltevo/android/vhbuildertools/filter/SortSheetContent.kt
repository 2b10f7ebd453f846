/*
 * Column-scope content for the sort sheet, forwarding its options and click handler to
 * SortOptionsMenu along with the incoming composer.
 */
package com.raltevo.android.vhbuildertools.filter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse.SortOption

internal class SortSheetContent(
    @JvmField val items: List<SortOption>,
    @JvmField val onSortClick: (SortOption) -> Unit,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override operator fun invoke(scope: ColumnScope, composer: Composer?, changed: Int) {
            // The changed value received is not forwarded; 0 is always passed.
            SortOptionsMenu(
                items = items,
                onSortClick = onSortClick,
                composer = composer,
                changed = 0,
            )
        }
}
