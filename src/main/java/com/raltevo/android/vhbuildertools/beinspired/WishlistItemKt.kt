/*
 * Renders one wishlist product row with its image, price, name and option pickers, an optional
 * promotional message, and controls for moving the item to the bag or deleting it. WishlistItem
 * holds no state of its own: it reads flags from PreviewProduct and reports every tap through its
 * callbacks, so the caller owns changes such as isDeleting. The isUnavailable flag picks the
 * layout. Unavailable items show the delete control beside the option pickers and get no message
 * or move-to-bag row, while available items put delete next to the move-to-bag button.
 * DeleteIconButton serves both placements.
 */
package com.raltevo.android.vhbuildertools.beinspired

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.analytics.TrackingParamsFactory
import com.raltevo.android.vhbuildertools.analytics.WishlistSource
import com.raltevo.android.vhbuildertools.components.PrimaryButton
import com.raltevo.android.vhbuildertools.components2.AsyncImage
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.tracking.createTaggstarTracking
import com.raltevo.android.vhbuildertools.wishlist3.PreviewProduct
import com.raltevo.android.vhbuildertools.wishlist.R

/**
 * While item.isDeleting is true a spinner replaces the bin icon, so no click handler exists until
 * the caller clears the flag. This means a second tap cannot call onDeleteClick again during a
 * pending delete.
 */
@Composable
fun DeleteIconButton(item: PreviewProduct, onDeleteClick: (PreviewProduct) -> Unit) {
    if (item.isDeleting) {
        // The spinner is 24dp with 12dp padding on each side, which gives a 48dp square.
        CircularProgressIndicator(
            modifier = Modifier
                .padding(12.dp)
                .size(24.dp),
        )
    } else {
        // clickable comes after padding, so the 12dp padding around the bin is part of the tap
        // area.
        Icon(
            painter = painterResource(R.drawable.ic_bin),
            contentDescription = stringResource(R.string.delete_product),
            modifier = Modifier
                .padding(12.dp)
                .clickable { onDeleteClick(item) },
        )
    }
}

/**
 * Each callback receives the same item, so the caller can tell rows apart. name is used only for
 * the message tracking, and selected only decides whether that message is shown. onOptionSelected
 * is passed unchanged to VariantPickers.
 */
@Composable
fun WishlistItem(
    item: PreviewProduct,
    name: String?,
    selected: Boolean,
    onClick: (PreviewProduct) -> Unit,
    onOptionSelected: (String, String) -> Unit,
    onMoveToBagClick: (PreviewProduct) -> Unit,
    onDeleteClick: (PreviewProduct) -> Unit,
) {
    Column {
        // Here clickable comes after padding, so the outer 16dp and 12dp margins do not trigger
        // onClick, but the image, text and pickers inside do.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight()
                .padding(
                    top = 16.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 12.dp,
                )
                .clickable { onClick(item) },
        ) {
            // The fixed 100 by 110dp size gives the image slot the same footprint on every row,
            // whatever the URL loads.
            AsyncImage(
                model = item.imageUrl,
                contentDescription = stringResource(R.string.product_image),
                modifier = Modifier.size(
                    width = 100.dp,
                    height = 110.dp,
                ),
            )

            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                drawPrice(item.price, item.wasPrice, item.isUnavailable)

                Text(
                    text = item.name,
                    fontSize = ThemeColors.bodyFontSize,
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The delete button has no weight, so it is measured first and the pickers
                    // take whatever width is left.
                    Column(modifier = Modifier.weight(1f)) {
                        VariantPickers(
                            variants = item.variants,
                            selectedProductOption = item.selectedOption,
                            onOptionSelected = onOptionSelected,
                            null,
                        )
                    }
                    // Unavailable items get the delete button next to the options instead of in the bottom row
                    if (item.isUnavailable) {
                        Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                            DeleteIconButton(
                                item = item,
                                onDeleteClick = onDeleteClick,
                            )
                        }
                    }
                }
            }
        }

        // All four conditions must hold: a tag exists, the row is selected, the item is available,
        // and at least one text is non-empty. For example, a null primaryText with secondaryText
        // "x" gives hasLeft false and hasRight true, so the message shows with a null left text.
        item.taggstarTag?.let { tag ->
            val left = tag.primaryText
            // A null secondary text becomes "", so right is never null and only needs an emptiness
            // check.
            val right = tag.secondaryText ?: ""
            val hasLeft = !left.isNullOrEmpty()
            val hasRight = right.isNotEmpty()
            if (selected && !item.isUnavailable && (hasLeft || hasRight)) {
                // A missing message type is passed to TrackingParamsFactory.from as "" rather than
                // null.
                val messageType = tag.messageType ?: ""
                TaggstarMessage(
                    leftText = left,
                    rightText = right,
                    componentBehaviour = createTaggstarTracking(
                        name,
                        WishlistSource.WISHLIST,
                        TrackingParamsFactory.from(messageType),
                    ),
                    modifier = Modifier.padding(bottom = 12.dp),
                )
            }
        }

        // Unavailable items already show their delete control in the options row, so this whole
        // action row is left out for them.
        if (!item.isUnavailable) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    PrimaryButton(
                        text = stringResource(R.string.move_to_bag),
                        modifier = Modifier.fillMaxWidth(1f),
                        null,
                        enabled = item.isMoveToBagEnabled,
                        onClick = {
                            onMoveToBagClick(item)
                        },
                    )
                }
                // This align overrides the row's Top alignment for the delete control only, which
                // centres it against the button.
                Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                    DeleteIconButton(
                        item = item,
                        onDeleteClick = onDeleteClick,
                    )
                }
            }
        }
    }
}
