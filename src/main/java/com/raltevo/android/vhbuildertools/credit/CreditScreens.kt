/*
 * Composables for the first step of a credit application. CreditApplicationScreen collects the
 * view model's UI state, builds an onEvent callback that wraps each UtilityBase event in a
 * StepOneEventHandler, and passes both to ApplicationContent, which hosts the scaffold, top bar
 * and body and sends view-model messages and download results to the snackbar. Results from the
 * bottom sheets flow back into the view model: the previous address goes through setAddress, and
 * the home address is copied straight into the state. The smaller composables render parts of the
 * form, and those that take onEvent report user actions through it. ObserveActivityEffects ties a
 * login check to the lifecycle of the current owner.
 */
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
import com.raltevo.android.vhbuildertools.messages.LabeledItem as AlertBanner
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.TrackScreen
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.button.badgeButton
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import com.raltevo.android.vhbuildertools.creditapplication3.CreditApplicationStepOneScreen
import com.raltevo.android.vhbuildertools.creditapplication3.DownloadPdfCta
import com.raltevo.android.vhbuildertools.creditapplication3.ReadMoreCta
import com.raltevo.android.vhbuildertools.filedownload.ApplicationStepHeader
import com.raltevo.android.vhbuildertools.filedownload.showDownloadSnackbar
import com.raltevo.android.vhbuildertools.filedownload.TitleUriEvent
import com.raltevo.android.vhbuildertools.creditres.R
import com.raltevo.android.vhbuildertools.credit2.CreditErrorTitle
import com.raltevo.android.vhbuildertools.credit4.DateOfBirthBottomSheetDestination
import com.raltevo.android.vhbuildertools.credit4.ExitConfirmationBottomSheetDestination
import com.raltevo.android.vhbuildertools.credit4.ManualAddressDestination
import com.raltevo.android.vhbuildertools.credit4.ManualPreviousAddressBottomSheetDestination
import com.raltevo.android.vhbuildertools.creditapplication.SnackbarEventHandler
import com.raltevo.android.vhbuildertools.creditapplication2.CreditNavConstants
import com.raltevo.android.vhbuildertools.exitmodal.ObserveExitResult
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.raltevo.android.vhbuildertools.compose.currentResources
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import uk.co.ralvavio.nbrownapp.credit.feature.CreditApplicationActivity
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Step number passed to ApplicationStepHeader by IntroHeader.
 */
private const val STEP_ONE = 1

/**
 * Primary "apply" action (only while no credit check error is shown) followed by the cancel action.
 */
