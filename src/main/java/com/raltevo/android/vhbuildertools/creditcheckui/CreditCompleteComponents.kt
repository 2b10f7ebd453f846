package com.raltevo.android.vhbuildertools.creditcheckui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.button.ShapedButton
import com.raltevo.android.vhbuildertools.button.TintedButton
import com.raltevo.android.vhbuildertools.credit.ActivityFinisher
import com.raltevo.android.vhbuildertools.credit.UiEventDispatcher
import com.raltevo.android.vhbuildertools.creditapplication.FunctionGroup
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.shared.ShowStatusIcon
import com.raltevo.android.vhbuildertools.snackbar.StringResourceIds
import com.raltevo.android.vhbuildertools.creditapplication3.AssumedPassStatusIcon
import com.raltevo.android.vhbuildertools.creditapplication3.PassStatusIcon
import com.raltevo.android.vhbuildertools.utils.collectAsState
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse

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
fun CreditCheckScreen(viewModel: CreditApplicationCompleteViewModel = hiltViewModel()) {
    // The cast throws if the composition's context is not an Activity, so this screen must be
    // hosted directly by one.
    val context = LocalContext.current as Activity
    val uiState by viewModel.uiState.collectAsState()
    val analytics = LocalAnalyticsService.current

    CreditCompleteContent(
        uiState = uiState,
        onEvent = UiEventDispatcher(
            analyticsService = analytics,
            activity = context,
            screenState = uiState
        )
    )

    // Back always finishes the activity rather than popping navigation; remember keyed on context
    // keeps one callback per activity.
    BackHandler(onBack = remember(context) { ActivityFinisher(activity = context) })

    // The when is exhaustive over the three statuses, so adding a status forces a branch here; a
    // fail shows no icon.
    when (uiState.creditStatus) {
        CreditCheckResponse.CreditCheckStatus.PASS -> ShowStatusIcon(icon = PassStatusIcon)
        CreditCheckResponse.CreditCheckStatus.ASSUMED_PASS -> ShowStatusIcon(icon = AssumedPassStatusIcon)
        CreditCheckResponse.CreditCheckStatus.FAIL -> {}
    }
}

@Composable
fun ShoppingButtons(onEvent: (Any) -> Unit) {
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
    ShapedButton(
        title = stringResource(StringResourceIds.continue_checkout),
        modifier = Modifier.fillMaxWidth(),
        onClick = remember(onEvent) { FunctionGroup(onEvent, 3) }
    )
}
