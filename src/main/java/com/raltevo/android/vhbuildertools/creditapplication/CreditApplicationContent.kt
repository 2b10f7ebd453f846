/*
 * Shows the step-three credit application screen and the small composables it is built from.
 * ExitBottomSheetHost reads the view model's state and turns it into an event dispatcher. It
 * passes both to CreditApplicationScreen, which builds a Scaffold with a close bar, a snackbar
 * host and the account setup content. The top-bar close and the system back press send the same
 * AgreementCloseClicked event. Snackbars come from two flows, both shown through one scaffold
 * state. Each time the lifecycle owner resumes, the view model's initialisation runs again.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import com.raltevo.android.vhbuildertools.compose.currentResources
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavConstants
import com.raltevo.android.vhbuildertools.creditapplication3.CreditApplicationStepThreeScreen
import com.raltevo.android.vhbuildertools.filedownload.TitleUriEvent
import com.raltevo.android.vhbuildertools.credit.AgreementEventHandler
import com.raltevo.android.vhbuildertools.creditagreement.AgreementCloseClicked
import com.raltevo.android.vhbuildertools.credit4.ExitConfirmationBottomSheetDestination
import com.raltevo.android.vhbuildertools.creditui.R
import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import com.raltevo.android.vhbuildertools.exitmodal.ObserveExitResult
import com.raltevo.android.vhbuildertools.filedownload.CreditLimitCard
import com.raltevo.android.vhbuildertools.filedownload.showDownloadSnackbar
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.raltevo.android.vhbuildertools.theme.DividerColor
import com.ramcosta.composedestinations.result.ResultRecipient
import kotlinx.coroutines.flow.Flow
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

/**
 * Displays whatever uiState holds and reports user actions only through onEvent, so every decision
 * stays with the caller's dispatcher.
 */
@Composable
fun CreditApplicationScreen(
    uiState: CreditApplicationStepThreeUiState,
    onEvent: (Any) -> Unit,
    messages: Flow<CreditNavConstants?>,
    fileDownloadedMessages: Flow<TitleUriEvent>,
) {
    // The Scaffold and showDownloadSnackbar share this one state, so download snackbars and
    // message snackbars appear in the same host.
    val scaffoldState = rememberScaffoldState()
    val snackbarHostState = scaffoldState.snackbarHostState

    // A bound reference, so the handler can show snackbars without holding the whole scaffold
    // state.
    val showSnackbar = snackbarHostState::showSnackbar
    val resources = currentResources()
    // A safe cast gives null when the context is not an Activity, and AccountSetupContent then
    // receives null.
    val activity = LocalContext.current as? Activity
    // Null when the application object does not implement ActionsHost.
    val application = LocalContext.current.applicationContext as? ActionsHost
    // Null messages from the flow are skipped, so they never reach the handler.
    val onMessage: suspend (CreditNavConstants?) -> Unit = { message ->
        if (message != null) {
            // A network message stays until dismissed; a string message shows without an action.
            SnackbarEventHandler(showSnackbar, resources).handle(message)
        }
    }

    // Shows the messages as snackbars while the screen is at least started
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so recomposition does not restart collection; repeatOnLifecycle cancels the
    // collector below STARTED and starts it again on return.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            messages.collect { onMessage(it) }
        }
    }

    // Download events go to the same scaffold state as the messages above.
    showDownloadSnackbar(fileDownloadedMessages, scaffoldState)

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            if (uiState.documentsUiState !is CreditApplicationStepThreeUiState.LoadingUiState) {
                // The close bar is left out while the documents are still loading, so the close
                // event cannot be sent from the top bar in that state.
                VhCustomTopBar {
                    onEvent(AgreementCloseClicked)
                }
            }
        },
        snackbarHost = { snackbarHostState ->
            SnackbarHost(snackbarHostState)
        },
        content = { padding ->
            AccountSetupContent(
                uiState = uiState,
                activity = activity,
                application = application,
                onEvent = onEvent,
                padding = padding
            )
        }
    )
}

