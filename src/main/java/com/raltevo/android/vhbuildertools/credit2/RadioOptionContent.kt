/*
 * Renders a radio option's title at body size in medium weight, then its description at the same
 * size in normal weight, as two sibling Text calls whose arrangement depends on the caller's
 * layout.
 */
package com.raltevo.android.vhbuildertools.credit2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.raltevo.android.vhbuildertools.radio.RadioOption
import com.raltevo.android.vhbuildertools.theme.TextSizes

@Composable
fun RadioOptionContent(option: RadioOption) {
    val textSize = TextSizes.body

    option.title.let { text ->
        Text(
            text = text,
            fontSize = textSize,
            fontWeight = FontWeight.Medium
        )
    }

    option.description.let { desc ->
        Text(
            text = desc,
            fontSize = textSize
        )
    }
}
