/*
 * Builds the full denial screen: a scrollable column that holds the denial header inside a card,
 * followed by a full-width button labelled with the alternative payment method string. The caller
 * supplies the scaffold padding, the button's click action and the brand name shown in the title.
 */
package com.raltevo.android.vhbuildertools.paymentui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.creditapplication2.Strings

@Composable
fun UseAlternativePaymentMethod(padding: PaddingValues, onClick: () -> Unit, brandName: String) {
    // Padding is applied first, so the scrolling area sits inside the scaffold's insets.
    // fillMaxSize comes before verticalScroll, which gives the scroll container a bounded
    // viewport.
    val modifier = Modifier.padding(padding)
        .fillMaxSize()
        .verticalScroll(rememberScrollState())

    Column(
        modifier = modifier
    ) {
        Spacer(Modifier.height(32.dp))
        Card {
            ApplicationDeniedHeader(brandName)
        }
        PrimaryButton(
            title = stringResource(Strings.use_alternative_payment_method),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            onClick = onClick
        )
    }
}
