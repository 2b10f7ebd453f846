/*
 * Renders the manual address form and connects it to ManualAddressViewModel. ManualAddressRoute
 * supplies the result navigator. ManualAddressScreen collects the view model's state and passes it
 * to ManualAddressContent, which draws an optional summary banner, one field per address part and
 * a submit button. Field edits go straight to the view model, tagged with an AddressField. The
 * submit click sets userHasSubmitted on the shared state, which turns on the error flags, and only
 * a valid state sends the address back.
 */
package com.raltevo.android.vhbuildertools.manualaddress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.analytics3.LocalAnalyticsService
import com.raltevo.android.vhbuildertools.button.PrimaryButton
import com.raltevo.android.vhbuildertools.creditapplication2.R
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.messages.LabeledItem
import com.raltevo.android.vhbuildertools.textfield.FloatTextFieldCore
import com.raltevo.android.vhbuildertools.textfield.TextFieldCore
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Every value and error shown comes from uiState, and every edit leaves through the two callbacks,
 * so this form keeps no state of its own.
 */
@Composable
internal fun ManualAddressContent(
    uiState: ManualAddressUiState,
    onManualAddressFieldChange: (AddressField?, String) -> Unit,
    onUseThisAddressClick: () -> Unit,
) {
    // Read here at composition because the banner's caption takes the service as an argument.
    val analyticsService: AnalyticsService = LocalAnalyticsService.current
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 32.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // The summary banner appears only when errorCount is at least two; with a lower count only
        // the inline field messages show.
        if (uiState.errors.errorCount >= 2) {
            LabeledItem(
                type = AlertType.ERROR,
                heading = { ManualAddressFields.problemWithAddressField.invoke(currentComposer, 0) },
                caption = { ManualAddressErrorMessages(uiState, analyticsService).invoke(currentComposer, 0) }
            )
        }
        with(uiState.address) {
            // The field works with Int values, so every edit is sent back to the callback as text
            // through toString.
            TextFieldCore(
                // A house number that does not parse shows as empty
                value = houseNumber?.let {
                    // The parse affects only what is displayed; the stored string is unchanged, so
                    // "12A" still counts as filled in for the house-or-flat check.
                    try {
                        it.toInt()
                    } catch (e: NumberFormatException) {
                        null
                    }
                },
                onValueChange = {
                    onManualAddressFieldChange(
                        AddressField.HOUSE_NUMBER,
                        it.toString()
                    )
                },
                width = 96.dp,
                label = ManualAddressFields.houseNumberField,
                supportingText =
                if (uiState.errors.houseAndFlatError) "" else null,
                isRequired = true
            )
            // House number, house name and flat number share one error flag; the message text sits
            // only under the flat field, while the other two get an empty string rather than null.
            FloatTextFieldCore(
                value = houseName,
                onValueChange = {
                    onManualAddressFieldChange(
                        AddressField.HOUSE_NAME,
                        it
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                label = ManualAddressFields.houseNameField,
                supportingText =
                if (uiState.errors.houseAndFlatError) "" else null,
                isRequired = true
            )
            FloatTextFieldCore(
                value = flatNumber,
                onValueChange = {
                    onManualAddressFieldChange(
                        AddressField.FLAT_NUMBER,
                        it
                    )
                },
                width = 96.dp,
                label = ManualAddressFields.flatNumberField,
                supportingText =
                if (uiState.errors.houseAndFlatError) stringResource(R.string.address_error_house_or_flat) else null,
                isRequired = true
            )
            // addressLine1 is the street, and its error flag is set only when it is empty after
            // submission.
            FloatTextFieldCore(
                value = addressLine1,
                onValueChange = {
                    onManualAddressFieldChange(
                        AddressField.ADDRESS_LINE_1,
                        it
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                label = ManualAddressFields.streetField,
                supportingText =
                if (uiState.errors.streetError) stringResource(R.string.address_error_street) else null,
                isRequired = true
            )
            FloatTextFieldCore(
                value = addressLine2,
                onValueChange = {
                    onManualAddressFieldChange(
                        AddressField.ADDRESS_LINE_2,
                        it
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                label = ManualAddressFields.addressLine2Field,
                isRequired = true
            )
            // Like the street, town is flagged only when empty and only after a submit.
            FloatTextFieldCore(
                value = town,
                onValueChange = { onManualAddressFieldChange(AddressField.TOWN, it) },
                modifier = Modifier.fillMaxWidth(),
                label = ManualAddressFields.townOrCityField,
                supportingText =
                if (uiState.errors.townOrCityError) stringResource(R.string.address_error_town_or_city) else null,
                isRequired = true
            )
            // Postcode is checked only for emptiness; as the last field it uses the Done IME
            // action.
            FloatTextFieldCore(
                value = postcode,
                onValueChange = {
                    onManualAddressFieldChange(
                        AddressField.POSTCODE,
                        it
                    )
                },
                width = 96.dp,
                label = ManualAddressFields.postcodeField,
                supportingText =
                if (uiState.errors.postCodeError) stringResource(R.string.manual_address_error_postcode) else null,
                imeAction = androidx.compose.ui.text.input.ImeAction.Done,
                isRequired = true
            )
        }
        // Validation runs in the click handler passed in, not here.
        PrimaryButton(
            title = stringResource(R.string.use_this_address),
            modifier = Modifier.fillMaxWidth(),
            onClick = onUseThisAddressClick,
        )
        // The Column has no bottom padding, so this keeps space below the button at the end of the
        // scroll.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Navigation entry point: the address that ManualAddressScreen returns is handed to
 * resultBackNavigator.navigateBack, which leaves this screen with that address as the result.
 */
@Composable
fun ManualAddressRoute(
    viewModel: ManualAddressViewModel = hiltViewModel(),
    resultBackNavigator: com.ramcosta.composedestinations.result.ResultBackNavigator<Address>
) = ManualAddressScreen(
    viewModel = viewModel,
    onUseThisAddressClick = { resultBackNavigator.navigateBack(it) }
)

/**
 * Writes through state.value, so the view model's state must be writable from here. Because
 * isValid is computed when the copy is built, the check right after the write sees the new flag.
 * For example, a first click with an empty town sets townOrCityError, isValid stays false and
 * nothing is returned.
 */
@Composable
internal fun ManualAddressScreen(
    viewModel: ManualAddressViewModel = hiltViewModel(),
    onUseThisAddressClick: (Address) -> Unit
) {
    // State is collected here so each emission from the view model recomposes the form; the
    // address is read from the view model at click time, not captured at composition. A click
    // records the submission, which shows the errors, and returns the address only when valid.
    ManualAddressContent(
        uiState = viewModel.state.collectAsState().value,
        onManualAddressFieldChange = viewModel::onManualAddressFieldChange,
        onUseThisAddressClick = {
            viewModel.state.value = viewModel.state.value.copy(userHasSubmitted = true)
            if (viewModel.state.value.isValid) onUseThisAddressClick(viewModel.getAddress())
        }
    )
}
