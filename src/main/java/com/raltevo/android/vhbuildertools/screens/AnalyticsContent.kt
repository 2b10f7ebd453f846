/*
 * Stacks the analytics title bar and the search drawer in one Box, so the drawer, drawn later,
 * sits over the bar; the search icon just calls onToggleSearch, and Drawer reads uiState itself to
 * decide whether to show.
 */
package com.raltevo.android.vhbuildertools.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.components.AppTopBar
import com.raltevo.android.vhbuildertools.debug.AppStrings

/**
 * Top bar of the analytics viewer with the search field shown over it while searching.
 */
@Composable
private fun AnalyticsContent(
    uiState: DebugAnalyticsUiState,
    onDismiss: () -> Unit,
    onToggleSearch: () -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    onRetrySearch: () -> Unit
) {
    Box {
        AppTopBar(
            topBarTitle = stringResource(id = AppStrings.analytics_events),
            onNavigationClick = onDismiss,
            topBarActions = {
                IconButton(onClick = onToggleSearch) {
                    Icon(Icons.Default.Search, contentDescription = null)
                }
            }
        )
        // Drawer is a BoxScope extension, so it has to be called inside this Box to align itself
        // to the bar's end.
        Drawer(
            uiState = uiState,
            onSearchQueryChanged = onSearchQueryChanged,
            onRetrySearch = onRetrySearch
        )
    }
}
