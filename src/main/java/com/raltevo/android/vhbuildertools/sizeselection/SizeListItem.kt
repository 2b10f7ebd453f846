package com.raltevo.android.vhbuildertools.sizeselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

/**
 * One row of the size list: the size name, bold when selected. Only in-stock sizes can be tapped;
 * out-of-stock sizes say so.
 */
@Composable
internal fun SizeListItem(
    size: ProductDetails.Size,
    selected: Boolean,
    onSizeClicked: (String) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = size is ProductDetails.InStockSize) { onSizeClicked(size.name) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = size.name,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
        if (size is ProductDetails.OutOfStockSize) {
            Text(text = stringResource(StringRes.out_of_stock))
        }
    }
}
