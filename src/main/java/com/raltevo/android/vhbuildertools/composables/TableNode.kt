/*
 * Renders a table as one horizontal Row of its RowNode children, separated by 2dp vertical
 * dividers sized to the Row itself. The Row reports its measured size through a StateUpdater in
 * mode 0 into remembered state, and each divider reads that state, so a size change triggers
 * recomposition and the dividers follow the table's height.
 */
package com.raltevo.android.vhbuildertools.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.credit.TableBorderLine
import com.raltevo.android.vhbuildertools.theme.ColorPalette

@Suppress("FunctionName")
class TableNode(
    parent: HtmlElement?,
    name: String,
    styles: List<String>,
    children: MutableList<HtmlNode> = mutableListOf()
) :
    HtmlElement(parent, name, styles, children) {
    @Composable
    override fun render(builder: AnnotatedString.Builder?) {
        val intSize = remember { mutableStateOf(IntSize.Zero) }
        // The cast lets StateUpdater take any state; mode 0 only writes IntSize, which matches
        // this state's real type.
        val updater = remember {  StateUpdater(intSize as MutableState<Any>, 0) }
        Row(
            modifier = Modifier.drawBehind(remember { TableBorderLine(6) })
                .onSizeChanged(updater),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Children that are not RowNode are skipped entirely, and a divider follows every row,
            // including the last.
            children.filterIsInstance<RowNode>()
                .forEach {
                    it.renderRow(this, builder)
                    // The height is read from the measured size, so it is zero on the first pass
                    // and takes effect after recomposition.
                    Box(modifier = Modifier
                        .width(2.dp)
                        .height(with(LocalDensity.current){intSize.value.height.toDp()})
                        .background(ColorPalette.borderColor, RectangleShape)
                    )
                }
        }
    }


}
