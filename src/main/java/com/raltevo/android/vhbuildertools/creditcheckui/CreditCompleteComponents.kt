/*
 * Draws the credit application complete screen: a top bar, the congratulations and brand name, the
 * credit limit and APR, an assumed pass note, and then buttons. CreditCheckScreen gets the view
 * model from Hilt and collects its state. It passes that state to CreditCompleteContent, along
 * with a CreditCompleteEventHandler built from the analytics service, the activity and the same
 * state. The content composables keep no state of their own, and every button click goes out
 * through onEvent. The screen also makes back finish the activity and tracks a screen for pass and
 * assumed pass.
 */
package com.raltevo.android.vhbuildertools.creditcheckui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.button.ShapedButton
import com.raltevo.android.vhbuildertools.button.TintedButton
import com.raltevo.android.vhbuildertools.credit.FinishActivityAction
import com.raltevo.android.vhbuildertools.creditapplication.FunctionGroup
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.creditapplication.CreditLimitAndApr
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.raltevo.android.vhbuildertools.snackbar.StringResourceIds
import com.raltevo.android.vhbuildertools.creditapplication3.AssumedPassStatusIcon
import com.raltevo.android.vhbuildertools.creditapplication3.PassStatusIcon
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

/**
 * Takes all input as parameters and needs no view model. It hands the same state to the top bar
 * and the body.
 */
@Composable
fun CreditCompleteContent(uiState: CreditApplicationCompleteUiState, onEvent: (Any) -> Unit) {
    Scaffold(
        topBar = {
            CreditCompleteTopBar(uiState = uiState)
        },
        content = { paddingValues ->
            CreditCompleteScaffoldContent(
                uiState = uiState,
                onEvent = onEvent,
                paddingValues = paddingValues
            )
        }
    )
}

@Composable
fun CreditCompleteTopBar(uiState: CreditApplicationCompleteUiState) {
    TopAppBar(title = { Text(text = stringResource(Strings.credit_application_title)) })
}

/**
 * The congratulations, the open account with the brand's name, the credit limit and APR (with
 * the assumed pass note where it applies), then the buttons: continue checkout in a checkout
 * journey, otherwise start shopping and my account.
 */
@Composable
fun CreditCompleteScaffoldContent(
    uiState: CreditApplicationCompleteUiState,
    onEvent: (Any) -> Unit,
    paddingValues: PaddingValues
) {
    // The scaffold's inner padding is applied first, so the body clears the top bar. A further
    // 16dp margin is added inside it, and spacedBy puts 16dp between each child.
    Column(
        modifier = Modifier.padding(paddingValues).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = stringResource(StringResourceIds.congratulations),
            fontSize = ThemeColors.titleFontSize,
            fontWeight = FontWeight.Bold
        )
        Text(text = stringResource(StringResourceIds.account_is_now_open))
        Text(text = uiState.creditBrandName)
        CreditLimitAndApr(uiState.creditLimit, uiState.apr)
        // This note pairs with the asterisk that the view model appends to the limit for an
        // assumed pass.
        if (uiState.creditStatus == CreditCheckResponse.CreditCheckStatus.ASSUMED_PASS) {
            Text(text = stringResource(Strings.credit_application_credit_assumed_pass_info_message))
        }
        // Exactly one of the two button groups is shown, chosen by isCheckoutJourney.
        if (uiState.isCheckoutJourney) {
            ContinueCheckoutButton(onEvent)
        } else {
            ShoppingButtons(onEvent)
        }
    }
}

@Composable
fun CreditCheckScreen(viewModel: CreditApplicationCompleteViewModel = hiltViewModel()) {
    // The cast throws unless the composition's context is an Activity. The activity is needed both
    // for the event handler and for finishing on back.
    val context = LocalContext.current as Activity
    // Each new state value recomposes the screen and rebuilds the event handler with that value as
    // its screenState.
    val uiState by viewModel.uiState.collectAsState()
    val analytics = LocalAnalyticsService.current

    CreditCompleteContent(
        uiState = uiState,
        onEvent = CreditCompleteEventHandler(
            analyticsService = analytics,
            activity = context,
            screenState = uiState
        )
    )

    // Back finishes the whole activity instead of leaving it to the system's default back
    // handling. The lambda is remembered per context, so it is not rebuilt on every recomposition.
    BackHandler(onBack = remember(context) { { FinishActivityAction(context).invoke() } })

    // The when is exhaustive over the three statuses, so adding a status forces a branch here; a
    // fail tracks no screen.
    when (uiState.creditStatus) {
        CreditCheckResponse.CreditCheckStatus.PASS -> TrackScreen(PassStatusIcon.INSTANCE)
        CreditCheckResponse.CreditCheckStatus.ASSUMED_PASS -> TrackScreen(AssumedPassStatusIcon.INSTANCE)
        CreditCheckResponse.CreditCheckStatus.FAIL -> {}
    }
}

/**
 * Both buttons are emitted straight into the caller's Column, so they take its 16dp spacing and
 * padding.
 */
@Composable
fun ShoppingButtons(onEvent: (Any) -> Unit) {
    // Each click action is remembered per onEvent and is rebuilt only when a different onEvent
    // arrives. The same pattern applies to the other buttons.
    ShapedButton(
        title = stringResource(StringResourceIds.start_shopping),
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(onEvent) { FunctionGroup(onEvent, 4) }
    )
    TintedButton(
        title = stringResource(StringResourceIds.go_to_my_account),
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(onEvent) { FunctionGroup(onEvent, 5) }
    )
}

@Composable
fun ContinueCheckoutButton(onEvent: (Any) -> Unit) {
    // Each button passes onEvent to FunctionGroup with its own number: 3 here, and 4 and 5 in
    // ShoppingButtons.
    ShapedButton(
        title = stringResource(StringResourceIds.continue_checkout),
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(onEvent) { FunctionGroup(onEvent, 3) }
    )
}
