/*
 * Renders one pager page as a SocialProofMessage, choosing the content by page parity. Each branch
 * remembers its own TextLayoutCallback. That callback writes the laid-out line count into
 * secondState for even pages or thirdState for odd pages, so holders of those states can see how
 * many lines each message took.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.socialproof.SocialProofMessage

class PagerPageContent(
    private val title: String?,
    private val subtitle: String?,
    private val style: Int,
    private val itemCount: Int,
    private val startPadding: Float,
    private val endPadding: Float,
    private val tag: String?,
    private val label: String?,
    private val iconRes: Int?,
    private val secondState: MutableIntState,
    private val thirdState: MutableIntState
) {
    // Even pages show the title message, odd pages the tag message when it has any text
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        if (page % 2 == 0) {
            val onTextLayout = remember { TextLayoutCallback(0, secondState) }
            SocialProofMessage(
                title = title ?: "",
                subtitle = subtitle,
                style = style,
                itemCount = if (itemCount > 1) 1 else null,
                startPadding = startPadding,
                endPadding = endPadding,
                onTextLayout = onTextLayout
            )
        } else {
            val tag1 = label
            val tag2 = tag
            // When both tag and label are null or empty, an odd page composes nothing.
            if ((tag2 != null && tag2.length > 0) || (tag1 != null && tag1.length > 0)) {
                val onTextLayout = remember { TextLayoutCallback(1, thirdState) }
                SocialProofMessage(
                    title = tag2 ?: "",
                    subtitle = tag1 ?: "",
                    style = iconRes ?: R.drawable.ic_taggstar_trophy,
                    itemCount = 2,
                    startPadding = startPadding,
                    endPadding = endPadding,
                    onTextLayout = onTextLayout
                )
            }
        }
    }
}
