/*
 * Renders a size-recommendation info banner: the composables wrap LabeledItem with the info alert
 * type and icon, and fill it either with the recommended size as text carrying an inline icon or,
 * when no size is known, with a clickable prompt that asks for one. The size text ties an
 * annotated string to an inline-content map through a shared placeholder id, and both must agree
 * for the icon to appear.
 */
package com.raltevo.android.vhbuildertools.sizerecommendation

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideIcons
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideStrings
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.messages.LabeledItem

@Composable
internal fun SizeRecommendationButton(onClick: () -> Unit) {

    // Clicks anywhere in the row, label or icon, fire onClick, and the icon has no content
    // description, so the label alone describes the action.
    Row(
        modifier = Modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(SizeGuideStrings.get_a_size_recommendation),
            color = ColorPalette.actionText,
            fontWeight = FontWeight.Medium
        )

        Image(
            painter = painterResource(DrawableResources.ic_zaldenex),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
}

/**
 * Same alert type and icon as SizeRecommendationInfo, but with empty content and no close handler;
 * the caller's modifier is passed straight through.
 */
@Composable
internal fun InfoIcon(modifier: Modifier = Modifier) {
    LabeledItem(
        modifier = modifier,
        type = AlertType.INFO,
        icon = SizeGuideIcons.ic_info,
        content = {}
    )
}

@Composable
fun SizeRecommendationInfo(size: String?, onGetASizeRecommendationClick: () -> Unit, onCloseClick: () -> Unit) {
    LabeledItem(
        type = AlertType.INFO,
        icon = SizeGuideIcons.ic_info,
        onClose = onCloseClick,
        content = {
            if (size != null) {
                // Any non-null size, even an empty string, shows the size text; only null falls
                // back to the prompt button.
                ZaldeNexSizeText(size = size)
            } else {
                SizeRecommendationButton(onClick = onGetASizeRecommendationClick)
            }
        }
    )
}


/**
 * The text reads as the localized prefix, two spaces, the icon placeholder, one space and then the
 * size in medium weight.
 */
@Composable
internal fun ZaldeNexSizeText(size: String) {
    val text = buildAnnotatedString {
        append(stringResource(SizeGuideStrings.your_zaldenex_size_is))
        append("  ")
        // The id must match the "zaldeNexIcon" key in inlineContent below, or no icon is drawn; the
        // alternate text stands in for the icon where inline content cannot be shown.
        appendInlineContent(id = "zaldeNexIcon", alternateText = "\uFFFD") // Unicode replacement character
        append(" ")
        // Only the size is styled, so the prefix keeps the default weight.
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Medium
            )
        ) {
            append(size)
        }
    }

    // The placeholder is sized in sp, so the icon scales with the user's font size setting along
    // with the surrounding text.
    val inlineContent = mapOf(
        "zaldeNexIcon" to InlineTextContent(
            // Placeholder tells text layout the expected size and vertical alignment of
            // children composable.
            Placeholder(
                width = 16.sp,
                height = 16.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // This image fills the size specified by the [Placeholder] above.
            Image(
                painter = painterResource(DrawableResources.ic_zaldenex),
                contentDescription = null,
            )
        }
    )

    // Passing the map here is what lets Text draw the icon at the placeholder's position.
    Text(text = text, inlineContent = inlineContent)

}
