/*
 * Shows the address search screen, with a full name field and an address query field, and shows
 * search results whenever results or an error exist. AddressSearchScreen reads selectedAddress and
 * uiState from the view model. It passes the view model's setters and selectSearchResult down as
 * callbacks, so AddressSearchContent only renders state and reports input. When the view model
 * sets selectedAddress, the screen returns it to the previous destination through
 * resultBackNavigator as an IdAddress.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import androidx.compose.ui.text.input.ImeAction
import com.raltevo.android.vhbuildertools.textfield.FloatTextFieldCore
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import uk.co.ralvavio.nbrownapp.credit.feature.step1.changeaddress.IdAddress

@Composable
fun AddressSearchScreen(
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    viewModel: AddressSearchViewModel = hiltViewModel(),
    resultBackNavigator: com.ramcosta.composedestinations.result.ResultBackNavigator<IdAddress>,
) {
    val selectedAddress by viewModel.selectedAddress.collectAsState()
    // Runs once each time selectedAddress changes to a non-null value, so the result is sent
    // back once per selection. A searched address has no id, hence addressId is null.
    LaunchedEffect(selectedAddress) {
        selectedAddress?.let {
            resultBackNavigator.navigateBack(
                IdAddress(
                    id = null,
                    address = it as uk.co.ralvavio.nbrownapp.utils.Address,
                )
            )
        }
    }
    // Read separately from selectedAddress, so the navigation effect is keyed only to the
    // selection.
    val uiState by viewModel.uiState.collectAsState()

    // Method references pass user input straight to the view model, which then updates uiState and
    // recomposes this content.
    AddressSearchContent(
        navigator = navigator,
        uiState = uiState,
        onFullNameChange = viewModel::setFullName,
        onAddressQueryChange = viewModel::setAddressQuery,
        onSearchResultSelected = viewModel::selectSearchResult,
    )
}

/**
 * Stateless: everything it shows comes from uiState, and every edit leaves through the callbacks.
 * This lets it be driven without a view model.
 */
@Composable
fun AddressSearchContent(
    navigator: com.ramcosta.composedestinations.navigation.DestinationsNavigator,
    uiState: AddAddressUiState,
    onFullNameChange: (String) -> Unit,
    onAddressQueryChange: (String) -> Unit,
    onSearchResultSelected: (CreditResult) -> Unit,
) {
    // The system bar insets are applied first, so the fixed padding is added inside the area clear
    // of the bars.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .padding(
                start = 16.dp,
                top = 32.dp,
                end = 16.dp,
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shows uiState.fullName, and edits go out through onFullNameChange. The shown text
        // changes only when that change reaches uiState.
        FloatTextFieldCore(
            value = uiState.fullName,
            onValueChange = onFullNameChange,
            modifier = Modifier.fillMaxWidth(),
            title = AddressScreenComposables.fullNameLambda,
            label = AddressScreenComposables.enterFullNameLambda,
        )
        Spacer(modifier = Modifier.height(20.dp))

        // ImeAction.Done sets the keyboard action for this field, the last input on the screen.
        FloatTextFieldCore(
            value = uiState.addressQuery,
            onValueChange = onAddressQueryChange,
            modifier = Modifier.fillMaxWidth(),
            title = AddressScreenComposables.newAddressLambda,
            label = AddressScreenComposables.startTypingLambda,
            imeAction = ImeAction.Done,
        )
        // The section appears when either value is set. With an error but null results,
        // SearchResults gets an empty list together with the error.
        if (uiState.addressSearchResults != null || uiState.addressSearchError != null) {
            Spacer(modifier = Modifier.height(8.dp))
            SearchResults(
                creditSearchResults = uiState.addressSearchResults ?: emptyList(),
                addressSearchError = uiState.addressSearchError,
                onSearchResultSelected = onSearchResultSelected,
                startTypingManually = RetryLambda(navigator)
            )
        }

    }

}
