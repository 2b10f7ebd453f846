/*
 * Draws back and share icon buttons in the top bar, each forwarding its click to the matching
 * callback.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable

@Composable
fun TopBarContent(
    state: PdpViewState,
    onBackClick: () -> Unit,
    onShareClick: () -> Unit
) {
    // For a navigation state neither button is composed, so the bar stays empty.
    if (state !is NavigationViewState) {
        IconButton(onClick = onBackClick) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        IconButton(onClick = onShareClick) {
            Icon(imageVector = Icons.Filled.Share, contentDescription = null)
        }
    }
}
