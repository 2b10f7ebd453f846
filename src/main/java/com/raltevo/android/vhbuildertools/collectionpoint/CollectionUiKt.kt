/*
 * Renders a bottom sheet that lists collection items and ends with an OK button that calls the
 * confirm callback. CollectionDatesSheet walks the list in order, skips null entries and passes
 * each remaining model to CollectionItem. CollectionItem puts a fixed-size image on the left and a
 * text column on the right. The column stacks the name, the date range, one row with type,
 * collection point and quantity separated by thin vertical dividers, and the fulfilment line.
 * Nothing is held as state: every value comes from the model or from string resources.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetWithTitle
import com.raltevo.android.vhbuildertools.components.ActionButtonRow
import com.raltevo.android.vhbuildertools.delivery.R
import com.raltevo.android.vhbuildertools.image.RemoteImage
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.theme.TextSizes

/**
 * Composable function to display the main sheet for collection dates.
 *
 * This function renders a bottom sheet with a title and the main content of the collection dates UI.
 *
 * @param items List of [CollectionItemModel] to display.
 * @param onConfirmClick Callback invoked when the sheet is confirmed.
 */
@Composable
fun CollectionDatesSheet(
    items: ArrayList<CollectionItemModel?>,
    onConfirmClick: () -> Unit
) {
    // The content lambda emits the items first and the button after them, so the OK button always
    // comes after the last non-null item.
    BottomSheetWithTitle(
        sheetTitle = stringResource(id = R.string.items_collection_dates),
        sheetContent = {
            items.forEach { item -> item?.let { CollectionItem(it) } }
            Button(onClick = onConfirmClick) {
                // The label uses the platform's own android.R.string.ok rather than an app string.
                Text(text = stringResource(android.R.string.ok))
            }
        }
    )
}

/**
 * Composable function to display a single collection item.
 *
 * This function displays details of a collection item including its image, name, dates, details and quantity.
 *
 * @param item The [CollectionItemModel] containing the details of the collection item.
 */
@Composable
fun CollectionItem(item: CollectionItemModel) {
    Column(modifier = Modifier) {
        // The row spans the full width and wraps to its tallest child. Its children are vertically
        // centred, so a short text column sits centred against the 110dp-tall image.
        Row(
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .wrapContentHeight()
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image box is always 100 by 110 dp, whatever the source image size. The item name
            // doubles as the accessibility description.
            RemoteImage(
                model = item.itemImage,
                contentDescription = item.itemName,
                modifier = Modifier.size(width = 100.dp, height = 110.dp)
            )
            // spacedBy puts an 8dp gap between each pair of children stacked in this column.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .wrapContentWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(text = item.itemName, fontSize = TextSizes.title)
                // The start and end dates go on the left and right sides, with the date label
                // between them and no background.
                ActionButtonRow(
                    leftText = item.startDate,
                    rightText = item.endDate,
                    leftTextSize = TextSizes.body,
                    label = item.dateLabel,
                    rightTextSize = TextSizes.body,
                    hasBackground = false,
                )
                // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height. This
                // gives the fillMaxHeight dividers a bounded height equal to the text line, so
                // they do not stretch to the full available height.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The type text is drawn only when the value is neither null nor empty. The
                    // spacers and divider after it are always drawn, so an empty type leaves the
                    // row starting with a divider.
                    if(!item.itemType.isNullOrEmpty()){
                        Text(text = item.itemType, fontSize = TextSizes.body)
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    // This divider is 1dp wide and as tall as the row's intrinsic height.
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight(fraction = 1f)
                            .width(1.dp),
                        color = ColorPalette.dividerColor,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The collection point name is skipped when null or empty, in the same way as
                    // the type.
                    if(!item.collectionPoint.isNullOrEmpty()){
                        Text(text = item.collectionPoint, fontSize = TextSizes.body)
                    }
                    Spacer(modifier = Modifier.width(8.dp))
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight(fraction = 1f)
                            .width(1.dp),
                        color = ColorPalette.dividerColor,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The quantity is passed as the format argument of the quantity_product string
                    // resource.
                    Text(
                        text = stringResource(R.string.quantity_product, item.quantity),
                        fontSize = TextSizes.body
                    )
                }
                Spacer(modifier = Modifier.width(8.dp))
                // The fulfilment text is always shown, even when the other optional fields are
                // hidden.
                Text(
                    text = item.fulfilledBy,
                    fontSize = TextSizes.body,
                    fontWeight = com.raltevo.android.vhbuildertools.q3.o0.X
                )
            }
        }
    }
}
