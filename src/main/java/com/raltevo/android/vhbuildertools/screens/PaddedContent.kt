/*
 * Renders pieces of the analytics viewer: Drawer animates a search field in and out from the end
 * of the top bar as uiState.isShowingSearch changes, and it passes typed text and close clicks to
 * callbacks. PaddedContent lists uiState.analyticsEvents as cards with dividers between them,
 * inside the padding it is given. Both only read uiState, and every change goes back through the
 * caller's callbacks.
 */
package com.raltevo.android.vhbuildertools.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.SearchFieldBackground

/**
 * Search field that expands from the end of the top bar while search is shown.
 */
@Composable
internal fun BoxScope.Drawer(
    uiState: DebugAnalyticsUiState,
    onSearchQueryChanged: (String) -> Unit,
    onRetrySearch: () -> Unit
) {
    AnimatedVisibility(
        visible = uiState.isShowingSearch,
        modifier = Modifier.align(Alignment.CenterEnd),
        enter = expandIn(expandFrom = Alignment.CenterEnd),
        exit = shrinkOut(shrinkTowards = Alignment.CenterEnd)
    ) {
        // With a 56dp height and 12dp padding on every side, the background covers a 32dp-high
        // strip; clip comes before background so the rectangle fill takes the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(12.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(SearchFieldBackground, RectangleShape)
        ) {
            // The 40dp end padding keeps typed text clear of the close button aligned at the same
            // end.
            BasicTextField(
                value = uiState.searchQuery,
                onValueChange = onSearchQueryChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center)
                    .padding(start = 12.dp, end = 40.dp),
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None)
            )
            IconButton(
                onClick = onRetrySearch,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 8.dp)
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

@Composable
private fun PaddedContent(
    uiState: DebugAnalyticsUiState,
    padding: PaddingValues
) {
    // Padding is applied twice: first the PaddingValues from the caller, then a fixed 16dp inset.
    LazyColumn(
        modifier = Modifier
            .padding(padding)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each event is destructured by position, so the order of its component functions decides
        // which value goes to label, timestamp and details.
        itemsIndexed(uiState.analyticsEvents) { index, (label, timestamp, details) ->
            EventCard(
                label = label,
                timestamp = timestamp,
                details = details
            )
            // No divider after the last event
            if (index < uiState.analyticsEvents.lastIndex) {
                // With 3 events lastIndex is 2, so dividers follow items 0 and 1 only; an empty
                // list yields no items at all.
                Divider(modifier = Modifier.padding(top = 8.dp))
            }
        }
    }
}
