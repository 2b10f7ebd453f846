/*
 * Shows a product description in one of two forms, chosen by showHeading. With a heading, the HTML
 * goes through HtmlDescription in a column capped at 224dp, and a shared expanded flag turns on a
 * bottom fade and a read-more link. Without a heading, the HTML becomes an AnnotatedString cut to
 * three ellipsized lines. A ReadMoreMeasure layout step sits on the content column in both forms,
 * and all body text takes one provided TextStyle.
 */
package com.raltevo.android.vhbuildertools.description

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.credit.IndexedCallback
import com.raltevo.android.vhbuildertools.composables.HtmlNode
import com.raltevo.android.vhbuildertools.composables.HtmlRenderer
import com.raltevo.android.vhbuildertools.composables.HtmlRendererHost
import com.raltevo.android.vhbuildertools.composables.LinkAction
import com.raltevo.android.vhbuildertools.product.ReadMoreMeasure
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors
import com.raltevo.android.vhbuildertools.widgets.HtmlDescription
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import uk.co.ralvavio.nbrownapp.ui.components.shimmer.shimmer

@Composable
fun showDescription(
    description: String,
    onLinkClick: (LinkAction) -> Unit,
    onReadMoreClick: () -> Unit,
    isLoading: Boolean = false,
    showHeading: Boolean,
) {
    val density = LocalDensity.current
    // The brush is built once and kept across recompositions. Compose resolves the infinite end to
    // the drawn height, so the mask is fully opaque down to 80% and fades to clear at the bottom:
    // in a 224dp box, the fade covers about the last 45dp.
    val gradient = remember {
        Brush.linearGradient(
            0.8f to Color.Black,
            1.0f to Color.Transparent,
            start = Offset(0f, 0f),
            end = Offset(0f, Float.POSITIVE_INFINITY),
        )
    }

    // This function only reads the flag. The same state object is handed to ReadMoreMeasure, and
    // both the fade and the read-more link follow its value.
    val expanded = remember { mutableStateOf(false) }

    // Fades out the bottom of the description while it is cut off.
    val overlayModifier =
        if (expanded.value && showHeading) Modifier
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawWithContent(DrawLambda(gradient, 0))
        else Modifier

    // Only the heading form is capped at 224dp; the plain form needs no cap because its text stops
    // at three lines.
    val baseModifier = Modifier.fillMaxWidth(1.0f).wrapContentHeight().then(
        if (showHeading) Modifier.heightIn(0.dp, 224.dp) else Modifier
    )

    // The measure policy is rebuilt when showHeading or density changes, and every rebuilt policy
    // still shares the one expanded state.
    val constrainedModifier = baseModifier.layout(
        remember(showHeading, density) {
            ReadMoreMeasure(1, density, expanded, showHeading)
        }
    )

    // Inner Text calls inherit this style through the provider below: palette colour, body size
    // and a 24sp line height. The heading then overrides size and weight on its own.
    val style = LocalTextStyle.current
    val bodyFontSize = ThemeColors.bodySize
    val textStyle = style.copy(
        color = ColorPalette.primaryText,
        fontSize = bodyFontSize,
        lineHeight = 24.sp,
    )

    val paddedModifier = Modifier.padding(16.dp).shimmer()

    Column(modifier = paddedModifier) {
        CompositionLocalProvider(LocalTextStyle provides textStyle) {
            Column(
                modifier = constrainedModifier,
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                if (showHeading) {
                    Text(
                        text = stringResource(StringRes.about_this_product),
                        modifier = Modifier.padding(top = 24.dp, bottom = 20.dp),
                        fontSize = ThemeColors.titleSize,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp,
                    )
                    // The fade goes only on the HTML body, so the heading above it is never
                    // masked.
                    HtmlDescription(description, onLinkClick, overlayModifier)
                } else {
                    val builder = AnnotatedString.Builder()
                    val renderer = HtmlRenderer(description, IndexedCallback(2))
                    // The renderer runs synchronously under runBlocking during composition, on
                    // every recomposition of this branch. The cast throws if the result is not an
                    // HtmlNode.
                    val node = runBlocking(EmptyCoroutineContext, renderer) as HtmlNode
                    HtmlRendererHost.render(builder, node)

                    Text(
                        text = builder.toAnnotatedString(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                }
            }
        }

        // Both conditions are needed, so the plain form shows no link even when the shared flag is
        // set.
        if (showHeading && expanded.value) {
            val readMoreText = stringResource(StringRes.read_more)
            Text(
                text = readMoreText,
                modifier = Modifier.padding(top = 4.dp, bottom = 16.dp)
                    .clickable(
                        onClick = { onReadMoreClick() },
                    ),
                color = ColorPalette.accent,
                fontSize = ThemeColors.titleSize,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
            )
        }
    }
}
