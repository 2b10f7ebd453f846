/*
 * Lays out the size guide screen as one vertically scrolling column: a heading, a dropdown of
 * chart names, and the table for the chart held by viewModel. Picking a dropdown entry only passes
 * the chosen name to onSizeGuideSelected. The table changes only when the caller recomposes this
 * with a new SizeChartHolder.
 */
package com.raltevo.android.vhbuildertools.sizeguide4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.raltevo.android.vhbuildertools.snackbar.AppColors
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.StringResourceIds
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.dropdownmenu.SelectDropdown
import com.raltevo.android.vhbuildertools.sizechart.SizeChartTable
import com.raltevo.android.vhbuildertools.sizeguideui.SizeGuideDimens

@Composable
fun SizeGuideContent(
    viewModel: SizeChartHolder,
    onSizeGuideSelected: (String) -> Unit,
    bottomPadding: PaddingValues,
) {
    // The padding modifiers come before verticalScroll, so the bottom and side padding stay fixed
    // outside the scrolled content. The bottomPadding is applied first and the screen padding is
    // added inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottomPadding)
            .padding(
                start = SizeGuideDimens.horizontalPadding,
                top = ColorPalette.defaultSpacing,
                end = SizeGuideDimens.horizontalPadding
            )
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(StringResourceIds.size_guides),
            color = AppColors.headingColor,
            fontSize = ThemeColors.headingFontSize
        )
        // The selected name comes from the holder, while the options come from
        // BrandNameTextState.sizeCharts. The selection and the list therefore come from two
        // separate sources.
        SelectDropdown(
            selected = viewModel.sizeGuide.name,
            options = BrandNameTextState.sizeCharts.map { it.name },
            onSelected = onSizeGuideSelected
        )
        // Receives the whole SizeGuide, so the table follows whichever guide the holder carries.
        SizeChartTable(viewModel.sizeGuide)
    }
}
