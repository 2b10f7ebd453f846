/*
 * Builds the Compose pieces of a bottom sheet: a rounded-top background column that stacks a
 * header slot above a content slot, and a title header with a drag handle, a centred bold title
 * and an optional close button. BottomSheetWithTitle joins the two by passing SheetTitle as the
 * header of BottomSheet. Both the sheet and the title use the same 16dp top-corner shape, so the
 * title background sits flush with the sheet's rounded corners.
 */
package com.raltevo.android.vhbuildertools.bottomsheet2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

/**
 * Generic sheet frame that draws no header of its own, so callers choose what goes above the
 * content.
 */
@Composable
fun BottomSheet(
    header: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The background is clipped to rounded top corners only, because the bottom of the sheet meets
    // the screen edge.
    Column(
        modifier = Modifier
            .background(ColorPalette.sheetBackground, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        // The header is drawn first so it always sits above the content.
        header.invoke()
        // Passing this column's scope lets the content use ColumnScope modifiers such as align and
        // weight inside the sheet.
        content.invoke(this)
    }
}

/**
 * Convenience wrapper: the close button is hidden unless showCloseButton is true, and onClose does
 * nothing by default.
 */
@Composable
fun BottomSheetWithTitle(
    title: String,
    showCloseButton: Boolean = false,
    onClose: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The content lambda is wrapped so it runs with BottomSheet's ColumnScope as its receiver.
    BottomSheet(
        header = {
            SheetTitle(
                title = title,
                showCloseButton = showCloseButton,
                onClose = onClose,
            )
        },
        content = { content() },
    )
}

/**
 * The opt-in covers LocalMinimumInteractiveComponentEnforcement, which is marked experimental in
 * Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetTitle(
    title: String,
    showCloseButton: Boolean = false,
    onClose: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(ColorPalette.titleBackground, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        // The 8dp, 12dp and 24dp spacers set the vertical rhythm: handle, gap, title row, then a
        // gap before the sheet content.
        Spacer(modifier = Modifier.height(8.dp))
        // Drag handle: the border is wider than the box, so it fills it completely
        Box(
            modifier = Modifier
                .border(56.dp, Color.Gray, RoundedCornerShape(4.dp))
                .align(Alignment.CenterHorizontally)
                .height(4.dp)
                .width(56.dp)
        )
        Spacer(modifier = Modifier.height(12.dp))
        // Keeps the title clear of the close button
        val titlePadding = when (showCloseButton) {
            // The padding goes on both sides, so the centred text stays centred on the sheet even
            // though the button takes only the right side.
            true -> 24.dp
            false -> 0.dp
        }
        // The outer box stacks the title and the button on top of each other, so the button
        // overlays the title's end padding.
        Box(
            modifier = Modifier.padding(
                horizontal = 16.dp,
            ),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = titlePadding)
            ) {
                // Long titles wrap inside the padded width, and lineHeight keeps the spacing
                // between wrapped lines even.
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = ThemeColors.titleFontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                )
            }

            if (showCloseButton) {
                // Turning off the minimum touch-target enforcement stops the IconButton from
                // growing the title row to the 48dp minimum.
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    // Aligned to the end of the outer box, which places it inside the 16dp side
                    // padding, over the title's reserved space.
                    IconButton(
                        onClick = onClose,
                        modifier = Modifier.align(Alignment.CenterEnd),
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Close"
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
