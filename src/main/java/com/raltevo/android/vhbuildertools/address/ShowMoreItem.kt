/*
 * Renders the trailing show-more control of the address list: a full-width padded button, drawn
 * only while the state is collapsed and holds more addresses than are visible. Tapping it calls
 * onShowMore; the item does not change the state itself, so the caller must supply a new
 * ChangeAddressUiState with shouldShowAllAddresses set for the button to vanish.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.components.AppButton
import com.raltevo.android.vhbuildertools.theme.BrandPrimary
import com.raltevo.android.vhbuildertools.ui.R

class ShowMoreItem(
    private val uiState: ChangeAddressUiState,
    private val onShowMore: () -> Unit,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only offered while some addresses are still hidden
        if (!uiState.shouldShowAllAddresses && uiState.addresses.size > uiState.visibleCount) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppButton(
                    text = stringResource(R.string.show_more),
                    modifier = Modifier.fillMaxWidth(),
                    color = BrandPrimary,
                    onClick = onShowMore,
                )
            }
        }
    }

}
