/*
 * Provides a lazy-list row that shows the state's postcodeToSearch in a MaskedErrorSection, with
 * 16dp side padding and 8dp top padding.
 */
package com.raltevo.android.vhbuildertools.collectionpoint

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Returns a LazyItemScope lambda instead of being composable itself, so a caller can pass it
 * straight in as an item's content. The state is read when that lambda runs.
 */
fun PostcodeItem(
    state: ChangeCollectionPointUiState,
    onClick: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    MaskedErrorSection(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp)
            .fillMaxWidth(),
        text = state.postcodeToSearch,
        onClick = onClick
    )
}
