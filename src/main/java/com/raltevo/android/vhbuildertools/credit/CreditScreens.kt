package com.raltevo.android.vhbuildertools.credit

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.raltevo.android.vhbuildertools.alerts.AlertBanner
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService as LocalAnalyticsTracker
import com.raltevo.android.vhbuildertools.analytics.TrackScreenView
import com.raltevo.android.vhbuildertools.buttons.PrimaryButton
import com.raltevo.android.vhbuildertools.buttons.SecondaryButton
import com.raltevo.android.vhbuildertools.consent.ConsentHost
import com.raltevo.android.vhbuildertools.creditanalytics.CreditScreenNames
import com.raltevo.android.vhbuildertools.filedownload.ApplicationStepHeader
import com.raltevo.android.vhbuildertools.filedownload.DownloadSnackbar
import com.raltevo.android.vhbuildertools.creditres.R
import com.raltevo.android.vhbuildertools.dialogs.ConfirmDialog
import com.raltevo.android.vhbuildertools.exitsheet.ExitBottomSheetResultHandler
import com.raltevo.android.vhbuildertools.messages.MessageQueue
import com.raltevo.android.vhbuildertools.navigation.AppNavigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ScreenNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.raltevo.android.vhbuildertools.theme.AppColors
import com.raltevo.android.vhbuildertools.theme.AppTextSizes
import com.raltevo.android.vhbuildertools.uiutils.ObserveAsEvents
import com.raltevo.android.vhbuildertools.uiutils.currentResources
import java.time.LocalDate
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity

private const val STEP_ONE = 1

/**
 * Primary "apply" action (only while no credit check error is shown) followed by the cancel action.
 */
@Composable
fun ButtonRow(
    showBack: Boolean,
    uiState: CreditApplicationStepOneUiState,
    onEvent: (CreditApplicationEvent) -> Unit,
) {
    Column {
        // Apply appears only when showBack is true and no credit check is in progress. Cancel is
        // always shown, so the user can always leave the application.
        if (showBack && !uiState.performingCreditCheck) {
            Spacer(Modifier.height(20.dp))

            PrimaryButton(
                text = stringResource(R.string.apply),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = { onEvent(CreditApplicationEvent.Apply) }
            )
        }

        Spacer(Modifier.height(20.dp))

        SecondaryButton(
            text = stringResource(R.string.cancel_application),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            textColor = AppColors.Secondary,
            onClick = { onEvent(CreditApplicationEvent.CancelApplication) }
        )

        Spacer(Modifier.height(20.dp))
    }
}

/**
 * Header of the first application step.
 */
@Composable
fun IntroHeader(applicationName: String) {
    Column(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
    ) {
        Spacer(Modifier.height(32.dp))

        // This screen is always the first step of the application flow.
        ApplicationStepHeader(
            step = STEP_ONE,
            title = stringResource(R.string.apply_for_credit_account, applicationName),
            subtitle = stringResource(R.string.a_couple_questions_before_you_apply)
        )
    }
}

@Composable
fun CreditApplicationScreen(
    navigator: AppNavigator,
    viewModel: CreditCheckViewModel,
    manualPreviousAddressResultRecipient: ResultRecipient,
    dateOfBirthBottomSheetRecipient: ResultRecipient,
    changeHomeAddressBottomSheetResultRecipient: ResultRecipient,
    exitBottomSheetResultRecipient: ResultRecipient,
) {
    val uiState = viewModel.uiState.collectAsState()

    // This cast is unchecked, so the screen throws if it is hosted by any activity other than
    // CreditApplicationActivity. ApplicationContent and ObserveActivityEffects use a nullable cast
    // instead.
    val activity = LocalContext.current as CreditApplicationActivity
    val analyticsTracker = LocalAnalyticsTracker.current

    // The handler works on the state as it was when this composition ran.
    val currentUiState = uiState.value
    // A new lambda is built on every recomposition and captures currentUiState, so an event is
    // handled against the state from the latest composition, not against whatever the state flow
    // holds when the event fires.
    val onEvent: (CreditApplicationEvent) -> Unit = { event ->
        handleCreditApplicationEvent(event, currentUiState, activity, analyticsTracker, navigator, viewModel)
    }

    ApplicationContent(
        navigator = navigator,
        uiState = uiState.value,
        onEvent = onEvent,
        messages = viewModel.messages,
        fileDownloadedMessages = viewModel.fileDownloadedMessages,
    )

    TrackScreenView(CreditScreenNames.StepOne)

    // Result callbacks are registered on every composition of this screen, so results from the
    // sheets and the manual address screen reach the view model or tracker while the screen is
    // composed.
    manualPreviousAddressResultRecipient.onNavResult { result ->
        viewModel.onManualPreviousAddressResult(result)
    }
    dateOfBirthBottomSheetRecipient.onNavResult { result ->
        analyticsTracker.onDateOfBirthSheetResult(result)
    }
    // The exit sheet result is also consumed by ExitBottomSheetResultHandler below. Both the
    // analytics call and that handler react to the same recipient.
    exitBottomSheetResultRecipient.onNavResult { result ->
        analyticsTracker.onExitSheetResult(result)
    }
    changeHomeAddressBottomSheetResultRecipient.onNavResult { result ->
        viewModel.onChangeHomeAddressResult(result)
    }
    ExitBottomSheetResultHandler(exitBottomSheetResultRecipient)

    // Back is routed through the same event handler as the buttons instead of popping directly, so
    // the view model state decides what back does.
    BackHandler { onEvent(CreditApplicationEvent.Back) }

    ObserveActivityEffects(viewModel)
}

