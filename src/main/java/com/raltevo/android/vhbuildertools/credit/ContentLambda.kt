/*
 * Renders the address history step as an object that is called like a composable function. invoke
 * places one address history section in a Column aligned to the top and start, and passes it the
 * held state and seven callbacks. Every callback is an adapter built from the same onAction plus
 * an integer. The three ParamActionInvoker adapters get 5, 6 and 7, and the four CallbackAdapter
 * ones get 0 to 3, so the number differs within each adapter type.
 */
package com.raltevo.android.vhbuildertools.credit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ContentLambda(
    val state: CreditApplicationStepOneUiState.AddressesUiState,
    val onAction: (UtilityBase) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AddressHistoryContent.addressHistorySection(
                state = state,
                onManualAddressChange = ParamActionInvoker(
                    onAction,
                    5
                ),
                onManualEmailAddressesChange = CallbackAdapter(
                    onAction,
                    0
                ),
                onSearchPostCode = CallbackAdapter(
                    onAction,
                    1
                ),
                onAddressSelected = ParamActionInvoker(
                    onAction,
                    6
                ),
                onEmailChanged = CallbackAdapter(
                    onAction,
                    2
                ),
                onEmailTypeSelected = CallbackAdapter(
                    onAction,
                    3
                ),
                onAddressExpanded = ParamActionInvoker(
                    onAction,
                    7
                )
            )
        }
    }
}
