package com.raltevo.android.vhbuildertools.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.raltevo.android.vhbuildertools.reviews2.ReviewPhoto
import java.net.URL

/**
 * Shared composables of the review screens.
 */
object ComposeUtils {

    /**
     * A horizontal row of review photos, each [width] x [height] dp; tapping one reports its
     * full-size address. Photos without one are shown but not clickable.
     */
    @Composable
    fun ImageCarousel(
        images: List<ReviewPhoto>,
        onPhotoClick: (URL) -> Unit,
        contentPadding: PaddingValues,
        width: Int,
        height: Int,
    ) {
        LazyRow(
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(images) { photo ->
                val url = photo.url
                AsyncImage(
                    model = (url ?: photo.thumbnailUrl)?.toString(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(width.dp, height.dp)
                        .clickable(enabled = url != null) { url?.let(onPhotoClick) }
                )
            }
        }
    }
}
