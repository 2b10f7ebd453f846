/*
 * Shows the lower part of an address search: a keep-typing hint or a status view, chosen by the UI
 * state, followed by the result list when there is something to list. The state and the results
 * come from the caller, and item clicks and retries are passed straight back out.
 */
package com.raltevo.android.vhbuildertools.addresssearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.scaffold.k6
import com.raltevo.android.vhbuildertools.q3.o0
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.theme.HintBackground
import com.raltevo.android.vhbuildertools.theme.TextPrimary
import com.raltevo.android.vhbuildertools.theme.TextSizes

@Composable
private fun ResultsContent(
    state: UiState?,
    onRetry: () -> Unit,
    items: List<CreditResult>,
    onItemClick: (CreditResult) -> Unit
) {
    Column(modifier = Modifier) {
        // Without a state yet, a hint asks the user to keep typing
        when (state) {
            null -> Text(
                text = stringResource(R.string.keep_typing),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(HintBackground)
                    .padding(horizontal = 8.dp, vertical = 12.dp),
                color = TextPrimary,
                fontSize = TextSizes.hint,
                fontWeight = o0.X
            )
            else -> StatusContent(state, onRetry)
        }
        // With a state set and no items, the list is left out, so only the status view shows. With
        // no state, the list is drawn even when empty: a null state and zero items give the hint
        // plus an empty container.
        if (state == null || items.isNotEmpty()) {
            ResultsContainer(k6.a.c(false)) {
                ItemList(items, onItemClick)
            }
        }
    }
}
