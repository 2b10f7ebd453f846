/*
 * Maps a click offset to the URL annotation at that point and forwards its URL to the callback.
 */
package com.raltevo.android.vhbuildertools.html

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi

@OptIn(ExperimentalTextApi::class)
internal class LinkClickHandler(
    private val content: AnnotatedString,
    private val linkClicked: (String) -> Unit
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // A zero-width query returns the annotations spanning the offset; only the first one is
        // reported.
        val link = content.getUrlAnnotations(offset, offset).firstOrNull()
        if (link != null) {
            // Report precise string link
            linkClicked(link.item.url)
        }
    }
}
