/*
 * Supplies fixed sample content for bottom sheets as stored composable lambdas: a back icon,
 * centred text lines, a very tall body and a long header. The public lambdas are reusable slots.
 * The private values plug those slots into BottomSheetWithTitle and HeaderContentSection. Nothing
 * here holds state, so the lambdas can be used in any order.
 */
package com.raltevo.android.vhbuildertools.bottomsheet2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.datefield.ResourceStrings

/**
 * Each lambda is stored once as a property, so every caller shares the same instance rather than
 * building a new one per use.
 */
internal object PreviewContent {
    /**
     * The icon's content description comes from a string resource, so it follows the device
     * locale.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painterResource(DrawableResources.ic_action_back),
            stringResource(ResourceStrings.back)
        )
    }

    /**
     * The ColumnScope receiver lets this lambda be passed where a column-scoped content slot is
     * expected, as TitleContent does.
     */
    val titleContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Test Bottomsheet 1",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

    val wrapHeaderContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "Test Bottomsheet 2",
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }

    val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Test Bottomsheet 3",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
            // An 800 dp gap places the second text far below the first, making the body taller
            // than many screens.
            Spacer(Modifier.height(800.dp))
            Text(
                text = "Test Bottomsheet 4",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Takes no receiver, which matches the headerContent slot it fills in HeaderPreviewContent.
     */
    val longHeaderContent: @Composable () -> Unit = {
        SheetTitle(
            title = "Very long header for UI testing. Should wrap to next line",
        )
    }


    private val TitleContent: @Composable () -> Unit = {
        BottomSheetWithTitle(
            title = "Title",
            content = titleContent
        )
    }

    /**
     * Pairs the wrapping title with hasBack set to true, so the long title shares the header with
     * a back control.
     */
    private val LongHeaderContent: @Composable () -> Unit = {
        BottomSheetWithTitle(
            title = "Very long header for UI testing. Should wrap to next line",
            hasBack = true,
            content = wrapHeaderContent
        )
    }

    private val HeaderPreviewContent: @Composable () -> Unit = {
        HeaderContentSection(
            headerContent = longHeaderContent,
            content = bottomSheetContent
        )
    }
}
