/*
 * Renders one size option for each lazy list index through SizeOptionContent, giving each row the
 * same click callback.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.options.SizeOptionContent
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import com.raltevo.android.vhbuildertools.sizeguide7.SizeOption

/**
 * Item content for a lazy list of size options.
 */
class SizeGuideSecondaryItemContent(
    private val items: List<SizeOption>,
    private val onSizeGuideClick: (FilterConfig) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws IndexOutOfBoundsException, so the list's item count must
        // equal items.size.
        val item = items[index]
        SizeOptionContent(item, onSizeGuideClick)
    }
}
