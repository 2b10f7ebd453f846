/*
 * Holds ready-made composable lambdas, each wrapping a fixed piece of address-search UI in
 * composableLambdaInstance so it can be passed where a ComposableLambda is expected. Two of them
 * render text only: the error title, and a prompt followed by a differently styled manual-entry
 * span. The other four draw ComposeUtils.addressList inside a background-filled Box and differ
 * only in the items and uiState they pass: sample items with null, no items with null, sample
 * items with GENERIC, and no items with NETWORK. Every callback passed is an empty lambda, so
 * selecting an item or tapping the manual-entry action does nothing here. Each lambda ignores its
 * Composer and Int arguments.
 */
package com.raltevo.android.vhbuildertools.addresssearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.addresslist.ComposeUtils
import com.raltevo.android.vhbuildertools.datefield.R
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors

// The first argument of each composableLambdaInstance call is the composable group key.
internal object AddressSearchComposables {
    /**
     * Shows only the localized error title string, with default text styling and no modifier.
     */
    val addressSearchErrorContentLambda =
        composableLambdaInstance(
            1065062085,
            false,
            { _: Composer, _: Int ->
                Text(stringResource(id = R.string.address_search_error_title))
            },
        )

    /**
     * Builds one Text from an annotated string so the prompt and the action phrase share a single
     * text layout but carry different span styles. The Text fills the width with 16dp horizontal
     * and 12dp vertical padding. ThemeColors.textSize applies to the whole string because the span
     * style sets no font size.
     */
    val cantSeeAddressContentLambda =
        composableLambdaInstance(
            815986443,
            false,
            { _: Composer, _: Int ->
                Text(
                    buildAnnotatedString {
                        // Both string resources are resolved during composition, so they follow
                        // the current configuration's locale.
                        append(stringResource(id = R.string.cant_see_your_address))
                        // Two spaces separate the question from the highlighted action text;
                        // removing them runs the two phrases together.
                        append("  ")
                        // Only text appended inside this block gets the accent color and
                        // FontWeight.X; the text appended before it keeps the Text's default
                        // style.
                        withStyle(SpanStyle(color = ColorPalette.accent, fontWeight = FontWeight.X)) {
                            append(stringResource(id = R.string.enter_manually))
                        }
                    },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = 16.dp,
                                vertical = 12.dp,
                            ),
                    fontSize = ThemeColors.textSize,
                )
            },
        )

    /**
     * Sample list of four entries with uiState null: two TextItem entries followed by two LinkItem
     * entries whose value, displayText and description are identical.
     */
    val addressSuggestionListContent: ComposableLambda =
        composableLambdaInstance(
            213649132,
            false,
            { _: Composer, _: Int ->
                Box(
                    modifier =
                        Modifier.background(
                            color = ColorPalette.background,
                            shape = RectangleShape,
                        ),
                ) {
                    // Items are passed in the order they should appear. The value strings are used
                    // exactly as written, and both onItemSelected and onCantTrackAddressClick are
                    // empty, so interacting with this list has no effect.
                    ComposeUtils.addressList(
                        items =
                            listOf(
                                TextItem(
                                    value = "GB|RM|A|50988273",
                                    displayText = "Rose House, Sample Lane",
                                    description = "Exampleton, Testford, ZZ9 9ZZ",
                                ),
                                TextItem(
                                    value = "GB|RM",
                                    displayText = "12, Sample st",
                                    description = "Demoville, ZZ9 9ZZ",
                                ),
                                LinkItem(
                                    value = "GB|RM|ENG|ROTHERHAM-THRYBERGH--DRIVE-TROUGH",
                                    displayText = "Trough Drive",
                                    description = "Thrybergh, Rotherham, S65 4DX - 16 Addresses",
                                ),
                                LinkItem(
                                    value = "GB|RM|ENG|ROTHERHAM-THRYBERGH--DRIVE-TROUGH",
                                    displayText = "Trough Drive",
                                    description = "Thrybergh, Rotherham, S65 4DX - 16 Addresses",
                                ),
                            ),
                        uiState = null,
                        onItemSelected = {},
                        onCantTrackAddressClick = {},
                        modifier = Modifier.padding(16.dp),
                    )
                }
            },
        )

    /**
     * Uses the same background container as the sample list but with no items and a null uiState,
     * so it is the plain empty case with no state set.
     */
    val emptyAddressListContent: ComposableLambda =
        composableLambdaInstance(
            2032473501,
            false,
            { _: Composer, _: Int ->
                Box(
                    modifier =
                        Modifier
                            .background(
                                color = ColorPalette.background,
                                shape = RectangleShape,
                            ),
                ) {
                    // emptyList() returns Kotlin's shared immutable empty list, so no new list is
                    // allocated on each composition.
                    ComposeUtils.addressList(
                        items = emptyList(),
                        uiState = null,
                        onItemSelected = {},
                        onCantTrackAddressClick = {},
                        modifier = Modifier.padding(16.dp),
                    )
                }
            },
        )

    /**
     * Uses the same four sample items as addressSuggestionListContent, but with uiState GENERIC,
     * so the list receives both items and a state at once.
     */
    val genericAddressListContent: ComposableLambda =
        composableLambdaInstance(
            -813406926,
            false,
            { _: Composer, _: Int ->
                Box(
                    modifier =
                        Modifier
                            .background(
                                color = ColorPalette.background,
                                shape = RectangleShape,
                            ),
                ) {
                    // This list literal is a separate copy of the one in
                    // addressSuggestionListContent; editing one sample set does not change the
                    // other.
                    ComposeUtils.addressList(
                        items =
                            listOf(
                                TextItem(
                                    value = "GB|RM|A|50988273",
                                    displayText = "Rose House, Sample Lane",
                                    description = "Exampleton, Testford, ZZ9 9ZZ",
                                ),
                                TextItem(
                                    value = "GB|RM",
                                    displayText = "12, Sample st",
                                    description = "Demoville, ZZ9 9ZZ",
                                ),
                                LinkItem(
                                    value = "GB|RM|ENG|ROTHERHAM-THRYBERGH--DRIVE-TROUGH",
                                    displayText = "Trough Drive",
                                    description = "Thrybergh, Rotherham, S65 4DX - 16 Addresses",
                                ),
                                LinkItem(
                                    value = "GB|RM|ENG|ROTHERHAM-THRYBERGH--DRIVE-TROUGH",
                                    displayText = "Trough Drive",
                                    description = "Thrybergh, Rotherham, S65 4DX - 16 Addresses",
                                ),
                            ),
                        uiState = UiState.GENERIC,
                        onItemSelected = {},
                        onCantTrackAddressClick = {},
                        modifier = Modifier.padding(16.dp),
                    )
                }
            },
        )

    /**
     * Pairs an empty item list with uiState NETWORK. It is the only lambda here that uses that
     * state.
     */
    val networkAddressListContent: ComposableLambda =
        composableLambdaInstance(
            875711905,
            false,
            { _: Composer, _: Int ->
                Box(
                    modifier =
                        Modifier
                            .background(
                                color = ColorPalette.background,
                                shape = RectangleShape,
                            ),
                ) {
                    // The 16dp padding is on the list's own modifier inside the Box. Because the
                    // Box wraps the padded list, the background colour also fills the padding
                    // area.
                    ComposeUtils.addressList(
                        items = emptyList(),
                        uiState = UiState.NETWORK,
                        onItemSelected = {},
                        onCantTrackAddressClick = {},
                        modifier = Modifier.padding(16.dp),
                    )
                }
            },
        )
}
