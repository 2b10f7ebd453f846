/*
 * Renders an element as a vertical block: a Column with 8dp of bottom padding and two remembered
 * draw-behind layers built from TableBorderLine, inside which every child renders in list order
 * with the same builder passed down.
 */
package com.raltevo.android.vhbuildertools.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.credit.TableBorderLine

class BlockNode(parent: HtmlElement?, name: String, styles: List<String>, children: MutableList<HtmlNode> = mutableListOf())
    : HtmlElement(parent, name, styles, children) {

    @Composable
    override fun render(builder: AnnotatedString.Builder?) {
        Column(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .drawBehind(remember { TableBorderLine(4) })
                .drawBehind(remember { TableBorderLine(5) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            children.forEach {
                it.render(builder)
            }
        }
    }
}
