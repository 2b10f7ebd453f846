package com.raltevo.android.vhbuildertools.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.creditapplication3.CreditApplicationDeclinedScreen
import com.raltevo.android.vhbuildertools.paymentui.ApplicationDeniedHeader
import com.raltevo.android.vhbuildertools.paymentui.BrandViewModel

/**
 * Screens of the credit flow that its destinations show.
 */
object FlowChunks {

    /**
     * The credit application's declined screen: the denial header with the brand's name. A null
     * view model (as the declined destination passes) takes the one the DI graph provides for it.
     */
    @Composable
    internal fun declinedScreen(viewModel: BrandViewModel? = null) {
        val model = viewModel ?: hiltViewModel<BrandViewModel>()
        val uiState by model.uiState.collectAsState()
        ApplicationDeniedHeader(uiState.creditBrandName)
        TrackScreen(CreditApplicationDeclinedScreen.INSTANCE)
    }
}
