/*
 * Renders one page of an image pager by looking up the URL at the page index and loading it
 * asynchronously, scaled to fit over the image background colour.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.components2.AsyncImage
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.theme.ColorPalette

class GalleryImagePage(
    private val images: ArrayList<String>,
    private val state: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int
    ) {
        // The page must be a valid index into images; an out-of-range page throws
        // IndexOutOfBoundsException.
        val imageUrl = images[page]
        // ContentScale.Fit keeps the whole image visible and leaves the background colour showing
        // around it, rather than cropping.
        AsyncImage(
            model = imageUrl,
            contentDescription = stringResource(StringRes.product_gallery_images),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
            backgroundColor = ColorPalette.imageBackground,
        )
    }
}