@Composable
fun ApplicationContent(
    navigator: ScreenNavigator,
    uiState: CreditApplicationStepOneUiState,
    onEvent: (CreditApplicationEvent) -> Unit,
    messages: MessageQueue,
    fileDownloadedMessages: MessageQueue,
) {
    val scaffoldState = rememberScaffoldState()
    // Material's showSnackbar suspends until the snackbar is dismissed or its action is taken, so
    // queued messages are shown one after another.
    val showSnackbar: suspend (String) -> SnackbarResult = scaffoldState.snackbarHostState::showSnackbar
    val resources = currentResources()
    // This is null when the context is not an Activity, for example in previews.
    val activity = LocalContext.current as? Activity
    // This is null when the application class does not implement ConsentHost, and the body
    // receives it as nullable.
    val consentHost = LocalContext.current.applicationContext as? ConsentHost

    // Messages are shown in the snackbar while the screen is at least started.
    ObserveAsEvents(messages) { message ->
        showSnackbar(message.asString(resources))
    }

    DownloadSnackbar(fileDownloadedMessages, scaffoldState)

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState,
        topBar = {
            CreditApplicationTopBar(uiState = uiState, onEvent = onEvent)
        },
        snackbarHost = { hostState -> SnackbarHost(hostState) },
    ) { contentPadding ->
        CreditApplicationBody(
            contentPadding = contentPadding,
            uiState = uiState,
            activity = activity,
            consentHost = consentHost,
            onEvent = onEvent,
            navigator = navigator,
        )
    }
}

@Composable
fun DateOfBirthField(
    date: LocalDate,
    onEvent: (CreditApplicationEvent) -> Unit,
) {
    Column {
        Text(
            text = stringResource(R.string.date_of_birth),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            fontSize = AppTextSizes.Heading,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))

        // Date selections are forwarded as events directly, without being wrapped here.
        Card(elevation = 1.dp) {
            DateSelectionContent(
                date = date,
                onDateSelected = onEvent
            )
        }
    }
}

/**
 * Error alert shown in place of the document list.
 */
@Composable
fun ErrorBanner(onEvent: (CreditApplicationEvent) -> Unit) {
    Column {
        // Retry is always offered here, so the user can start the credit check again from the
        // banner.
        AlertBanner(
            type = AlertType.ERROR,
            modifier = Modifier.padding(horizontal = 16.dp),
            title = { CreditCheckErrorTitle() },
            content = { CreditCheckErrorContent(showRetry = true, onEvent = onEvent) }
        )

        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun HomeAddressField(
    uiState: CreditApplicationStepOneUiState.AddressesUiState,
    onEvent: (CreditApplicationEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .fillMaxSize()
    ) {
        Text(
            text = stringResource(R.string.home_address),
            modifier = Modifier.fillMaxWidth(),
            fontSize = AppTextSizes.Heading,
            fontWeight = FontWeight.Bold,
        )
    }

    // The card sits outside the padded column, so only the heading gets the 16dp/20dp padding and
    // the card spans the full width.
    Card(elevation = 1.dp) {
        AddressSelectionContent(uiState = uiState, onEvent = onEvent)
    }
}

@Composable
fun ObserveActivityEffects(viewModel: CreditCheckViewModel) {
    val owner = LocalLifecycleOwner.current
    val activity = LocalContext.current as? Activity

    // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a fresh
    // one. This avoids duplicate callbacks. The activity captured here is the one from the
    // composition that started the effect.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            viewModel.onLifecycleEvent(event, activity)
        }
        owner.lifecycle.addObserver(observer)
        // Without this removal the observer would outlive the screen and keep forwarding lifecycle
        // events to the view model.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Dialog that asks the user to log in.
 */
@Composable
fun LoginDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ConfirmDialog(
        title = stringResource(R.string.login_dialog_title),
        text = stringResource(R.string.login_dialog_content),
        confirmText = stringResource(R.string.login_dialog_confirm_btn),
        onConfirm = onConfirm,
        onDismiss = onDismiss
    )
}

@Composable
fun DateOfBirthError() {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.date_of_birth),
            color = AppColors.Primary,
            fontSize = AppTextSizes.Heading,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))
        AlertBanner(
            type = AlertType.ERROR,
            content = { DateOfBirthErrorMessage() }
        )
    }
}

@Composable
fun DocumentList(
    navigator: ScreenNavigator,
    documents: List<CreditApplicationStepOneUiState.DocumentItem>,
    uiState: CreditApplicationStepOneUiState,
    onEvent: (CreditApplicationEvent) -> Unit
) {
    val analyticsTracker = LocalAnalyticsTracker.current

    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        // Each document becomes a SearchResultCard, keeping the list order.
        val items = documents.map { document ->
            SearchResultCard.from(document)
        }

        // While a credit check is in progress, the error banner takes the place of the document
        // list and the info banner. The mapped items are not shown in that branch.
        if (uiState.performingCreditCheck) {
            // Padding on an empty Spacer gives it a 16dp square footprint (8dp on each side), on
            // top of the column's 20dp spacing.
            Spacer(Modifier.padding(8.dp))
            ErrorBanner(onEvent)
        } else {
            ItemList(
                items = items,
                onCreditAction = { label, url -> analyticsTracker.trackLinkClick(label, url) },
                onAction = { label, destination ->
                    analyticsTracker.trackLinkClick(label, destination)
                    navigator.navigate(destination)
                },
                onDocument = { document ->
                    analyticsTracker.trackDocumentClick(document)
                    onEvent(CreditApplicationEvent.DocumentSelected(document))
                },
            )
            Spacer(Modifier.height(16.dp))

            AlertBanner(
                type = AlertType.INFO,
                modifier = Modifier.padding(horizontal = 16.dp),
                content = { DocumentsInfoMessage() }
            )
        }
    }
}