@Composable
fun ButtonRow(
    showBack: Boolean,
    uiState: CreditApplicationStepOneUiState,
    onEvent: (UtilityBase) -> Unit,
    onCancel: () -> Unit,
) {
    Column {
        // Apply appears only when showBack is true and performingCreditCheck is false. For
        // example, showBack = true with a check in progress leaves only the cancel button and its
        // spacers.
        if (showBack && !uiState.performingCreditCheck) {
            Spacer(Modifier.height(20.dp))

            // The click does not call the view model itself. It sends CheckCreditClicked through
            // onEvent, so the caller's event handler decides what happens.
            PrimaryButton(
                title = stringResource(R.string.apply),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = { onEvent(CheckCreditClicked) }
            )
        }

        Spacer(Modifier.height(20.dp))

        // The cancel button sits outside the condition above, so it is rendered in every state and
        // simply delegates to onCancel.
        badgeButton(
            title = stringResource(R.string.cancel_application),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            contentColor = ColorPalette.secondaryText,
            onClick = { onCancel() }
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

        // applicationName fills the placeholder of the apply_for_credit_account string resource,
        // and the subtitle is fixed text.
        ApplicationStepHeader(
            step = STEP_ONE,
            title = stringResource(R.string.apply_for_credit_account, applicationName),
            subTitle = stringResource(R.string.a_couple_questions_before_you_apply)
        )
    }
}

@Composable
fun CreditApplicationScreen(
    navigator: DestinationsNavigator,
    viewModel: CreditCheckViewModel,
    manualPreviousAddressResultRecipient: ResultRecipient<ManualPreviousAddressBottomSheetDestination, Address?>,
    dateOfBirthBottomSheetRecipient: ResultRecipient<DateOfBirthBottomSheetDestination, Boolean>,
    changeHomeAddressBottomSheetResultRecipient: ResultRecipient<ManualAddressDestination, Address?>,
    exitBottomSheetResultRecipient: ResultRecipient<ExitConfirmationBottomSheetDestination, Boolean>,
) {
    // collectAsState subscribes to the flow, so each new state value recomposes this screen with
    // the latest snapshot.
    val uiState = viewModel.uiState.collectAsState()

    // This hard cast requires the screen to be hosted in CreditApplicationActivity. Any other
    // context makes it throw ClassCastException.
    val activity = LocalContext.current as CreditApplicationActivity
    val analyticsTracker = LocalAnalyticsService.current

    // The handler works on the state as it was when this composition ran.
    val currentUiState = uiState.value
    // The lambda is rebuilt on every recomposition, and a new StepOneEventHandler is created for
    // each event, so no handler instance is kept between events.
    val onEvent: (UtilityBase) -> Unit = { event ->
        StepOneEventHandler(currentUiState, activity, analyticsTracker, navigator, viewModel).invoke(event)
    }

    // Top bar, body, snackbar messages and download results all come from the same view model. The
    // body and top bar receive the same state snapshot and callback.
    ApplicationContent(
        navigator = navigator,
        uiState = uiState.value,
        onEvent = onEvent,
        messages = viewModel.eventChannel,
        // Only TitleUriEvent is sent on the result channel (ItemUriEmitter).
        fileDownloadedMessages = @Suppress("UNCHECKED_CAST") (viewModel.resultChannel as Flow<TitleUriEvent>),
    )

    // Reports the step-one screen to the analytics service.
    TrackScreen(CreditApplicationStepOneScreen.INSTANCE)

    // Only a NavResult.Value holding a non-null address reaches setAddress. A cancelled sheet or a
    // null address leaves the state unchanged.
    manualPreviousAddressResultRecipient.onNavResult { result ->
        if (result is NavResult.Value) result.value?.let { viewModel.setAddress(it) }
    }
    // The date of birth sheet tracks its own close; its result is only consumed here.
    dateOfBirthBottomSheetRecipient.onNavResult { }
    // A non-null home address is written straight into the state flow instead of going through a
    // view-model method. copy keeps every other field, so only addressesUiState.homeAddress
    // changes.
    changeHomeAddressBottomSheetResultRecipient.onNavResult { result ->
        if (result is NavResult.Value) result.value?.let { address ->
            val model = viewModel.uiState
            model.value = model.value.copy(addressesUiState = model.value.addressesUiState.copy(homeAddress = address))
        }
    }
    // The exit sheet tracks its own choices; its result is consumed here.
    exitBottomSheetResultRecipient.ObserveExitResult()

    // System back sends NavigateBack.INSTANCE through the same onEvent path as in-app actions, so
    // both follow the handler's back logic.
    BackHandler { onEvent(NavigateBack.INSTANCE) }

    // Attaches the login check to the lifecycle of the current owner.
    ObserveActivityEffects(viewModel)
}

@Composable
fun ApplicationContent(
    navigator: DestinationsNavigator,
    uiState: CreditApplicationStepOneUiState,
    onEvent: (UtilityBase) -> Unit,
    messages: Flow<CreditNavConstants>,
    fileDownloadedMessages: Flow<TitleUriEvent>,
) {
    // rememberScaffoldState keeps one snackbar host across recompositions. Both the message
    // handler and the download snackbar use this host.
    val scaffoldState = rememberScaffoldState()
    // A bound reference to showSnackbar, so SnackbarEventHandler can show messages without holding
    // the scaffold state.
    val showSnackbar = scaffoldState.snackbarHostState::showSnackbar
    val resources = currentResources()
    // A safe cast: activity is null when the context is not an Activity, and the body receives it
    // as nullable.
    val activity = LocalContext.current as? Activity
    // This is null when the application class does not implement ActionsHost, and the body
    // receives it as nullable.
    val consentHost = LocalContext.current.applicationContext as? ActionsHost

    // Messages are shown in the snackbar while the screen is at least started.
    ObserveAsEvents(messages) { message ->
        SnackbarEventHandler(showSnackbar, resources).handle(message)
    }

    // Download result events are shown on the same scaffold snackbar host as the view-model
    // messages.
    showDownloadSnackbar(fileDownloadedMessages, scaffoldState)

    // The scaffold's content padding is passed to the body, so content is laid out clear of the
    // top bar.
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
    onEvent: (UtilityBase) -> Unit,
) {
    Column {
        // Bold heading using the theme's heading font size, padded 16dp to match the card below.
        Text(
            text = stringResource(R.string.date_of_birth),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            fontSize = ThemeColors.headingFontSize,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))

        // "Not your date of birth" opens the date of birth sheet (HelpClicked).
        Card(elevation = 1.dp) {
            DateDialog.DateOfBirthField(date) { onEvent(HelpClicked) }
        }
    }
}

