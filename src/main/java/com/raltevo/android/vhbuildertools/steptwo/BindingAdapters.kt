package com.raltevo.android.vhbuildertools.steptwo

import androidx.activity.compose.BackHandler
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.credit.StepTwoEventHandler
import com.raltevo.android.vhbuildertools.credit4.ExitConfirmationBottomSheetDestination
import com.raltevo.android.vhbuildertools.creditapplication.VhCustomTopBar
import com.raltevo.android.vhbuildertools.credit2.CreditLimitIncreaseScreen
import com.raltevo.android.vhbuildertools.creditapplication3.CreditApplicationStepTwoScreen
import com.raltevo.android.vhbuildertools.creditlimit.BackClicked
import com.raltevo.android.vhbuildertools.exitmodal.ObserveExitResult
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel

/**
 * Credit application step two: how credit limit increases are handled.
 */
object BindingAdapters {

    /**
     * The step two screen of the credit graph. A null view model (as its destination passes)
     * takes the one the DI graph provides; its events go to StepTwoEventHandler.
     */
    @Composable
    fun StepTwoHost(
        navigator: DestinationsNavigator,
        viewModel: CreditApplicationStepTwoViewModel? = null,
        exitBottomSheetResultRecipient: ResultRecipient<ExitConfirmationBottomSheetDestination, Boolean>,
    ) {
        val model = viewModel ?: hiltViewModel<CreditApplicationStepTwoViewModel>()
        val uiState by model.uiState.collectAsState()
        val analyticsService = LocalAnalyticsService.current
        // A new handler is built on each recomposition, so it always holds the latest navigator.
        val onEvent = StepTwoEventHandler(model, analyticsService, navigator)

        Scaffold(
            topBar = { VhCustomTopBar { onEvent(BackClicked) } },
        ) { padding ->
            CreditLimitIncreaseScreen(uiState) { onEvent(it) }(padding)
        }

        TrackScreen(CreditApplicationStepTwoScreen.INSTANCE)

        // System back goes through the same Back event as the top bar.
        BackHandler { onEvent(BackClicked) }

        exitBottomSheetResultRecipient.ObserveExitResult()
    }
}
