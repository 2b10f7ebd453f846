/*
 * Shows listings in a horizontally scrolling lazy row, each drawn as a ListingCard with the given
 * image size. A tap reports the card's index in items, not the listing itself, so the caller must
 * look it up in the same list.
 */
package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.components.ComposeUtils
import com.raltevo.android.vhbuildertools.listing.ListingState

@Composable
fun StarChipsLazyRow(
    items: List<ListingState>,
    onItemClick: (Int) -> Unit,
    imageHeight: Int,
    imageWidth: Int
) {
    LazyRow {
        itemsIndexed(items) { index, item ->
            ComposeUtils.ListingCard(
                listing = item,
                onClick = { onItemClick(index) },
                imageHeight = imageHeight,
                imageWidth = imageWidth
            )
        }
    }
}
