/*
 * Renders a loaded size guide as groups of filter chips followed by its tables, plus a separate
 * error view with a retry button. FilterAndTableList draws every filter through FilterItem and
 * every table through TableSection inside one scrolling column. A chip click only passes the
 * filter and the chosen option up through the callbacks; which chip is highlighted comes from the
 * filter's selectedOption, so the caller must update that state for the selection to change. Most
 * text, chips and table bodies carry the shimmer modifier.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.messages.LabeledItem
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.FontSizes
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.ui.components.shimmer.shimmer

@Composable
fun FilterAndTableList(
    filters: List<LoadedSizeGuideUiState.Filter>,
    tables: List<LoadedSizeGuideUiState.FilterTable>,
    onFilterOptionClick: (LoadedSizeGuideUiState.Filter, LoadedSizeGuideUiState.Filter.FilterOption) -> Unit
) {
    Column {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 24.dp)
        ) {
            filters.forEach {
                FilterItem(it) { option ->
                    onFilterOptionClick(it, option)
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                tables.forEach {
                    TableSection(it)
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterItem(
    filter: LoadedSizeGuideUiState.Filter,
    onFilterOptionSelected: (LoadedSizeGuideUiState.Filter.FilterOption) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 40.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = filter.name,
            modifier = Modifier.shimmer(),
            fontSize = FontSizes.Body,
            fontWeight = FontWeight.SemiBold
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            filter.options.forEach { option ->
                FilterOptionChip(
                    option = option,
                    selected = option.id == filter.selectedOption.id,
                    onOptionSelected = {
                        onFilterOptionSelected(option)
                    }
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterOptionChip(
    option: LoadedSizeGuideUiState.Filter.FilterOption,
    selected: Boolean,
    onOptionSelected: () -> Unit,
) {
    // Selected chips use the highlight colour and all others use the plain background.
    val background = if (selected) ColorPalette.Highlight else ColorPalette.background
    Surface(
        onClick = onOptionSelected,
        modifier = Modifier.shimmer(),
        shape = RoundedCornerShape(48.dp),
        color = background,
        elevation = 2.dp
    ) {
        Text(
            text = option.name,
        )
    }
}

@Composable
fun ErrorState(
    onTryAgainClick: () -> Unit
) {
    // Passes the error alert type, padding and the minus icon, with a try-again button as the
    // caption that calls onTryAgainClick.
    LabeledItem(
        AlertType.ERROR,
        Modifier.padding(16.dp),
        R.drawable.ic_minus,
        caption = {
            TextButton(onClick = onTryAgainClick) {
                Text(text = stringResource(R.string.try_again))
            }
        }
    )
}

@Composable
fun TableSection(table: LoadedSizeGuideUiState.FilterTable) {
    Column {
        // With an empty name both the title and its 24dp spacer are skipped. A name made only of
        // spaces is not empty and still gets both.
        if (table.name.isNotEmpty()) {
            Text(
                text = table.name,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .shimmer(),
                fontSize = FontSizes.Body,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
        Column(modifier = Modifier.shimmer()) {
            // Row indexes restart at 0 for each table, so the first row of every table is styled
            // as its header.
            table.rows.forEachIndexed { rowIndex, cells ->
                TableRow(rowIndex, cells)
            }
        }
    }
}

@Composable
fun TableRow(rowIndex: Int, cells: List<String>) {
    // The first row has its own background, the others alternate.
    val background = when {
        rowIndex == 0 -> ColorPalette.HeaderBackground
        // For example, row 0 gets the header colour, rows 2 and 4 get the stripe colour, and rows
        // 1 and 3 keep the plain background.
        rowIndex % 2 == 0 -> ColorPalette.StripeBackground
        else -> ColorPalette.background
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(background)
            .padding(horizontal = 8.dp)
    ) {
        // Each cell receives its row index as well as its column index, because the font weight
        // depends on both.
        cells.forEachIndexed { index, text ->
            TableCell(rowIndex = rowIndex, index = index, text = text)
        }
    }
}

@Composable
fun RowScope.TableCell(
    rowIndex: Int,
    index: Int,
    text: String
) {
    // The first row and the first column use a different weight from the other cells.
    val fontWeight = if (rowIndex != 0 && index != 0) {
        FontWeight.Normal
    } else {
        FontWeight.Bold
    }
    Text(
        text = text,
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 8.dp)
            .align(Alignment.CenterVertically),
        fontSize = FontSizes.Body,
        fontWeight = fontWeight
    )
}
