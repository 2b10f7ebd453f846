/*
 * Shows size groups as tabs above a lazy list of the selected group's sizes. One remembered index,
 * shared with SizeGuideTabs, picks the group. Each size row forwards clicks to onSizeGuideClick.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.options.SizeOptionContent
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import com.raltevo.android.vhbuildertools.sizeguide7.SizeGroup
import kotlin.math.max

@Composable
fun SizeGuideGroups(groups: List<SizeGroup>, onSizeGuideClick: (FilterConfig) -> Unit
) {
    // Starts on the default group, or on the first one when none is marked default
    val selectedGroupIndex = remember {
        // indexOfFirst returns -1 when nothing matches, so max lifts it to 0. For example, flags
        // [false, true] start at 1, and [false, false] start at 0. The state has no remember key,
        // so it survives recomposition with a new groups list.
        mutableIntStateOf(
            max(
                0,
                groups.indexOfFirst { group -> group.isDefault }
            )
        )
    }
    Column(modifier = Modifier) {
        if (groups.isNotEmpty()) {
            // coerceAtMost keeps the tab index valid when a later, shorter groups list arrives
            // after the index was remembered.
            TabRow(
                selectedTabIndex = selectedGroupIndex.intValue.coerceAtMost(groups.lastIndex),
                backgroundColor = Color.Transparent,
            ) {
                SizeGuideTabs(
                    groups = groups,
                    selected = selectedGroupIndex,
                )
            }
        }
        LazyColumn(modifier = Modifier.weight(1f)) {
            // getOrNull and orEmpty give an empty list instead of throwing when groups is empty or
            // the index is past its end.
            items(groups.getOrNull(selectedGroupIndex.intValue)?.sizes.orEmpty()) { size ->
                SizeOptionContent(size, onSizeGuideClick)
            }
        }
    }
}
