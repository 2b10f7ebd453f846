/*
 * Draws one sort option row in a lazy list: it is invoked with an index and the item scope, finds
 * the option at that index, and lays out SortOptionItem above a divider in a column. Tapping the
 * option hands it to onSortClick, which is held by the instance and shared by every row.
 */
package com.raltevo.android.vhbuildertools.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.DividerColor
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse.SortOption

/**
 * Its invoke signature has the lazy item scope, index, composer and changed flags of item content.
 */
internal class SortOptionRowContent(
    private val items: List<SortOption>,
    private val onSortClick: (SortOption) -> Unit,
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer?, changed: Int) {
            // The index must lie within items, otherwise the list access throws.
            val sortOption = items[index]

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // SortOptionItem takes only the option and the click handler; the incoming composer
                // and changed flags are not passed on.
                SortOptionItem(
                    option = sortOption,
                    function = onSortClick,
                )
                // A 1dp divider follows every option, the last one included.
                Divider(
                    color = DividerColor,
                    thickness = 1.dp,
                )
            }
        }
}
