/*
 * Lays out one table entry as a Column inside the enclosing table's Row; render alone draws
 * nothing, so the entry appears only through renderRow.
 */
package com.raltevo.android.vhbuildertools.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

class RowNode(parent: HtmlElement?, name: String, styles: List<String>, children: MutableList<HtmlNode> = mutableListOf()) : HtmlElement(parent, name, styles, children) {
    @Composable
    override fun render(builder: AnnotatedString.Builder?) {
        // Rows are drawn by their table through renderRow.
    }

    @Composable
    fun renderRow(rowScope: RowScope, builder: AnnotatedString.Builder?) {
        Column(
            modifier = rowScope.run { Modifier.weight(1f).padding(8.dp) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            children.forEach { it.render(builder) }
        }
    }

}
