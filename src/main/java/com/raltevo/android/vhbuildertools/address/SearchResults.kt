package com.raltevo.android.vhbuildertools.address

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import com.raltevo.android.vhbuildertools.addresssearch.LinkItem
import com.raltevo.android.vhbuildertools.addresssearch.UiState
import uk.co.ralvavio.nbrownapp.R

/**
 * The address search results: an error message when the search failed (NETWORK has its own text,
 * GENERIC shows the service message), one row per result (a LinkItem row has an arrow, as it
 * opens a further list), and a last row that starts typing the address manually.
 */
@Composable
internal fun SearchResults(
    creditSearchResults: List<CreditResult>,
    addressSearchError: UiState?,
    onSearchResultSelected: (CreditResult) -> Unit,
    startTypingManually: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        if (addressSearchError != null) {
            Text(text = stringResource(R.string.address_search_error_title), fontWeight = FontWeight.Bold)
            Text(
                text = stringResource(
                    if (addressSearchError == UiState.NETWORK) R.string.address_search_network_error
                    else R.string.address_search_service_error
                )
            )
        }
        creditSearchResults.forEach { result ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSearchResultSelected(result) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = result.text)
                    Text(text = result.description)
                }
                if (result is LinkItem) {
                    Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
                }
            }
        }
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.cant_see_your_address))
                append("  ")
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.enter_manually))
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { startTypingManually() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}
