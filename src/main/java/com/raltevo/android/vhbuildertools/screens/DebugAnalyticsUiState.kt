/*
 * Immutable screen state: the search text, whether the search field is open, and display-ready
 * events.
 */
package com.raltevo.android.vhbuildertools.screens

import kotlin.Triple

data class DebugAnalyticsUiState(
    val searchQuery: String = "",
    val isShowingSearch: Boolean = false,
    val analyticsEvents: List<Triple<String, String, List<String>>> = emptyList(),
)
