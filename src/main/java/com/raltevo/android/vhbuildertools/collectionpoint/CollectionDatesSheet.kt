/*
 * Renders a sheet body inside a column. The top part scrolls and holds a description text followed
 * by one row per collection item. Below it sits a full-width button that calls the supplied
 * callback. The class is itself a three-argument function of column scope, composer and change
 * flags, so it can be passed wherever such column content is expected.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.button.ShapedButton
import com.raltevo.android.vhbuildertools.snackbar.TextSizes

internal class CollectionDatesSheet(
    val items: List<CollectionItem>,
    val onGotIt: () -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Running in the column scope is what makes the Modifier.weight call below resolve, since
        // that modifier only exists on a ColumnScope receiver.
        scope.run {
            // Scrollable content takes the remaining height above the button
            Column(
                modifier = Modifier
                    .weight(1f, true)
                    .verticalScroll(rememberScrollState())
            ) {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.item_collection_dates_desc),
                        fontSize = TextSizes.medium,
                        style = TextStyle(lineHeight = 24.sp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Rows appear in list order, and an empty list leaves only the description and
                    // spacers above the button.
                    items.forEach { item ->
                        CollectionItemRow(item)
                    }
                }
            }
            // This column comes after the weighted column and sits outside its scroll, so the
            // button stays visible at the bottom however long the item list grows.
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                ShapedButton(
                    stringResource(R.string.got_it),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    onClick = onGotIt
                )
            }

        }
    }

}
