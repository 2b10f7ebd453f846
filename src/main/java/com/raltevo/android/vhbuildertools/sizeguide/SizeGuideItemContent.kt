/*
 * Renders one size guide section for each lazy list index and passes the click callback through to
 * FilterOptionContent.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.sizeguide.FilterOptionContent
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import com.raltevo.android.vhbuildertools.sizeguide7.SizeGuideSection

/**
 * Item content for a lazy list of size guide sections.
 */
class SizeGuideItemContent(
    private val items: List<SizeGuideSection>,
    private val onSizeGuideClick: (FilterConfig) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index is read straight from items, so an index outside items throws; the lazy list
        // must be sized to items.
        val item = items[index]
        FilterOptionContent(item = item, onSizeGuideClick = onSizeGuideClick)
    }
}
