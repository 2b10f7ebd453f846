/*
 * Shows the debug analytics list in Compose. DebugAnalyticsRoute collects the view model's state
 * and passes it, with callbacks bound to the view model and navigator, to the stateless
 * DebugAnalyticsScreen. That screen builds a top bar whose title and action depend on whether
 * search is showing, then draws one EventCard per event. Nothing here filters or sorts: events
 * appear in the order the state carries them, and user actions leave only through the callbacks.
 */
package com.raltevo.android.vhbuildertools.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
fun DebugAnalyticsScreen(
    uiState: DebugAnalyticsUiState,
    onBackClick: () -> Unit,
    onShowSearchClick: () -> Unit,
    onHideSearchClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    if (uiState.isShowingSearch) {
                        // Shown only while searching, so otherwise the title slot stays empty.
                        // Each keystroke goes to onSearchQueryChange, and the field displays
                        // whatever query the next state carries back.
                        TextField(value = uiState.searchQuery, onValueChange = onSearchQueryChange)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    if (uiState.isShowingSearch) {
                        IconButton(onClick = onHideSearchClick) {
                            Icon(imageVector = Icons.Default.Close, contentDescription = null)
                        }
                    } else {
                        IconButton(onClick = onShowSearchClick) {
                            Icon(imageVector = Icons.Default.Search, contentDescription = null)
                        }
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxWidth().padding(paddingValues)) {
            // Each Triple is destructured in order as title, subtitle and details, so its first
            // component becomes the bold heading and its second sits at the right of the row.
            uiState.analyticsEvents.forEach { (title, subtitle, details) ->
                EventCard(title, subtitle, details)
            }
        }
    }
}

@Composable
fun DebugAnalyticsRoute(
    navigator: DestinationsNavigator,
    viewModel: DebugAnalyticsViewModel = hiltViewModel(),
) {
    // Collecting the StateFlow makes the screen recompose for every new state it emits.
    val uiState by viewModel.uiState.collectAsState()
    DebugAnalyticsScreen(
        uiState = uiState,
        onBackClick = { navigator.navigateUp() },
        onShowSearchClick = viewModel::showSearch,
        onHideSearchClick = viewModel::hideSearch,
        onSearchQueryChange = viewModel::setSearchQuery,
    )
}

@Composable
fun EventCard(
    title: String,
    subtitle: String,
    details: List<String>,
) {
    Column {
        // SpaceBetween pins the title to the left edge and the subtitle to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, fontWeight = FontWeight.Bold)
            Text(text = subtitle)
        }
        Spacer(modifier = Modifier.height(4.dp))
        details.forEach { detail ->
            Text(text = detail)
        }
    }
}
