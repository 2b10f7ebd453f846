/*
 * Builds lazy-list item content that shows items[index] and, on click, passes images and the index
 * to onImageClick through a handler remembered until any of these change.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal fun ImageItemContent(
    items: List<String>,
    onImageClick: (List<String>, Int) -> Unit,
    images: List<String>,
): @Composable LazyItemScope.(Int) -> Unit = { index: Int ->
    val image = items[index]
    val onClick = remember(onImageClick, images, index) {
        { onImageClick(images, index) }
    }
    ProductImage(imageUrl = image, onClick = onClick)
}
