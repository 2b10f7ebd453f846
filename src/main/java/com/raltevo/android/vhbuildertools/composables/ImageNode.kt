/*
 * Draws an inline base64 PNG image, with its width taken from a percentage in its styles and its
 * height kept to the bitmap's aspect ratio. Any other src draws nothing.
 */
package com.raltevo.android.vhbuildertools.composables

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.AnnotatedString

class ImageNode(
    parent: HtmlElement?,
    name: String,
    styles: List<String>,
    val src: String?,
    children: MutableList<HtmlNode> = mutableListOf()
) : HtmlElement(parent, name, styles, children) {

    @Composable
    override fun render(builderScope: AnnotatedString.Builder?) {
        // Uses the first style that starts with "width:" and splits it on a colon followed by
        // whitespace. "width: 50%" yields "50%", but "width:50%" has no second part and gives an
        // empty string.
        val widthStyle = styles.firstOrNull { it.startsWith("width:") }?.split(Regex(":\\s+?"))?.getOrNull(1) ?: ""
        // One to three digits before "%" are matched, so "100%" matches "100" and gives a
        // fraction of 1.
        val widthPercent = Regex("([0-9]{1,3})%").find(widthStyle)
        var modifier: Modifier = Modifier
        if (widthPercent != null) {
            val percentageAsFloat =
                widthPercent.groups[1]?.value?.toFloat() ?: 0f

            // For example, 50% gives 50 / 100 = 0.5 of the available width.
            modifier = Modifier.fillMaxWidth(percentageAsFloat / 100f)
        }

        if (src != null) {
            if (src.startsWith("data:image/png;base64,")) {
                val bitmapInBytes =
                    Base64.decode(src.split(",")[1], Base64.DEFAULT)
                val bitmap =
                    BitmapFactory.decodeByteArray(bitmapInBytes, 0, bitmapInBytes.size)?.asImageBitmap() ?: return
                // A 200x100 bitmap gives a ratio of 2, so the height is half the width that the
                // image gets.
                modifier = modifier.aspectRatio(bitmap.width.toFloat() / bitmap.height)
                Image(
                    bitmap = bitmap, contentDescription = null,
                    modifier
                )
            }
        }
    }
}
