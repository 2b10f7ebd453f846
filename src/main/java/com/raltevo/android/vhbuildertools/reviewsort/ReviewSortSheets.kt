package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The review sort bottom sheet: one row per sort option, the current one selected. Choosing a row
 * reopens the reviews sheet sorted by it.
 */
@Composable
fun showSortSheet(
    navigator: DestinationsNavigator,
    viewModel: ReviewsViewModel = hiltViewModel(),
    args: ReviewWithSort,
) {
    val sheet = ReviewSortSheet(args, navigator, viewModel)
    Column {
        with(sheet) { Content() }
    }
}

/**
 * Lists every sort option, marking the one equal to sortOptionState.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SortOptions(sortOptionState: SortOption, onSelect: (Any?) -> Any?) {
    Column {
        SortOption.values().forEach { option ->
            sortOptionRow(option, option == sortOptionState, onSelect as (SortOption) -> Unit)
        }
    }
}

/**
 * One sort option row: a radio button and the option's display name; tapping either selects it.
 */
@Composable
fun sortOptionRow(option: SortOption, selected: Boolean, onSelect: (SortOption) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = selected, onClick = { onSelect(option) })
        Text(text = option.displayName)
    }
}
