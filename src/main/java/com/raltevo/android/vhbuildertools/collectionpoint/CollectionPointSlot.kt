package com.raltevo.android.vhbuildertools.collectionpoint

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.common.CollectionPointItem
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.CollectionPoint

/**
 * Composable function to display a collection point slot.
 *
 * This function displays a slot for a collection point with options to select and view details.
 *
 * @param items List of [CollectionPoint] to be displayed in the slots.
 * @param uiState State of the UI for changing collection points.
 * @param onOptionSelected Callback invoked when a collection point option is selected.
 * @param onMapAndOpeningTimesClick Callback invoked when the map and opening times option is selected.
 */
class CollectionPointSlot(
    private val items: List<CollectionPoint>,
    private val uiState: ChangeCollectionPointUiState,
    private val onOptionSelected: (Int) -> Unit,
    private val onMapAndOpeningTimesClick: (CollectionPoint) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Read before the visibility check, so an index past the end of items throws even when the
        // slot would be hidden.
        val item = items[index]
        // Only the first three points are shown unless the whole list is requested
        if (index < 3 || uiState.shouldShowAll) {
            // The item at index 0 is marked as nearest, which assumes the list is ordered by
            // distance.
            CollectionPointItem(
                item = item,
                isNearest = index == 0,
                callOptionSelected = remember(onOptionSelected, index) {
                    IntCallback(
                        onOptionSelected,
                        index
                    )
                },
                callOpenMapView = remember(onMapAndOpeningTimesClick, item) {
                    CollectionPointCallback(
                        onMapAndOpeningTimesClick,
                        item
                    )
                }
            )
            // The bound comes from uiState.collectionPoints rather than items, so the last row has
            // no divider only when both lists have the same size.
            if (index < uiState.collectionPoints.lastIndex) {
                Divider(
                    modifier = Modifier.padding(start = 16.dp),
                    color = ColorPalette.dividerColor,
                    thickness = 1.dp,
                )
            }
        }
    }
}
