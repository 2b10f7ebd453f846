package com.raltevo.android.vhbuildertools.steptwo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.button.badgeButton
import com.raltevo.android.vhbuildertools.credit.ExitConfirmationOpener
import com.raltevo.android.vhbuildertools.credit.StepTwoEventHandler
import com.raltevo.android.vhbuildertools.credit2.CreditErrorTitle
import com.raltevo.android.vhbuildertools.credit2.CreditStep2ErrorDesc
import com.raltevo.android.vhbuildertools.credit2.RadioOptionContent
import com.raltevo.android.vhbuildertools.credit4.ExitConfirmationBottomSheetDestination
import com.raltevo.android.vhbuildertools.creditapplication.VhCustomTopBar
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.creditapplication3.CreditApplicationStepTwoScreen
import com.raltevo.android.vhbuildertools.creditlimit.BackClicked
import com.raltevo.android.vhbuildertools.creditlimit.ContinueClicked
import com.raltevo.android.vhbuildertools.creditlimit.CreditLimitOption
import com.raltevo.android.vhbuildertools.creditlimit.SelectionChanged
import com.raltevo.android.vhbuildertools.exitmodal.ObserveExitResult
import com.raltevo.android.vhbuildertools.filedownload.ApplicationStepHeader
import com.raltevo.android.vhbuildertools.filedownload.CreditLimitCard
import com.raltevo.android.vhbuildertools.radio.RadioGroup
import com.raltevo.android.vhbuildertools.radio.RadioOption
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoState
import uk.co.ralvavio.nbrownapp.credit.feature.step2.CreditApplicationStepTwoViewModel

private const val STEP_TWO = 2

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
            StepTwoContent(
                uiState = uiState,
                onEvent = onEvent,
                onCancel = remember(navigator) { ExitConfirmationOpener(navigator) },
                paddingValues = padding,
            )
        }

        TrackScreen(CreditApplicationStepTwoScreen.INSTANCE)

        // System back goes through the same Back event as the top bar.
        BackHandler { onEvent(BackClicked) }

        exitBottomSheetResultRecipient.ObserveExitResult()
    }

    /**
     * The offered limit, the two ways of handling increases (an error when continuing with
     * neither chosen), continue and cancel.
     */
    @Composable
    fun StepTwoContent(
        uiState: CreditApplicationStepTwoState,
        onEvent: (Any?) -> Any?,
        onCancel: () -> Any?,
        paddingValues: PaddingValues,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
        ) {
            Spacer(modifier = Modifier.height(32.dp))
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                CreditLimitCard(stringResource(Strings.your_credit_limit_will_be, uiState.creditAmount), null)
                Spacer(modifier = Modifier.height(20.dp))
                ApplicationStepHeader(
                    step = STEP_TWO,
                    title = stringResource(Strings.what_would_you_like_to_do),
                    subTitle = stringResource(Strings.credit_limit_increase_desc),
                )
                if (uiState.hasError) {
                    Spacer(modifier = Modifier.height(16.dp))
                    CreditErrorTitle()
                    CreditStep2ErrorDesc()
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
            RadioGroup(
                options = listOf(
                    RadioOption(
                        stringResource(Strings.credit_application_step_2_radio_button_1_title),
                        stringResource(Strings.credit_application_step_2_radio_button_1_desc),
                        CreditLimitOption.KEEP_IT_SIMPLE,
                    ),
                    RadioOption(
                        stringResource(Strings.credit_application_step_2_radio_button_2_title),
                        stringResource(Strings.credit_application_step_2_radio_button_2_desc),
                        CreditLimitOption.ASK_ME_EVERYTIME,
                    ),
                ),
                selectedValue = uiState.status,
                onOptionSelected = { onEvent(SelectionChanged(it as CreditLimitOption)) },
                isError = uiState.hasError,
            ) { option ->
                RadioOptionContent(option)
            }
            Spacer(modifier = Modifier.height(20.dp))
            PrimaryButton(
                title = stringResource(Strings.continue_string),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = { onEvent(ContinueClicked) },
            )
            Spacer(modifier = Modifier.height(20.dp))
            badgeButton(
                title = stringResource(Strings.cancel_application),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                containerColor = ColorPalette.errorColor,
                onClick = { onCancel() },
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
