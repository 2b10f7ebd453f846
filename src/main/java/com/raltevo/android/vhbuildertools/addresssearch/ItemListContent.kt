/*
 * Stacks one row per result in a column, puts a divider under each, and passes the clicked result
 * back to the caller.
 */
package com.raltevo.android.vhbuildertools.addresssearch

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.theme.DividerColor

@Composable
fun ItemList(
    items: List<CreditResult>,
    onItemClick: (CreditResult) -> Unit
) {
    Column {
        items.forEach { item ->
            ItemRow(item, onClick = { onItemClick(item) })
            Divider(color = DividerColor)
        }
    }
}
