@file:JvmName("FilterTableUi")

package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uk.co.ralvavio.nbrownapp.ui.components.shimmer.shimmer

/** Rows and cells of the placeholder table. */
private const val LOADING_ROWS = 6
private const val LOADING_CELLS = 4

/**
 * The size table while the size guide loads (FilterTableUi.LoadingTable, called by the decompiled
 * sizeguide5/ConditionalContent): empty striped rows of TableRow under one shimmer, as
 * TableSection draws a loaded table.
 */
@Composable
fun LoadingTable() {
    Column(modifier = Modifier.shimmer()) {
        repeat(LOADING_ROWS) { rowIndex ->
            TableRow(rowIndex, List(LOADING_CELLS) { "" })
        }
    }
}
