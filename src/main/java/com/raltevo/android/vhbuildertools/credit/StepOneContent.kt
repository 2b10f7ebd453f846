package com.raltevo.android.vhbuildertools.credit

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.android.vhbuildertools.actions.ActionsHost
import com.raltevo.android.vhbuildertools.addresssearch.ItemList as AddressResultList
import com.raltevo.android.vhbuildertools.credit.CreditApplicationStepOneUiState.AddressesUiState.DateError
import com.raltevo.android.vhbuildertools.credit4.ExitConfirmationBottomSheetDestination
import com.raltevo.android.vhbuildertools.credit4.TermsAndConditionsBottomSheetDestination
import com.raltevo.android.vhbuildertools.creditapplication.VhCustomTopBar
import com.raltevo.android.vhbuildertools.creditres.R
import com.raltevo.android.vhbuildertools.dateofbirthsupport.phoneNumberRow
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import java.time.Month
import java.time.Year
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/*
 * The pieces of credit application step one (CreditScreens.kt) that stand nowhere else in this
 * version, each as small as its call site needs.
 */

/** Top bar of step one: back goes through the step's NavigateBack event. */
@Composable
fun CreditApplicationTopBar(uiState: CreditApplicationStepOneUiState, onEvent: (UtilityBase) -> Unit) {
    VhCustomTopBar { onEvent(NavigateBack.INSTANCE) }
}

/**
 * Body of step one inside the scaffold's padding: header, date of birth, home address (and the
 * previous address when needed), the documents, apply and cancel, and the login dialog over them.
 */
@Composable
fun CreditApplicationBody(
    contentPadding: PaddingValues,
    uiState: CreditApplicationStepOneUiState,
    activity: Activity?,
    consentHost: ActionsHost?,
    onEvent: (UtilityBase) -> Unit,
    navigator: DestinationsNavigator,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
    ) {
        IntroHeader(uiState.creditAccountTitle)
        Spacer(Modifier.height(20.dp))
        val dateOfBirth = uiState.dateOfBirth
        if (dateOfBirth != null) {
            DateOfBirthField(dateOfBirth, onEvent)
        } else {
            DateOfBirthError()
        }
        HomeAddressField(uiState.addressesUiState, onEvent)
        Spacer(Modifier.height(20.dp))
        DocumentList(navigator, uiState.documents, uiState, onEvent)
        // Without a date of birth the credit check cannot run, so only cancel is offered.
        ButtonRow(
            showBack = dateOfBirth != null,
            uiState = uiState,
            onEvent = onEvent,
            onCancel = { navigator.navigate(ExitConfirmationBottomSheetDestination) },
        )
    }
    if (uiState.showLoginDialog) {
        val onLogin = remember(activity, consentHost) { LoginLauncher(activity, consentHost, 0) }
        val onCancel = remember(activity) { { activity?.finish(); Unit } }
        LoginDialog(onConfirm = onLogin, onDismiss = onCancel)
    }
}

/**
 * Home address with its change action, the move-in month and year, and, when the move was less
 * than two years ago, the previous address (searched, entered by hand or chosen).
 */
@Composable
fun AddressSelectionContent(
    uiState: CreditApplicationStepOneUiState.AddressesUiState,
    onEvent: (UtilityBase) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
    ) {
        Row {
            Box(Modifier.weight(1f)) {
                uiState.homeAddress?.let { AddressContent(it) }
            }
            TextButton(onClick = { onEvent(ManualAddressClicked) }) {
                Text(stringResource(R.string.change), color = ColorPalette.linkColor)
            }
        }
        Spacer(Modifier.height(20.dp))
        Text(
            text = stringResource(R.string.when_did_you_move_in_to_this_address),
            fontSize = ThemeColors.bodyTextSize,
        )
        Spacer(Modifier.height(12.dp))
        val dateError = when (uiState.dateError) {
            null -> null
            DateError.DATE_IN_FUTURE -> stringResource(R.string.date_error_future)
            DateError.DATE_MORE_THAN_70_YEARS_AGO -> stringResource(R.string.date_error_70_years)
        }
        MoveInDateFields(
            month = uiState.startMonth,
            year = uiState.startYear,
            onMonthChange = { onEvent(MonthSelection(it)) },
            onYearChange = { onEvent(YearSelection(it)) },
            errorText = dateError,
        )
        if (uiState.startedRecently) {
            Spacer(Modifier.height(20.dp))
            val previousAddress = uiState.previousAddress
            if (previousAddress == null) {
                Text(stringResource(R.string.less_than_two_years_desc), fontSize = ThemeColors.bodyTextSize)
                Spacer(Modifier.height(12.dp))
            }
            Text(
                text = stringResource(R.string.previous_address),
                modifier = Modifier.fillMaxWidth(),
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(12.dp))
            if (previousAddress == null) {
                OutlinedTextField(
                    value = uiState.previousAddressQuery ?: "",
                    onValueChange = { onEvent(QueryChanged(it)) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.postcode)) },
                    singleLine = true,
                )
                Spacer(Modifier.height(8.dp))
                val results = uiState.previousAddressSearchResults
                if (results != null) {
                    AddressResultList(results) { onEvent(SearchResultClicked(it)) }
                }
                Text(
                    text = stringResource(R.string.enter_address_manually),
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .clickable { onEvent(DetailsClicked) },
                    color = ColorPalette.linkColor,
                    textDecoration = TextDecoration.Underline,
                )
            } else {
                Row {
                    Box(Modifier.weight(1f)) { AddressContent(previousAddress) }
                    TextButton(onClick = { onEvent(ChangeAddressClicked) }) {
                        Text(stringResource(R.string.change), color = ColorPalette.linkColor)
                    }
                }
            }
        }
    }
}

