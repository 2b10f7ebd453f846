/*
 * Renders a saved-address chooser in Compose and routes user actions back to AddressListViewModel.
 * AddressScreen reads the view model's state, stamps the caller's selected id into it, and hands
 * state plus bound callbacks to AddressContent. AddressContent chooses between a spinner, an error
 * card or the address list from that state. Each list row is built by AddressItem as a
 * single-option RadioGroup. Taps go back through the callbacks to the view model, with the result
 * and screen navigators passed along.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.address.ChangeAddressUiState.ErrorState
import com.raltevo.android.vhbuildertools.alerts.AlertCard
import com.raltevo.android.vhbuildertools.messages.AlertType
import com.raltevo.android.vhbuildertools.buttons.PrimaryButton
import com.raltevo.android.vhbuildertools.designsystem.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ConsentNavigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ScreenNavigator
import com.raltevo.android.vhbuildertools.radio.RadioGroup
import com.raltevo.android.vhbuildertools.radio.RadioOption
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import com.raltevo.android.vhbuildertools.theme.FontSizes
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AddressesResponse
import uk.co.ralvavio.nbrownapp.utils.Address

@Composable
fun AddressScreen(
    navigator: ConsentNavigator,
    viewModel: AddressListViewModel = hiltViewModel(),
    resultBackNavigator: Consumer,
    selectedAddressId: String?,
) {
    // Collecting here makes the screen recompose whenever the view model's state emits a new
    // value.
    val uiState by viewModel.uiState.collectAsState()
    // Runs on every recomposition and copies the current state with selectedAddressId replaced, so
    // the row marked as selected always follows this argument rather than any earlier value.
    viewModel.uiState.value = viewModel.uiState.value.copy(selectedAddressId = selectedAddressId)

    // The lambdas bind each UI event to a view model call, adding the navigator or result consumer
    // that the content layer does not receive.
    AddressContent(
        navigator = navigator,
        uiState = uiState,
        onChangeAddressClick = { address -> viewModel.onChangeAddressClick(address, resultBackNavigator) },
        onShowAllAddressesClick = { viewModel.onShowAllAddressesClick(uiState) },
        onErrorActionClick = { errorState -> viewModel.onErrorActionClicked(errorState, navigator) }
    )
}

/**
 * Stateless layout: a fixed header with the add button and title, then a body chosen from uiState,
 * with every event passed out through the callbacks.
 */
@Composable
fun AddressContent(
    navigator: ScreenNavigator,
    uiState: ChangeAddressUiState,
    onChangeAddressClick: (AddressesResponse) -> Unit,
    onShowAllAddressesClick: () -> Unit,
    onErrorActionClick: (ErrorState) -> Unit,
) {
    Column {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(16.dp)
        ) {
            PrimaryButton(
                label = stringResource(id = R.string.add_new_address),
                modifier = Modifier.fillMaxWidth(),
                onClick = { navigator.navigateToAddNewAddress() }
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.saved_address),
                fontSize = FontSizes.title,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
        }

        // Loading is checked first, so errorState and addresses are ignored while isLoading is
        // true.
        if (uiState.isLoading) {
            Spacer(modifier = Modifier.height(16.dp))
            // align comes from the enclosing Column scope and centres the spinner horizontally.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
        } else {
            // Any errorState other than RETRY or ERROR, including no error, falls through to the
            // address list.
            when (uiState.errorState) {
                ErrorState.RETRY -> {
                    AddressErrorCard(isRetry = true, tryAgain = { onErrorActionClick(ErrorState.RETRY) })
                }
                ErrorState.ERROR -> {
                    // With isRetry false the card shows only its title, so this tryAgain lambda is
                    // never offered as a button.
                    AddressErrorCard(isRetry = false, tryAgain = { onErrorActionClick(ErrorState.ERROR) })
                }
                else -> {
                    SavedAddressesSection(
                        uiState = uiState,
                        onChangeAddressClick = onChangeAddressClick,
                        onShowAllAddressesClick = onShowAllAddressesClick
                    )
                }
            }
        }
    }
}

