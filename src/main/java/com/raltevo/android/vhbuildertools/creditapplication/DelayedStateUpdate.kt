/*
 * Suspends for three seconds, then switches the view model's documents state to
 * LoadingUiState(true), copying every other field of the current state unchanged.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationStepThreeUiState.LoadingUiState
import kotlinx.coroutines.delay

class DelayedStateUpdate(private val viewModel: AgreementViewModel) {
    suspend operator fun invoke() {
        delay(3000)
        val uiState = viewModel.uiState
        uiState.value = uiState.value.copy(documentsUiState = LoadingUiState(true))
    }
}