/**
 * Error alert shown in place of the document list.
 */
@Composable
fun ErrorBanner(onEvent: (UtilityBase) -> Unit) {
    // Retry is switched on, so any retry action from the error content is reported through
    // onEvent.
    Column {
        AlertBanner(
            type = AlertType.ERROR,
            modifier = Modifier.padding(horizontal = 16.dp),
            heading = { CreditErrorTitle() },
            caption = { CreditCheckErrorContent(showRetry = true, onEvent = onEvent) }
        )

        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun HomeAddressField(
    uiState: CreditApplicationStepOneUiState.AddressesUiState,
    onEvent: (UtilityBase) -> Unit,
) {
    // Only the heading is padded by this column. The card at the end is emitted separately into
    // the caller's layout and does not get this padding.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .fillMaxSize()
    ) {
        Text(
            text = stringResource(R.string.home_address),
            modifier = Modifier.fillMaxWidth(),
            fontSize = ThemeColors.headingFontSize,
            fontWeight = FontWeight.Bold,
        )
    }

    // Address selection receives the addresses sub-state and reports its actions through onEvent.
    Card(elevation = 1.dp) {
        AddressSelectionContent(uiState = uiState, onEvent = onEvent)
    }
}

@Composable
fun ObserveActivityEffects(viewModel: CreditCheckViewModel) {
    // The observer is keyed on this owner. If the owner changes, the effect is disposed and
    // re-run, which moves the observer to the new lifecycle.
    val owner = LocalLifecycleOwner.current
    val activity = LocalContext.current as? Activity

    DisposableEffect(owner) {
        // Each lifecycle event creates a new StepOneLoginCheck with the view model and the
        // activity, which may be null, and forwards the owner and event to it.
        val observer = LifecycleEventObserver { _, event ->
            StepOneLoginCheck(viewModel, activity).onStateChanged(owner, event)
        }
        owner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps it from outliving the composition and acting on a
        // screen that has left.
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/**
 * Dialog that asks the user to log in.
 */
@Composable
fun LoginDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // The dialog's title, body and confirm label come from the login string resources. Confirm and
    // dismiss are passed straight through to the caller.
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
    // Date of birth heading in the primary colour, followed by an error alert whose caption is
    // DateOfBirthErrorMessage.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.date_of_birth),
            color = ColorPalette.primary,
            fontSize = ThemeColors.headingFontSize,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))
        AlertBanner(
            type = AlertType.ERROR,
            caption = { DateOfBirthErrorMessage() }
        )
    }
}

@Composable
fun DocumentList(
    navigator: DestinationsNavigator,
    documents: List<CreditApplicationStepOneUiState.DocumentItem>,
    uiState: CreditApplicationStepOneUiState,
    onEvent: (UtilityBase) -> Unit
) {
    val analyticsTracker = LocalAnalyticsService.current

    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        modifier = Modifier.fillMaxWidth()
    ) {
        val items = documents.map { document ->
            SearchResultCard.from(document)
        }

        // When the documents failed to load, the error banner takes the place of the document
        // list and the info banner. The mapped items are not shown in that branch.
        if (uiState.errorState) {
            Spacer(Modifier.padding(8.dp))
            ErrorBanner(onEvent)
        } else {
            // Both callbacks send analytics first and act second. A read-more action tracks
            // ReadMoreCta with its label and then navigates to its destination. A document tap
            // tracks DownloadPdfCta with the title and then sends DocumentClicked through onEvent.
            ItemList(
                items = items,
                onAction = { label, destination ->
                    analyticsTracker.track(ReadMoreCta(label))
                    navigator.navigate(destination)
                },
                onDocument = { document ->
                    analyticsTracker.track(DownloadPdfCta(document.title))
                    onEvent(DocumentClicked(document))
                },
            )
            Spacer(Modifier.height(16.dp))

            // The info banner appears only in the success branch, 16dp below the list.
            AlertBanner(
                type = AlertType.INFO,
                modifier = Modifier.padding(horizontal = 16.dp),
                caption = { DocumentsInfoMessage() }
            )
        }
    }
}