/** Month (picked from a menu) and year (typed) the user moved in, with the date error under them. */
@Composable
private fun MoveInDateFields(
    month: Month?,
    year: Year?,
    onMonthChange: (Month) -> Unit,
    onYearChange: (Year?) -> Unit,
    errorText: String?,
) {
    Column {
        Row {
            Box(Modifier.weight(1f)) {
                var expanded by remember { mutableStateOf(false) }
                OutlinedTextField(
                    value = month?.getDisplayName(TextStyle.FULL, Locale.getDefault()) ?: "",
                    onValueChange = {},
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { expanded = true },
                    readOnly = true,
                    enabled = false,
                    label = { Text(stringResource(R.string.month)) },
                )
                DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                    Month.values().forEach { option ->
                        DropdownMenuItem(onClick = {
                            expanded = false
                            onMonthChange(option)
                        }) {
                            Text(option.getDisplayName(TextStyle.FULL, Locale.getDefault()))
                        }
                    }
                }
            }
            Spacer(Modifier.width(12.dp))
            OutlinedTextField(
                value = year?.value?.toString() ?: "",
                onValueChange = { text -> if (text.length <= 4) onYearChange(text.toIntOrNull()?.let { Year.of(it) }) },
                modifier = Modifier.weight(1f),
                label = { Text(stringResource(R.string.year)) },
                placeholder = { Text(stringResource(R.string.for_example_2010)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
            )
        }
        if (!errorText.isNullOrEmpty()) {
            Spacer(Modifier.height(8.dp))
            Text(errorText, color = ColorPalette.errorColor, fontSize = ThemeColors.errorTextSize)
        }
    }
}

/**
 * The documents as cards: title, snippet, a read-more link opening the terms sheet at the card's
 * index, and a download link for the cards that have a PDF.
 */
@Composable
fun ItemList(
    items: List<SearchResultCard>,
    onAction: (String, Direction) -> Unit,
    onDocument: (SearchResultCard) -> Unit,
) {
    items.forEachIndexed { index, item ->
        Column(Modifier.padding(horizontal = 16.dp)) {
            Text(item.title, fontWeight = FontWeight.Bold, fontSize = ThemeColors.titleTextSize)
            Spacer(Modifier.height(8.dp))
            Text(item.snippet, fontSize = ThemeColors.bodyTextSize)
            Spacer(Modifier.height(8.dp))
            Row {
                Text(
                    text = stringResource(R.string.read_more),
                    modifier = Modifier.clickable {
                        onAction(item.title, TermsAndConditionsBottomSheetDestination.createRequest(index))
                    },
                    color = ColorPalette.linkColor,
                    textDecoration = TextDecoration.Underline,
                )
                if (item.fetch != null) {
                    Spacer(Modifier.width(16.dp))
                    Text(
                        text = stringResource(R.string.download_pdf),
                        modifier = Modifier.clickable { onDocument(item) },
                        color = ColorPalette.linkColor,
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
        }
    }
}

/** A step one document as a card: its title string, snippet, html and PDF fetch. */
@Composable
fun SearchResultCard.CreditSearchResults.from(document: CreditApplicationStepOneUiState.DocumentItem): SearchResultCard =
    SearchResultCard(stringResource(document.position), document.snippet, document.html, document.action)

/** Info under the documents. */
@Composable
fun DocumentsInfoMessage() {
    Text(stringResource(R.string.credit_step_1_info_desc))
}

/** Error text and, with [showRetry], a "try again" that loads the documents again (RetryDocument). */
@Composable
fun CreditCheckErrorContent(showRetry: Boolean, onEvent: (UtilityBase) -> Unit) {
    Column {
        Text(
            text = stringResource(if (showRetry) R.string.credit_step_1_error_try_again else R.string.credit_step_1_error_try_again_desc),
            color = ColorPalette.errorColor,
            fontSize = ThemeColors.bodyTextSize,
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.try_again),
            modifier = Modifier.clickable { onEvent(RetryDocument.instance) },
            color = ColorPalette.primary,
            fontSize = ThemeColors.bodyTextSize,
            textDecoration = TextDecoration.Underline,
        )
    }
}

/** No date of birth on the account: the message and the helpline to call. */
@Composable
fun DateOfBirthErrorMessage() {
    Column {
        Text(stringResource(R.string.missing_date_of_birth), fontSize = ThemeColors.bodyTextSize)
        phoneNumberRow(stringResource(R.string.date_of_birth_helpline_number))
    }
}

@Composable
fun ConfirmDialog(
    title: String,
    text: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(text = title) },
        text = { Text(text = text) },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(text = confirmText)
            }
        },
    )
}

/** Collects [flow] while the screen is at least started, handing each value to [onEvent]. */
@Composable
fun <T> ObserveAsEvents(flow: Flow<T>, onEvent: suspend (T) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(flow, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onEvent(it) }
        }
    }
}
