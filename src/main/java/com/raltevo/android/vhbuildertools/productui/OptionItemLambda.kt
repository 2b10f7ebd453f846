/*
 * Renders one entry of OptionList: the option at the given index as an OptionRow whose tap reports
 * that option, followed by an inset divider under every entry except the last.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette

class OptionItemLambda(
    private val items: List<Option>,
    private val onClick: (Option) -> Unit,
    private val options: List<Option>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val option = items[index]
        OptionRow(option) { onClick(option) }
        // With 3 options, indexes 0 and 1 get dividers and index 2 does not.
        if (index < options.lastIndex) {
            Divider(
                modifier = Modifier.padding(start = 16.dp),
                color = ColorPalette.divider
            )
        }
    }
}
