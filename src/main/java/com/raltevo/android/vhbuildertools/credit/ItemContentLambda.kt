/*
 * Renders one entry of a selectable list as a composable, with the item label shown above a row of
 * actions. The select action sends both the index and the item to onItemSelected. The details
 * action sends only the item to onItemDetails. Neither callback is called during composition, only
 * when its surface is clicked.
 */
package com.raltevo.android.vhbuildertools.credit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.TextSizes

class ItemContentLambda(
    private val onItemSelected: (Int, ListItem) -> Unit,
    private val onItemDetails: (ListItem) -> Unit,
) : @Composable (Int, ListItem) -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(index: Int, item: ListItem) {
        Column {
            // Labels longer than three lines are cut off with an ellipsis, so the entry does not
            // keep growing.
            Text(item.label, fontSize = TextSizes.regular, overflow = TextOverflow.Ellipsis, maxLines = 3)
            Row {
                Surface(onClick = { onItemSelected(index, item) }, content = ListItemActions.selectContent)
                // The details action is only offered when the item carries details
                if (item.details != null) {
                    // The 24 dp gap is added only together with the details action, so an entry
                    // with only the select action has no trailing space.
                    Spacer(Modifier.width(24.dp))
                    Surface(onClick = { onItemDetails(item) }, content = ListItemActions.detailsContent)
                }
            }
        }
    }
}