@Composable
private fun SavedAddressesSection(
    uiState: ChangeAddressUiState,
    onChangeAddressClick: (AddressesResponse) -> Unit,
    onShowAllAddressesClick: () -> Unit,
) {
    // spacedBy puts 16dp between consecutive rows, including before the trailing show-all button.
    LazyColumn(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Rows have no explicit key, so they are identified by position. A row is marked selected
        // only when its addressId equals selectedAddressId.
        items(uiState.addresses) { address ->
            AddressItem(
                item = address,
                isSelectedAddress = address.addressId == uiState.selectedAddressId,
                changeAddressClick = onChangeAddressClick
            )
        }
        // Added after the last address, so the show-all button still appears when the address list
        // is empty.
        item {
            TextButton(onClick = onShowAllAddressesClick) {
                Text(text = stringResource(id = R.string.show_all_addresses))
            }
        }
    }
}

/**
 * Error alert shown in place of the list. Only the retry variant gets a try-again button.
 */
@Composable
private fun AddressErrorCard(
    isRetry: Boolean,
    tryAgain: () -> Unit,
) {
    Column {
        AlertCard(
            alertType = AlertType.ERROR,
            modifier = Modifier.padding(horizontal = 16.dp),
            title = { Text(text = stringResource(id = R.string.address_error_title)) },
            content = {
                if (isRetry) {
                    TextButton(onClick = tryAgain) {
                        Text(text = stringResource(id = R.string.try_again))
                    }
                }
            }
        )
        // Keeps 16dp below the card, matching the spacing around the loading spinner.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Builds one address row: a multi-line label inside a one-option radio group, with an edit icon
 * shown only on the selected row.
 */
@Composable
fun AddressItem(
    item: AddressesResponse,
    isSelectedAddress: Boolean,
    changeAddressClick: (AddressesResponse) -> Unit,
) {
    Row(modifier = Modifier
        .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically) {
        val addressDetails = item.addressDetails
        // A recipient of "Sam" becomes "Sam\n" so it sits on its own line. Null or an empty string
        // gives "", which adds no blank line.
        val recipient = item.recipient?.let { if (it.isNotEmpty()) "$it\n" else "" } ?: ""
        // Formats the address fields with "\n" as the separator. The third argument is passed as
        // the literal 1.
        val addressDisplay = Address.format(
            Address(
                flatId = addressDetails.flatId,
                houseNo = addressDetails.houseNo,
                houseName = addressDetails.houseName,
                addr1 = addressDetails.addressLine1,
                addr2 = addressDetails.addressLine2,
                addr3 = addressDetails.addressLine3,
                town = addressDetails.town,
                county = addressDetails.county,
                postcode = addressDetails.postCode,
                countryCode = addressDetails.countryIso
            ),
            "\n",
            1
        )
        // Lists address lines one to three, town, county and postcode, drops null or empty entries
        // and joins the rest with newlines. For example, a null addressLine2 and an empty county
        // leave four lines.
        val addressSummary = listOf(
            addressDetails.addressLine1,
            addressDetails.addressLine2,
            addressDetails.addressLine3,
            addressDetails.town,
            addressDetails.county,
            addressDetails.postCode
        ).filter { !it.isNullOrEmpty() }.joinToString("\n")
        // Joined in order with no extra separator, so the label is recipient, then formatted
        // address, then summary.
        val displayText = recipient + addressDisplay + addressSummary
        // The option's value is this row's AddressDetails, so the group treats the row as checked
        // only when it is handed that same details value.
        val options = listOf(
            RadioOption(text = displayText, additionalText = "", value = item.addressDetails)
        )
        // Remembered against the click handler and the item, so a new lambda is made only when
        // either changes. The AddressDetails argument is ignored and the whole item is passed on
        // instead.
        val onSelect = remember(changeAddressClick, item) { { _: AddressDetails -> changeAddressClick(item) } }

        // The selected value is item.addressDetails only for the selected row and null otherwise,
        // which leaves every other row unchecked.
        RadioGroup(
            options,
            if (isSelectedAddress) item.addressDetails else null,
            onSelect,
            false
        ) {
            // The trailing content shows the edit icon only beside the selected address.
            if (isSelectedAddress) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_24_edit_2_grey_dark),
                    contentDescription = stringResource(id = R.string.edit)
                )
            }
        }
        // Results are not used
        painterResource(id = R.drawable.icon_24_edit_2_grey_dark)
        stringResource(id = R.string.edit)
    }
}
