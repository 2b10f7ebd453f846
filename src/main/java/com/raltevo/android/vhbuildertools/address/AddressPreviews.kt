/*
 * Holds composable lambdas that each render one fixed address-selection screen state, with no live
 * data behind them. Every address lambda draws a Box filled with ColorPalette.background in a
 * RectangleShape, then calls AddressContent inside it. AddressContent gets the shared
 * ContentModifier, a ChangeAddressUiState built inline and empty callbacks. The states differ only
 * in how many addresses they hold, the shouldShowAllAddresses flag and the errorState. Nothing is
 * stored between calls, so each state is rebuilt whenever its lambda recomposes, and each lambda
 * can only run inside a composition.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.navigator.ContentModifier
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.AccountAddress
import uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses.CustomerAddress

// Shared composable contents: the credit error title and the address list in its sample states.
object AddressPreviews {

    /**
     * stringResource resolves the title through the current composition's resources, so this
     * lambda has no text outside a composition.
     */
    val previewContent: @Composable () -> Unit = {
        Text(text = stringResource(Strings.credit_error_title))
    }

    /**
     * Two entries, with the highlighted account address first and the placeholder second, shown
     * with shouldShowAllAddresses set to true.
     */
    val addressListTwoPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    ColorPalette.background,
                    RectangleShape
                )
        ) {
            // The background is applied to the Box, while AddressContent gets its own
            // ContentModifier. Changing one does not affect the other.
            AddressContent(
                modifier = ContentModifier,
                state = ChangeAddressUiState(
                    addresses = listOf(
                        AccountAddress(AddressDetails.createSample(highlight = true)),
                        CustomerAddress.placeholderAddress()
                    ),
                    shouldShowAllAddresses = true
                ),
                onAddressSelected = {},
                onRetry = {},
                onAddressEdit = {}
            )
        }
    }

    /**
     * Seven entries is the largest list here. This is the only state that passes
     * shouldShowAllAddresses as false, so it is the one to compare against the six-entry state
     * below.
     */
    val addressListSevenPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    ColorPalette.background,
                    RectangleShape
                )
        ) {
            // The five trailing entries come from separate sampleAddress calls. Whether they are
            // equal values depends on that factory.
            AddressContent(
                modifier = ContentModifier,
                state = ChangeAddressUiState(
                    addresses = listOf(
                        AccountAddress(AddressDetails.createSample(highlight = true)),
                        CustomerAddress.placeholderAddress(),
                        CustomerAddress.sampleAddress(),
                        CustomerAddress.sampleAddress(),
                        CustomerAddress.sampleAddress(),
                        CustomerAddress.sampleAddress(),
                        CustomerAddress.sampleAddress()
                    ),
                    shouldShowAllAddresses = false
                ),
                onAddressSelected = {},
                onRetry = {},
                onAddressEdit = {}
            )
        }
    }

    /**
     * Six entries with the flag set to true: the same leading pair as the other lists, plus four
     * sample addresses.
     */
    val addressListSixPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    ColorPalette.background,
                    RectangleShape
                )
        ) {
            // Every callback is an empty lambda, so selecting, editing or retrying an address does
            // nothing here.
            AddressContent(
                modifier = ContentModifier,
                state = ChangeAddressUiState(
                    addresses = listOf(
                        AccountAddress(AddressDetails.createSample(highlight = true)),
                        CustomerAddress.placeholderAddress(),
                        CustomerAddress.sampleAddress(),
                        CustomerAddress.sampleAddress(),
                        CustomerAddress.sampleAddress(),
                        CustomerAddress.sampleAddress()
                    ),
                    shouldShowAllAddresses = true
                ),
                onAddressSelected = {},
                onRetry = {},
                onAddressEdit = {}
            )
        }
    }

    /**
     * No errorState is passed, so ChangeAddressUiState supplies its default for an empty list.
     */
    val emptyAddressListPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    ColorPalette.background,
                    RectangleShape
                )
        ) {
            AddressContent(
                modifier = ContentModifier,
                state = ChangeAddressUiState(
                    addresses = emptyList(),
                    shouldShowAllAddresses = true
                ),
                onAddressSelected = {},
                onRetry = {},
                onAddressEdit = {}
            )
        }
    }

    /**
     * Empty list with the TRY_AGAIN error state. onRetry is empty, so any retry action it offers
     * has no effect.
     */
    val emptyAddressTryAgainPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    ColorPalette.background,
                    RectangleShape
                )
        ) {
            AddressContent(
                modifier = ContentModifier,
                state = ChangeAddressUiState(
                    addresses = emptyList(),
                    shouldShowAllAddresses = true,
                    errorState = ChangeAddressUiState.ErrorState.TRY_AGAIN
                ),
                onAddressSelected = {},
                onRetry = {},
                onAddressEdit = {}
            )
        }
    }

    /**
     * Empty list with the MANUAL_ENTRY error state. Otherwise it matches the TRY_AGAIN state, so
     * the two can be compared directly.
     */
    val emptyAddressManualEntryPreview: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    ColorPalette.background,
                    RectangleShape
                )
        ) {
            AddressContent(
                modifier = ContentModifier,
                state = ChangeAddressUiState(
                    addresses = emptyList(),
                    shouldShowAllAddresses = true,
                    errorState = ChangeAddressUiState.ErrorState.MANUAL_ENTRY
                ),
                onAddressSelected = {},
                onRetry = {},
                onAddressEdit = {}
            )
        }
    }
}