/**
 * Connects the view model to the screen and also registers screen tracking, back handling, the
 * exit-sheet result and resume observation.
 */
@Composable
fun ExitBottomSheetHost(
    navigator: DestinationsNavigator,
    creditApplicationViewModel: AgreementViewModel = hiltViewModel(),
    exitBottomSheetResultRecipient: ResultRecipient<ExitConfirmationBottomSheetDestination, Boolean>,
) {
    // Each state change recomposes this host, and the dispatcher below is rebuilt with the latest
    // uiState.
    val uiState by creditApplicationViewModel.uiState.collectAsState()

    // The host must be a CreditApplicationActivity, because with a plain cast any other context
    // throws ClassCastException.
    val activity = LocalContext.current as CreditApplicationActivity
    val analyticsService = LocalAnalyticsService.current
    // Rebuilt on each recomposition, so it always holds the current uiState rather than the state
    // from the first composition.
    val eventDispatcher =
        AgreementEventHandler(uiState, navigator, creditApplicationViewModel, analyticsService, activity)

    CreditApplicationScreen(
        uiState = uiState,
        onEvent = eventDispatcher,
        messages = creditApplicationViewModel.events,
        fileDownloadedMessages = creditApplicationViewModel.effects,
    )

    TrackScreen(CreditApplicationStepThreeScreen.INSTANCE)

    // The back press goes through the same dispatcher and event as the top-bar close, so both
    // exits follow one path.
    BackHandler {
        eventDispatcher(AgreementCloseClicked)
    }

    exitBottomSheetResultRecipient.ObserveExitResult()
    // Calls startInit on every resume, including the first one.
    creditApplicationViewModel.ObserveOwnerEvents()
}

/**
 * The opt-in is needed because the Surface overload that takes onClick is experimental in Compose
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TitleWithDownloadButton(title: String, onDownloadDocumentClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(
                top = 8.dp,
                bottom = 12.dp
            ),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 28.sp
        )
        Surface(
            onClick = onDownloadDocumentClick,
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.ic_download),
                    contentDescription = stringResource(id = R.string.download_statement),
                    modifier = Modifier.padding(end = 8.dp)
                )
                Text(text = stringResource(id = R.string.download_statement))
            }
        )
    }
    // The Divider sits outside the Column, so the caller's layout places it after the column.
    Divider(
        color = DividerColor,
        thickness = 1.dp
    )
}

/**
 * Only ASSUMED_PASS picks the temporary-limit wording; every other status gets the "will be"
 * wording. The APR line is the same for both. For example, ASSUMED_PASS with creditLimit "500"
 * formats your_temp_credit_limit with "500".
 */
@Composable
fun CreditLimitText(
    status: CreditCheckResponse.CreditCheckStatus,
    creditLimit: String,
    apr: String
) {
    CreditLimitCard(
        if (status == CreditCheckResponse.CreditCheckStatus.ASSUMED_PASS) {
            stringResource(
                id = R.string.your_temp_credit_limit,
                creditLimit
            )
        } else {
            stringResource(
                id = R.string.your_credit_limit_will_be,
                creditLimit
            )
        },
        stringResource(
            id = R.string.your_APR_will_be,
            apr
        )
    )
}

// Restarts the view model's initialisation whenever the owner resumes
@Composable
fun AgreementViewModel.ObserveOwnerEvents() {
    // Reads the lifecycle-compose LocalLifecycleOwner, not the ui.platform one the screen uses.
    val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    val activity = LocalContext.current as? Activity
    // Keyed on the owner, so a new owner disposes the old observer before the new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // A newly added observer is sent catch-up events up to the current state, so on an
                // owner that is already resumed this runs right after the first composition.
                startInit(activity)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops it from outliving the composition and calling
        // startInit later.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Has only a confirm button, so a tap outside or a back press calls onDismiss and the confirm
 * button calls onConfirm.
 */
@Composable
fun LoginDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = stringResource(R.string.login_dialog_title)) },
        text = { Text(text = stringResource(R.string.login_dialog_content)) },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = stringResource(R.string.login_dialog_confirm_btn))
            }
        },
    )
}
