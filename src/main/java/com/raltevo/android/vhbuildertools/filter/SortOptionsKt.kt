/*
 * Builds the sort menu shown in a bottom sheet. SortOptionsPanel hands the options and callback to
 * SortOptionsSheet, which puts a translated title above SortOptionsMenu. SortOptionsMenu lists one
 * SortOptionItem per option. A tap passes that option back through the same callback. The selected
 * look comes only from each option's isSelected flag, so it changes only when the caller supplies
 * an updated list.
 */
package com.raltevo.android.vhbuildertools.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetWithTitle
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.plp.StringResources
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.raltevo.android.vhbuildertools.theme.FontSizes
import com.raltevo.android.vhbuildertools.theme.TextColor

import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

@Composable
fun SortOptionsPanel(
    viewModel: SearchViewModel,
    sortOptions: List<SearchProductsResponse.SortOption>,
    onClick: (SearchProductsResponse.SortOption) -> Unit
) {
    // The callback is passed through unchanged, so every layer reports the option that was tapped.
    SortOptionsSheet(sortOptions, onClick)
}

@Composable
fun SortOptionsSheet(
    sortOptions: List<SearchProductsResponse.SortOption>,
    onClick: (SearchProductsResponse.SortOption) -> Unit
) {
    BottomSheetWithTitle(
        title = stringResource(StringResources.sort)
    ) {
        SortOptionsMenu(sortOptions, onClick)
    }
}

@Composable
fun SortOptionsMenu(
    list: List<SearchProductsResponse.SortOption>,
    function: (SearchProductsResponse.SortOption) -> Unit
) {
    // The column fills the width but takes only the height of its rows, so an empty list gives no
    // height at all.
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyColumn {
            // Rows are keyed by position because no key is given.
            items(list) { option ->
                SortOptionItem(option, function)
            }
        }
    }
}

/**
 * The opt-in is needed for the Surface overload that takes onClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SortOptionItem(
    option: SearchProductsResponse.SortOption,
    function: (SearchProductsResponse.SortOption) -> Unit
) {
    // The painter is loaded on every composition, but only the selected branch draws it.
    val tick = painterResource(DrawableResources.checkbox_tick)
    // Each row is a fixed 56dp tall and reports its own option when tapped.
    Surface(
        onClick = { function(option) },
        modifier = Modifier.fillMaxWidth().height(56.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = option.name,
                modifier = Modifier.weight(10.0f, true),
                color = TextColor,
                fontSize = FontSizes.Body,
                fontWeight = if (option.isSelected) FontWeight.Bold else FontWeight.Normal
            )
            // The tick is only shown for the currently selected option
            if (option.isSelected) {
                Image(
                    painter = tick,
                    contentDescription = null,
                    modifier = Modifier.weight(1.0f, true),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
            }
        }
    }
}
