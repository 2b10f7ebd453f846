/*
 * Wraps SizeGuideContent as a lazy list item. It adds 16dp side padding and 24dp top padding, with
 * no bottom padding.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uk.co.ralvavio.nbrownapp.utils.Sku5

@Composable
fun LazyItemScope.SizeGuideSkuItem(productId: Sku5, sizes: Array<String>, hasSizes: Boolean) {
    SizeGuideContent(
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
        productId = productId,
        sizes = sizes,
        hasSizes = hasSizes
    )
}
